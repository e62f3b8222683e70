package app.paging2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.CreatorFactory
import app.ui4.SerializableAnnotatedTextModel
import com.selderia.techne_summit.R

/**
 * A concrete [PageInfo] for the “meeting request rejected” screen.
 *
 * This data class:
 *  - Implements Android Parcelable so the object can be passed between components.
 *  - Has a secondary constructor taking a list of annotated text models as sub-texts,
 *    using predefined resource IDs for everything else.
 */
data class SuccessMeetingRequestRejected(
    override val title: Int,
    override val subTitle: Int,
    override val mainButtonText: Int,
    override val secondaryButtonText: Int?,
    override val subText: List<SerializableAnnotatedTextModel>?,
    override val animatedFile: Int?
) : PageInfo() {

    /**
     * Only the sub-text varies. title and subTitle reuse the same string, and there is no
     * secondary button. A null list stays null and is written as absent.
     */
    constructor(l: List<SerializableAnnotatedTextModel>?) : this(
        R.string.you_meeting_request_has_been_rejected,
        R.string.you_meeting_request_has_been_rejected,
        R.string.ok,
        null, l,
        R.raw.warning_blue
    )

    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, each optional preceded by a 0/1 presence flag that
     * the reader must check first.
     */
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
            // For each item, the count comes first and then the item's own writeToParcel output,
            // in list order.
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

        /**
         * The cast is unchecked; the factory built from 13 must produce this class.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessMeetingRequestRejected> =
            CreatorFactory(13) as Parcelable.Creator<SuccessMeetingRequestRejected>

    }

}
