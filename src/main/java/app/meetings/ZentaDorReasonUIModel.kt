/*
 * Parcelable UI item for a reason with an optional body; its id doubles as the shimmer unique id.
 */
package app.meetings

import android.os.Parcelable
import app.shimmer2.ShimmerConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZentaDorReasonUIModel(
    val body: String? = null,
    val id: Int,
    override val showShimmer: Boolean = false,
) : ShimmerConfig, Parcelable {
    override fun getUniqueId(): Int =
        id
}
