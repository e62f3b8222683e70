/*
 * Holds resource ids and optional rich sub-text for the page shown after a meeting is removed, and
 * flattens them into an Android Parcel. writeToParcel emits title, subTitle and mainButtonText
 * first, then secondaryButtonText, subText and animatedFile, so whatever rebuilds the object
 * through CREATOR must read the same values in this exact sequence.
 */
package app.paging2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.CreatorFactory
import app.ui4.SerializableAnnotatedTextModel

/**
 * Represents a success page shown after a meeting has been removed.
 */
data class SuccessMeetingRemoved(
    override val title: Int,
    override val subTitle: Int,
    override val mainButtonText: Int,
    override val secondaryButtonText: Int?,
    override val subText: List<SerializableAnnotatedTextModel>?,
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
            // The size goes before the items so the reader knows how many to read back; two items
            // give 1, 2, then each item's own fields.
            dest.writeInt(subText.size)
            for (item in subText) {
                item.writeToParcel(dest, flags)
            }
        }
        if (animatedFile == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(animatedFile)
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessMeetingRemoved> =
            CreatorFactory(11) as Parcelable.Creator<SuccessMeetingRemoved>

    }

}
