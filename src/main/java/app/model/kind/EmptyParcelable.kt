package app.model.kind

import android.os.Parcel
import android.os.Parcelable

/**
 * Singleton carrying no data beyond one marker int in its parcel.
 */
object EmptyParcelable : Parcelable {
    /**
     * Android looks up CREATOR as a static field, which JvmField exposes on the object. Reads back
     * the one marker int, as the shared LoginParcelCreator's case 16 does.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<EmptyParcelable> =
        object : Parcelable.Creator<EmptyParcelable> {
            override fun createFromParcel(source: Parcel) = EmptyParcelable.also { source.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<EmptyParcelable>(size)
        }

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
