/*
 * Describes a success page made of string and raw resource ids plus an optional list of annotated
 * text, and moves it through an Android Parcel. writeToParcel and the Parcel constructor must keep
 * the same order: the three required ids first, then each nullable field as a 0/1 flag followed by
 * its value. The CREATOR companion rebuilds an instance by calling that constructor.
 */
package app.paging2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import app.ui4.SerializableAnnotatedTextModel

data class SuccessChangePassword(
    @StringRes override val title: Int,
    @StringRes override val subTitle: Int,
    @StringRes override val mainButtonText: Int,
    @StringRes override val secondaryButtonText: Int?,
    override val subText: List<SerializableAnnotatedTextModel>?,
    @RawRes override val animatedFile: Int?,
) : PageInfo() {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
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
        dest.writeInt(subTitle)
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
            // The count goes first so the reader knows how many items follow. A present but empty
            // list writes 1 then 0, and it reads back as an empty list, not as null.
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

    companion object CREATOR : Parcelable.Creator<SuccessChangePassword> {
        override fun createFromParcel(parcel: Parcel) =
            SuccessChangePassword(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<SuccessChangePassword?>(size)
    }
}
