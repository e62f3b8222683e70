/*
 * Holds resource ids and optional rich sub-text for the page shown after a profile update, and
 * writes them to an Android Parcel, with subText typed as ArrayList rather than List. The three
 * required ints come first, then the three nullable fields in declaration order, and whatever
 * reads through CREATOR must follow that sequence.
 */
package app.paging2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.CreatorFactory
import app.ui4.SerializableAnnotatedTextModel

data class SuccessProfileUpdated(
    override val title: Int,
    override val subTitle: Int,
    override val mainButtonText: Int,
    override val secondaryButtonText: Int?,
    override val subText: ArrayList<SerializableAnnotatedTextModel>?,
    override val animatedFile: Int?
) : PageInfo() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        dest.writeInt(subTitle)
        dest.writeInt(mainButtonText)
        // Nullable values are written with a 0/1 presence flag first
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
            for (item in subText) {
                item.writeToParcel(dest, flags)
            }
        }
        if (animatedFile == null) {
            // A null animation writes only the 0 flag and returns early, leaving that 0 as the
            // last value this object puts in the parcel.
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(animatedFile)
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessProfileUpdated> =
            CreatorFactory(14) as Parcelable.Creator<SuccessProfileUpdated>

    }

}
