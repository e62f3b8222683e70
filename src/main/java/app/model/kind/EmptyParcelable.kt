package app.model.kind

import android.os.Parcel
import android.os.Parcelable
import app.login.LoginParcelCreator

/**
 * Singleton carrying no data beyond one marker int in its parcel.
 */
object EmptyParcelable : Parcelable {
    /**
     * Android looks up CREATOR as a static field, which JvmField exposes on the object.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<EmptyParcelable> =
        LoginParcelCreator(16)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Whatever CREATOR reads must consume exactly this one int, or later parcel data
        // misaligns.
        dest.writeInt(1)
    }
}
