/*
 * A parcelable text model whose style is an enum and whose skip flag is a plain Boolean, unlike
 * the lambda-based model. writeToParcel and createFromParcel must handle the same fields in the
 * same order.
 */
package app.ui4

import android.os.Parcel
import android.os.Parcelable

data class SerializableAnnotatedTextModel(
    val text: StringWrapper,
    val styleType: TextStyleType,
    val onSeparateLine: Boolean,
    val skipSpace: Boolean,
) : Parcelable {

    // Written by hand (not @Parcelize) so that Kotlin callers can reach CREATOR.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(text, flags)
        // The enum travels by name; valueOf throws on a name it does not know.
        dest.writeString(styleType.name)
        // Booleans are written as 1 or 0 and read back as "not zero".
        dest.writeInt(if (onSeparateLine) 1 else 0)
        dest.writeInt(if (skipSpace) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SerializableAnnotatedTextModel> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel) = SerializableAnnotatedTextModel(
            parcel.readParcelable(StringWrapper::class.java.classLoader)!!,
            TextStyleType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<SerializableAnnotatedTextModel?>(size)
    }
}
