package meeting.ui.model

import android.os.Parcelable
import app.shimmer2.ShimmerConfig
import kotlinx.parcelize.Parcelize

/**
 * The other party of a meeting as the screens show it, and the request-meeting screen's route
 * argument (a Parcelable). Every field may be missing; a shimmer placeholder needs none of them.
 */
@Parcelize
data class MeetingMemberUiModel(
    val id: Int? = null,
    val name: String? = null,
    val image: String? = null,
    val title: String? = null,
    override val showShimmer: Boolean = false,
) : ShimmerConfig, Parcelable {

    val imageUrl: String?
        get() = image

    companion object {
        /** A member with no data, shown as a shimmer until the real one loads. */
        @JvmField
        val DEFAULT = MeetingMemberUiModel(showShimmer = true)
    }
}
