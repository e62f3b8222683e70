/*
 * Rebuilds a scan result from a parcel, choosing the type by the kind fixed at construction. Kind
 * 25 consumes one int and returns the ScanErrorResult object. Kind 26 reads a ContactPerson
 * through its generated creator. Every other kind reads a non-null string as a QR code.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.scan.PersonResult
import app.scan.QrCodeResult
import app.scan.ScanErrorResult
import com.selderia.techne_summit.commons.presentation.model.ContactPerson
import kotlinx.parcelize.parcelableCreator

/** Creator of the scan results, by kind: 25 ScanErrorResult, 26 PersonResult, 27 QrCodeResult. */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = when (kind) {
        // The int is read only to move past it in the parcel; its value is ignored.
        25 -> ScanErrorResult.also { source.readInt() }
        26 -> PersonResult(parcelableCreator<ContactPerson>().createFromParcel(source))
        else -> QrCodeResult(source.readString()!!)
    } as T

    /**
     * The cast to Array<T?> holds only when T matches the kind given.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        25 -> arrayOfNulls<ScanErrorResult>(size)
        26 -> arrayOfNulls<PersonResult>(size)
        else -> arrayOfNulls<QrCodeResult>(size)
    } as Array<T?>
}
