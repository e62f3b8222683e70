/*
 * Scan result holding one decoded code string; its parcel form is that single string.
 */
package app.scan

import app.parcel.ParcelCreator
import android.os.Parcel
import android.os.Parcelable

data class QrCodeResult(val code: String) : ScanResult() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the code is written, so reading it back must consume exactly one string.
        dest.writeString(code)
    }

    override fun toString(): String {
        return "QrCode(code=$code)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeResult> = ParcelCreator(27)
    }
}
