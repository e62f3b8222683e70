package userevent

import J0.H_2
import J0.b_2
import J0.d0_2
import J0.i0_2
import T0.p_2
import X9.ViewState
import matching.RecommendedUserUIModel
import kotlin.collections.emptyList

/**
 * Plain class: equals, hashCode and toString use the holder fields themselves, not values read
 * from them, and must list any new property.
 */
public class RecommendationsViewState : ViewState {
    public override val networkError: d0_2<Boolean> = b_2.v(false)
    public override val isRefreshing: d0_2<Boolean> = b_2.v(false)
    public val screenMode: d0_2<FreeUserScreenOptions?> = b_2.v(null)
    public val canSwitchScreenMode: d0_2<Boolean> = b_2.v(false)
    public val user: d0_2<FreeUserModel?> = b_2.v(null)
    public val isBravanoListEmpty: d0_2<Boolean> = b_2.v(false)
    public val isSessionsListEmpty: d0_2<Boolean> = b_2.v(false)
    public val isErrorMessageVisible: d0_2<Boolean> = b_2.v(false)

    public val recommendedUserListSize: d0_2<Int> = i0_2(0)
    public val matchingDialogData: p_2 =
        p_2()

    /**
     * Entries may be null; the loaded check tests only list emptiness, so a list holding only
     * nulls still counts as loaded.
     */
    public val recommendedUsersList: d0_2<List<RecommendedUserUIModel?>> =
        b_2.v(emptyList())

    public val showMatchMakingTutorial: d0_2<Boolean> = b_2.v(false)

    /**
     * True on a network error, when neither the bravano nor the sessions flag reports empty, or
     * when any recommended user is present. Example: bravano empty, sessions not empty, no
     * users, no error gives false.
     */
    public val isRecommendationsLoaded: H_2 = b_2.q {
        networkError.getValue() ||

            (!isBravanoListEmpty.getValue() && !isSessionsListEmpty.getValue()) ||
            recommendedUsersList.getValue().isNotEmpty()
    }

    /**
     * True when matchingDialogData.h() is non-null or the recommended user count is 0; a count of
     * 0 alone is enough.
     */
    public val isMatchingDialogVisible: H_2 = b_2.q {
        matchingDialogData.h() != null ||
            recommendedUserListSize.getValue() == 0
    }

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
     * The derived isRecommendationsLoaded and isMatchingDialogVisible are left out of equals,
     * hashCode and toString.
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
