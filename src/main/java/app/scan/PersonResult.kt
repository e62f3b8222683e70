/*
 * Scan result that wraps a scanned contact person, parcelled by delegating to the contact, with a
 * ParcelCreator as its creator.
 */
package app.scan

import app.parcel.ParcelCreator
import android.os.Parcel
import android.os.Parcelable
import com.selderia.techne_summit.commons.presentation.model.ContactPerson

data class PersonResult(val contactPerson: ContactPerson) : ScanResult() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes no fields of its own, so the parcel layout is exactly ContactPerson's, and the
        // reader must expect that layout.
        return contactPerson.writeToParcel(dest, flags)
    }

    override fun toString(): String {
        return "Person(contactPerson=$contactPerson)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonResult> = ParcelCreator(26)
    }
}
