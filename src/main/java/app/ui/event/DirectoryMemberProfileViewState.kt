/*
 * Screen state for one member's profile: the member model, an id, a screen mode, a matchmaking
 * flag and two lists, each in its own Compose state holder so the UI observes them field by field.
 * Only actions is fixed at construction; everything else changes in place through its holder.
 * userUIModel returns the same holder as techneUserUIModel, so a write through either is seen by
 * both.
 */
package app.ui.event

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import directory.ActionsUiModel
import app.mvi.ViewState

/**
 * Defaults to null and is the only field compared by value in equals, since it is not wrapped in
 * state.
 */
class DirectoryMemberProfileViewState(val actions: ActionsUiModel? = null) : ViewState {
    override val networkError: MutableState<Boolean> = mutableStateOf(false)
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Null until a member is set; readers must handle the empty case.
     */
    val techneUserUIModel: MutableState<TechneUserUIModel?> = mutableStateOf(null)
    /** The same member, under the name the view model and its loads use. */
    val userUIModel: MutableState<TechneUserUIModel?>
        get() = techneUserUIModel
    /**
     * Starts at 0 until a member id is set; exposed as MutableState<Int>, so reads go through the
     * boxed value.
     */
    val networkMemberId: MutableState<Int> = mutableIntStateOf(0)
    /**
     * Null until a mode is chosen.
     */
    val screenMode: MutableState<DirectoryMemberProfileScreenMode?> = mutableStateOf(null)
    val showMatchmakingViews: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Entries may be null, so consumers must skip or handle null items.
     */
    val infoList: SnapshotStateList<InfoUIModel?> = mutableStateListOf()
    /**
     * Holds an immutable list, so changes take effect by assigning a new list to value, not by
     * editing the old one.
     */
    val userTalleZo: MutableState<List<String>> = mutableStateOf(emptyList())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectoryMemberProfileViewState) return false

        // userUIModel is left out because it is the same holder as techneUserUIModel.
        if (networkError != other.networkError) return false
        if (isRefreshing != other.isRefreshing) return false
        if (techneUserUIModel != other.techneUserUIModel) return false
        if (networkMemberId != other.networkMemberId) return false
        if (screenMode != other.screenMode) return false
        if (showMatchmakingViews != other.showMatchmakingViews) return false
        if (actions != other.actions) return false
        if (infoList != other.infoList) return false
        if (userTalleZo != other.userTalleZo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = networkError.hashCode()
        result = 31 * result + isRefreshing.hashCode()
        result = 31 * result + techneUserUIModel.hashCode()
        result = 31 * result + networkMemberId.hashCode()
        result = 31 * result + screenMode.hashCode()
        result = 31 * result + showMatchmakingViews.hashCode()
        // A null actions hashes to 0, in step with equals treating two null values as equal.
        result = 31 * result + (actions?.hashCode() ?: 0)
        result = 31 * result + infoList.hashCode()
        result = 31 * result + userTalleZo.hashCode()
        return result
    }

    override fun toString(): String {
        return "DirectoryMemberProfileViewState(networkError=$networkError, isRefreshing=$isRefreshing, techneUserUIModel=$techneUserUIModel, networkMemberId=$networkMemberId, screenMode=$screenMode, showMatchmakingViews=$showMatchmakingViews, actions=$actions, infoList=$infoList, userTalleZo=$userTalleZo)"
    }
}
