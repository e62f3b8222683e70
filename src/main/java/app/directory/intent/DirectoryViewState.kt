/*
 * Holds the directory screen's state as Compose snapshot objects, so composables that read a
 * holder's value recompose when it changes. Most fields are MutableState holders, filterList is a
 * SnapshotStateList, and filterId and isInitialized are plain vars that Compose does not observe.
 * derivedState is computed from the two loading flags. The handwritten equals, hashCode and
 * toString all cover the same twelve fields and leave derivedState out.
 */
package app.directory.intent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.mvi.ViewState
import app.directory.model.MeetingFilterValue
import app.meeting5.MeetingInfo

class DirectoryViewState : ViewState {
    override val networkError: MutableState<Boolean> = mutableStateOf(false)
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false)
    val searchEnabled: MutableState<Boolean> = mutableStateOf(true)
    val isFavoritesLoading: MutableState<Boolean> = mutableStateOf(false)
    val favouritesList: MutableState<List<MeetingInfo>> = mutableStateOf(emptyList())
    val searchString: MutableState<String> = mutableStateOf("")
    /**
     * Held as a val and mutated in place; its adds and removes notify readers without replacing
     * the list object.
     */
    val filterList: SnapshotStateList<MeetingFilterValue> = SnapshotStateList()
    val selectedFilter: MutableState<MeetingFilterValue?> = mutableStateOf(null)
    val isErrorMessageVisible: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Plain var: writing it does not trigger recomposition, unlike the MutableState fields.
     */
    var filterId: Int = 0
    /**
     * Also a plain var, so Compose does not observe changes to it.
     */
    var isInitialized: Boolean = false
    val isOpenNewScreen: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Recomputed only when isRefreshing or isFavoritesLoading changes, and true only while both
     * are false. For example, isRefreshing false with isFavoritesLoading true gives false.
     */
    val derivedState: State<Boolean> = derivedStateOf {
        !this.isRefreshing.value && !this.isFavoritesLoading.value
    }

    /**
     * The field list here must stay in step with hashCode, so that equal states hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DirectoryViewState && this.networkError == other.networkError && this.isRefreshing == other.isRefreshing && this.searchEnabled == other.searchEnabled && this.isFavoritesLoading == other.isFavoritesLoading && this.favouritesList == other.favouritesList && this.searchString == other.searchString && this.filterList == other.filterList && this.selectedFilter == other.selectedFilter && this.isErrorMessageVisible == other.isErrorMessageVisible && this.filterId == other.filterId && this.isInitialized == other.isInitialized && this.isOpenNewScreen == other.isOpenNewScreen
    }

    /**
     * Folds the same fields in the same order as equals, multiplying by 31 before each addition.
     */
    override fun hashCode(): Int {
        var result = this.networkError.hashCode()
        result = result * 31 + this.isRefreshing.hashCode()
        result = result * 31 + this.searchEnabled.hashCode()
        result = result * 31 + this.isFavoritesLoading.hashCode()
        result = result * 31 + this.favouritesList.hashCode()
        result = result * 31 + this.searchString.hashCode()
        result = result * 31 + this.filterList.hashCode()
        result = result * 31 + this.selectedFilter.hashCode()
        result = result * 31 + this.isErrorMessageVisible.hashCode()
        result = result * 31 + this.filterId.hashCode()
        result = result * 31 + this.isInitialized.hashCode()
        return result * 31 + this.isOpenNewScreen.hashCode()
    }

    override fun toString(): String {
        return "DirectoryViewState(networkError=" + this.networkError + ", isRefreshing=" + this.isRefreshing + ", searchEnabled=" + this.searchEnabled + ", isFavoritesLoading=" + this.isFavoritesLoading + ", favouritesList=" + this.favouritesList + ", searchString=" + this.searchString + ", filterList=" + this.filterList + ", selectedFilter=" + this.selectedFilter + ", isErrorMessageVisible=" + this.isErrorMessageVisible + ", filterId=" + this.filterId + ", isInitialized=" + this.isInitialized + ", isOpenNewScreen=" + this.isOpenNewScreen + ")"
    }
}
