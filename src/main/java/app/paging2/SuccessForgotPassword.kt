/*
 * Describes the success page for the forgot-password flow and moves it through an Android Parcel.
 * The three required ids are written bare, and each nullable field is written as a 0/1 flag and
 * then its value. The Parcel constructor reads in that same order, so adding or reordering a field
 * means changing both sides together.
 */
package app.paging2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import app.ui4.SerializableAnnotatedTextModel

data class SuccessForgotPassword(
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

    /**
     * For example, a null secondaryButtonText, two subText items and an animatedFile give: the
     * three ids, 0, then 1 and 2 followed by both items, then 1 and the file id.
     */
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

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SuccessForgotPassword> {
        override fun createFromParcel(parcel: Parcel) =
            SuccessForgotPassword(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<SuccessForgotPassword?>(size)
    }
}
