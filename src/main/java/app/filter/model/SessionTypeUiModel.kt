/*
 * A parcelable, checkable session type entry for filter lists, with shimmer on by default.
 */
package app.filter.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionTypeUiModel(
    val type: String? = null,
    override val id: Int,
    override var isChecked: Boolean = false,
    override val showShimmer: Boolean = true
) : IdentifiedItem, Parcelable {
    /**
     * A null type yields an empty title.
     */
    override val title: String
        get() = type ?: ""
}
