package timeline

import android.os.Parcel
import android.os.Parcelable
import app.login.LoginParcelCreator

/**
 * Writes one int and no fields, since this object holds no state.
 */
data object Cancelled : PickerResult() {
    @JvmField val CREATOR: Parcelable.Creator<Cancelled> = LoginParcelCreator(25)

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
}
