/*
 * Describes the success page shown after a meeting is created and moves it through an Android
 * Parcel. Here subTitle is nullable as well, so only title and mainButtonText are written bare.
 * Every other field is a 0/1 flag followed by its value, and the Parcel constructor reads them in
 * the same order. The CREATOR companion rebuilds instances through that constructor.
 */
package app.paging2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import app.ui4.SerializableAnnotatedTextModel

data class SuccessMeetingCreated(
    @StringRes override val title: Int,
    @StringRes override val subTitle: Int?,
    @StringRes override val mainButtonText: Int,
    @StringRes override val secondaryButtonText: Int?,
    override val subText: List<SerializableAnnotatedTextModel>?,
    @RawRes override val animatedFile: Int?,
) : PageInfo() {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let {
            mutableListOf<SerializableAnnotatedTextModel>().apply {
                repeat(it) { _ ->
                    add(SerializableAnnotatedTextModel.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        // The flag for subTitle sits right after title, and the constructor reads a flag at the
        // same position. A null subTitle therefore takes one int, and a present one takes two.
        if (subTitle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subTitle)
        }
        dest.writeInt(mainButtonText)
        if (secondaryButtonText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(secondaryButtonText)
        }
        if (subText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the items so the constructor can repeat the item read
            // exactly that many times.
            dest.writeInt(subText.size)
            subText.forEach { it.writeToParcel(dest, flags) }
        }
        if (animatedFile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(animatedFile)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SuccessMeetingCreated> {
        override fun createFromParcel(parcel: Parcel) =
            SuccessMeetingCreated(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<SuccessMeetingCreated?>(size)
    }
}
