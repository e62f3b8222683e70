/*
 * Keeps the recommendations screen's state in separate Compose snapshot holders, one per flag,
 * list or value, and derives two booleans from them with derivedStateOf. Each derived value is
 * recomputed when a holder it read in its last evaluation changes, so writers only update the
 * underlying holders. toString, hashCode and equals cover the twelve stored holders but not the
 * two derived states.
 */
package userevent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.mvi.ViewState
import matching.MatchingDialogUIModel
import matching.RecommendedUserUIModel
import kotlin.collections.emptyList

public class RecommendationsViewState : ViewState {
    public override val networkError: MutableState<Boolean> = mutableStateOf(false)
    public override val isRefreshing: MutableState<Boolean> = mutableStateOf(false)
    public val screenMode: MutableState<FreeUserScreenOptions?> = mutableStateOf(null)
    public val canSwitchScreenMode: MutableState<Boolean> = mutableStateOf(false)
    public val user: MutableState<FreeUserModel?> = mutableStateOf(null)
    public val isBravanoListEmpty: MutableState<Boolean> = mutableStateOf(false)
    public val isSessionsListEmpty: MutableState<Boolean> = mutableStateOf(false)
    public val isErrorMessageVisible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Backed by an int-specialised holder but exposed as MutableState<Int>. Nothing here keeps it
     * in step with recommendedUsersList, and isMatchingDialogVisible reads this count, not the
     * list's size.
     */
    public val recommendedUserListSize: MutableState<Int> = mutableIntStateOf(0)
    /**
     * A snapshot list, so firstOrNull inside isMatchingDialogVisible is a tracked read, and adding
     * or removing entries re-evaluates that state.
     */
    public val matchingDialogData: SnapshotStateList<MatchingDialogUIModel> =
        SnapshotStateList()

    /**
     * Elements may be null; a list holding only null entries still counts as non-empty for
     * isRecommendationsLoaded.
     */
    public val recommendedUsersList: MutableState<List<RecommendedUserUIModel?>> =
        mutableStateOf(emptyList())

    public val showMatchMakingTutorial: MutableState<Boolean> = mutableStateOf(false)

    /**
     * True on a network error, when neither the bravano nor the sessions flag reports empty, or
     * when any recommended user is present. Example: bravano empty, sessions not empty, no
     * users, no error gives false.
     */
    public val isRecommendationsLoaded: State<Boolean> = derivedStateOf {
        // The || chain stops at the first true term. For example, an error with everything else at
        // its default gives true without reading the two empty flags or the list.
        networkError.value ||

            (!isBravanoListEmpty.value && !isSessionsListEmpty.value) ||
            recommendedUsersList.value.isNotEmpty()
    }

    /**
     * True when matchingDialogData has a first entry or the recommended user count is 0; a count of
     * 0 alone is enough.
     */
    public val isMatchingDialogVisible: State<Boolean> = derivedStateOf {
        // Example: a count of 3 with no dialog entries gives false; a count of 3 with one entry,
        // or a count of 0 with none, gives true.
        matchingDialogData.firstOrNull() != null ||
            recommendedUserListSize.value == 0
    }

    /**
     * Interpolates each holder object itself, so each entry shows whatever that holder's toString
     * returns.
     */
    public override fun toString(): String {
        return "RecommendationsViewState(" + "networkError=$networkError" +
            ", isRefreshing=$isRefreshing" + ", screenMode=$screenMode" +
            ", canSwitchScreenMode=$canSwitchScreenMode" + ", user=$user" +
            ", isBravanoListEmpty=$isBravanoListEmpty" +
            ", isSessionsListEmpty=$isSessionsListEmpty" +
            ", isErrorMessageVisible=$isErrorMessageVisible" +
            ", recommendedUserListSize=$recommendedUserListSize" +
            ", matchingDialogData=$matchingDialogData" + ", recommendedUsersList=$recommendedUsersList" +
            ", showMatchMakingTutorial=$showMatchMakingTutorial" + ")"
    }

    /**
     * Combines the twelve holders in declaration order with the 31 multiplier; the two derived
     * states are left out.
     */
    public override fun hashCode(): Int {
        var result = networkError.hashCode()
        result = 31 * result + isRefreshing.hashCode()
        result = 31 * result + screenMode.hashCode()
        result = 31 * result + canSwitchScreenMode.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + isBravanoListEmpty.hashCode()
        result = 31 * result + isSessionsListEmpty.hashCode()
        result = 31 * result + isErrorMessageVisible.hashCode()
        result = 31 * result + recommendedUserListSize.hashCode()
        result = 31 * result + matchingDialogData.hashCode()
        result = 31 * result + recommendedUsersList.hashCode()
        result = 31 * result + showMatchMakingTutorial.hashCode()
        return result
    }

    /**
     * Checks the same twelve holders in the same order as hashCode, so the two agree on which
     * properties define equality.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendationsViewState) return false
        if (networkError != other.networkError) return false
        if (isRefreshing != other.isRefreshing) return false
        if (screenMode != other.screenMode) return false
        if (canSwitchScreenMode != other.canSwitchScreenMode) return false
        if (user != other.user) return false
        if (isBravanoListEmpty != other.isBravanoListEmpty) return false
        if (isSessionsListEmpty != other.isSessionsListEmpty) return false
        if (isErrorMessageVisible != other.isErrorMessageVisible) return false
        if (recommendedUserListSize != other.recommendedUserListSize) return false
        if (matchingDialogData != other.matchingDialogData) return false

        if (recommendedUsersList != other.recommendedUsersList) return false
        if (showMatchMakingTutorial != other.showMatchMakingTutorial) return false
        return true
    }
}
