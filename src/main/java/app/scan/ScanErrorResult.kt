/*
 * Singleton scan result for a failed scan, with type-based equality, a fixed hash, and a parcel
 * form of one int.
 */
package app.scan

import app.parcel.ParcelCreator
import android.os.Parcel
import android.os.Parcelable

object ScanErrorResult : ScanResult() {

    override fun writeToParcel(dest: Parcel, flags: Int, ) {
        // The parcel carries only the int 1 and no other state.
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any ScanErrorResult counts as equal, not only this exact reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ScanErrorResult
    }

    /**
     * A constant hash keeps all equal instances hashing alike.
     */
    override fun hashCode(): Int {
        return -984210568
    }

    override fun toString(): String {
        return "Error"
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ScanErrorResult> = ParcelCreator(25)
}
