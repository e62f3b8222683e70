/*
 * A parcelable, checkable venue entry for filter lists; toggling isChecked changes its equals and
 * hashCode.
 */
package app.filter.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VenueUiModel(
    override val id: Int,
    override val title: String,
    override var isChecked: Boolean,
    override val showShimmer: Boolean
) : IdentifiedItem, Parcelable
