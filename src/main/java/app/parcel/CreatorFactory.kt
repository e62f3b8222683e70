package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.paging2.SuccessMeetingRequestAccepted
import app.paging2.SuccessMeetingRequestRejected
import app.ui4.SerializableAnnotatedTextModel

/**
 * Creator of the success pages, by kind: 12 SuccessMeetingRequestAccepted, 13
 * SuccessMeetingRequestRejected. Both are written as title, subTitle, mainButtonText, then
 * secondaryButtonText, subText (its size, then its items) and animatedFile, each of these three
 * after a 0/1 presence flag.
 */
@Suppress("UNCHECKED_CAST")
class CreatorFactory(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any {
        val title = source.readInt()
        val subTitle = source.readInt()
        val mainButtonText = source.readInt()
        val secondaryButtonText = if (source.readInt() == 0) null else source.readInt()
        val subText = if (source.readInt() == 0) null else List(source.readInt()) {
            SerializableAnnotatedTextModel.CREATOR.createFromParcel(source)
        }
        val animatedFile = if (source.readInt() == 0) null else source.readInt()
        return when (kind) {
            12 -> SuccessMeetingRequestAccepted(title, subTitle, mainButtonText, secondaryButtonText, subText, animatedFile)
            else -> SuccessMeetingRequestRejected(title, subTitle, mainButtonText, secondaryButtonText, subText, animatedFile)
        }
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        12 -> arrayOfNulls<SuccessMeetingRequestAccepted>(size)
        else -> arrayOfNulls<SuccessMeetingRequestRejected>(size)
    } as Array<Any?>
}
