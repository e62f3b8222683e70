package app.scan

import android.os.Parcelable

/** What the QR scan screen hands back: a scanned code, a scanned contact, or a failure. */
sealed class ScanResult : Parcelable
