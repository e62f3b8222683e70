/*
 * Describes one filter option as a value object: ids, display strings and kinds, a mutable
 * selection flag, a shimmer flag, a shared screen-mode state holder and two optional click
 * callbacks. withSelected rebuilds an instance with a new selection and passes the same screenMode
 * holder and callbacks along, so copies keep sharing that state. toString, hashCode and equals are
 * written by hand over the constructor properties, plus a favoritePath slot that is always null.
 */
package filter

import app.model.kind.EmptyParcelable
import app.model.kind.KindBase
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.meeting.MeetingTimeSlotEntry

/**
 * isSelected is a var that both equals and hashCode read, so changing it on an instance already
 * stored in a hash-based collection changes its hash there.
 */
public class FilterOptionsUIModel(
    public val id: Int = 0,
    public val filterId: Int = 0,
    public val title: String? = null,
    public val filterType: KindBase? = null,
    public val listPath: String? = null,
    public val showPath: String? = null,
    public val exhibitorType: EmptyParcelable? = null,
    public var isSelected: Boolean = false,
    public val showShimmer: Boolean = false,

    public val screenMode: MutableState<FreeUserScreenOptions?> =
        mutableStateOf(null),
    public val onSelectedCardClicked: ((Boolean) -> Unit)? = null,
    public val onclick: ((MeetingTimeSlotEntry) -> Unit)? = null
) : MeetingTimeSlotEntry {

    // Always throws a NullPointerException.
    override fun getUniqueId(): Int =
        throw NullPointerException()

    public companion object {
        // Declared as an extension inside the companion, so it can only be called where the
        // companion's members are in scope.
        public fun FilterOptionsUIModel.withSelected(selected: Boolean): FilterOptionsUIModel {
            // Every property is copied by name; a property added to the constructor must be added
            // here too, or the copy silently takes that property's default.
            return FilterOptionsUIModel(
                id = this.id,
                filterId = this.filterId,
                title = this.title,
                filterType = this.filterType,
                listPath = this.listPath,
                showPath = this.showPath,
                exhibitorType = this.exhibitorType,
                isSelected = selected,

                showShimmer = this.showShimmer,
                screenMode = this.screenMode,
                onSelectedCardClicked = this.onSelectedCardClicked,
                onclick = this.onclick,
            )
        }
    }

    public override fun toString(): String {
        // favoritePath has no backing property and always prints as null.
        return "FilterOptionsUIModel(" + "id=$id" + ", filterId=$filterId" +
            ", title=$title" + ", filterType=$filterType" + ", listPath=$listPath" +
            ", favoritePath=${null}" + ", showPath=$showPath" +
            ", exhibitorType=$exhibitorType" + ", isSelected=$isSelected" +
            ", showShimmer=$showShimmer" + ", screenMode=$screenMode" +
            ", onSelectedCardClicked=$onSelectedCardClicked" + ", onclick=$onclick" + ")"
    }

    public override fun hashCode(): Int {
        // With all defaults, every step through exhibitorType leaves 0; isSelected=false adds
        // 1237, giving 1237, and showShimmer=false gives 31*1237+1237 = 39584 before screenMode is
        // mixed in.
        var result = id.hashCode()
        result = 31 * result + filterId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (filterType?.hashCode() ?: 0)
        result = 31 * result + (listPath?.hashCode() ?: 0)
        // favoritePath is always null and adds 0
        result = 31 * result
        result = 31 * result + (showPath?.hashCode() ?: 0)
        result = 31 * result + (exhibitorType?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + showShimmer.hashCode()
        result = 31 * result + screenMode.hashCode()
        result = 31 * result + (onSelectedCardClicked?.hashCode() ?: 0)
        result = 31 * result + (onclick?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same properties as hashCode, in the same order and without the constant
     * favoritePath slot, so equal instances hash alike as long as each property's own equals and
     * hashCode agree.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterOptionsUIModel) return false
        if (id != other.id) return false
        if (filterId != other.filterId) return false
        if (title != other.title) return false
        if (filterType != other.filterType) return false
        if (listPath != other.listPath) return false
        if (showPath != other.showPath) return false
        if (exhibitorType != other.exhibitorType) return false
        if (isSelected != other.isSelected) return false
        if (showShimmer != other.showShimmer) return false
        if (screenMode != other.screenMode) return false
        if (onSelectedCardClicked != other.onSelectedCardClicked) return false
        if (onclick != other.onclick) return false
        return true
    }
}
