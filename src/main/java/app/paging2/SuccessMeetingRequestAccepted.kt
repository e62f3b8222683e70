package app.paging2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.CreatorFactory
import app.ui4.SerializableAnnotatedTextModel
import com.selderia.techne_summit.R

/**
 * Represents a “success” UI state shown when a meeting request has been accepted.
 *
 * A [PageInfo] containing resource IDs:
 *   - title / subTitle (string resource IDs)
 *   - mainButtonText / secondaryButtonText (button labels)
 *   - subText: optional list of annotated text models (for rich content)
 *   - animatedFile: optional animation resource
 */
data class SuccessMeetingRequestAccepted(
    override val title: Int,
    override val subTitle: Int,
    override val mainButtonText: Int,
    override val secondaryButtonText: Int?,
    override val subText: List<SerializableAnnotatedTextModel>?,
    override val animatedFile: Int?
) : PageInfo() {

    /**
     * The argument is ignored. Every field is fixed: no secondary button, no sub-text, and the
     * success animation.
     */
    constructor(ignored: Int) : this(
        R.string.your_meeting_request_has_been_accepted,
        R.string.meeting_request_accepted,
        R.string.ok,
        null, null,
        R.raw.success
    )

    override fun describeContents() = 0

    /**
     * Write order is the wire format. Reordering or inserting a field here breaks reading of
     * parcels written by the other order.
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
            // The size precedes the items so the reader knows how many to read; an empty list is
            // written as 1 then 0.
            dest.writeInt(subText.size)
            for (item in subText) {
                item.writeToParcel(dest, flags)
            }
        }
        if (animatedFile == null) {
            dest.writeInt(0)
            // Early return is safe only while animatedFile stays the final field.
            return
        }
        dest.writeInt(1)
        dest.writeInt(animatedFile)
    }

    companion object {

        /**
         * The cast is unchecked, so the factory built from 12 has to yield this class.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessMeetingRequestAccepted> =
            CreatorFactory(12) as Parcelable.Creator<SuccessMeetingRequestAccepted>

    }

}
