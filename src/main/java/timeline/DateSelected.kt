/*
 * Picker result holding the chosen SessionDayModel. Parcelling is left entirely to the day model's
 * writeToParcel, with no extra marker written.
 */
package timeline

import android.os.Parcel
import android.os.Parcelable
import app.session.SessionDayModel

data class DateSelected(val selectedDate: SessionDayModel) : PickerResult() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateSelected> = PickerResultCreator(26)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        selectedDate.writeToParcel(dest, flags)
    }
}
