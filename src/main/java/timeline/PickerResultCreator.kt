package timeline

import android.os.Parcel
import android.os.Parcelable
import app.session.SessionDayModel

/**
 * Parcel creator of the picker results, by kind: 25 Cancelled, 26 DateSelected (kinds as in
 * LoginParcelCreator, which these two cases were taken out of).
 */
class PickerResultCreator<T : PickerResult>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Cancelled writes one int and nothing else.
        25 -> Cancelled.also {
            parcel.readInt()
        }
        // SessionDayModel is read inline with no null marker, so the writer must always write one.
        else -> DateSelected(
            SessionDayModel.CREATOR.createFromParcel(parcel),
        )
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        25 -> arrayOfNulls<Cancelled>(size)
        else -> arrayOfNulls<DateSelected>(size)
    } as Array<T?>
}
