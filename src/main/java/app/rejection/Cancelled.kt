/*
 * Parcelable RejectionResult singleton with no payload; every use shares one instance.
 */
package app.rejection

import kotlinx.parcelize.Parcelize

@Parcelize
data object Cancelled : RejectionResult()
