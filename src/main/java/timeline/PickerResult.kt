package timeline

import android.os.Parcelable

/**
 * What the date picker hands back to the agenda: a picked day (DateSelected) or nothing
 * (Cancelled).
 */
sealed class PickerResult : Parcelable
