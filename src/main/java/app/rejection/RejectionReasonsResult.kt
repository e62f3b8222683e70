package app.rejection

import android.os.Parcelable

/**
 * What the rejection reasons screen sends back: the reason picked ([ReasonSelected]) or nothing
 * ([Cancelled]). Parcelable, because the result travels back through the saved state.
 */
sealed class RejectionReasonsResult : Parcelable

/** The name the two results are declared with. */
typealias RejectionResult = RejectionReasonsResult
