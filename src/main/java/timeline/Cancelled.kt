/*
 * Picker result for cancellation: it writes one int to the parcel and is rebuilt by
 * PickerResultCreator.
 */
package timeline

import android.os.Parcel
import android.os.Parcelable

data object Cancelled : PickerResult() {
    @JvmField val CREATOR: Parcelable.Creator<Cancelled> = PickerResultCreator(25)

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
}
