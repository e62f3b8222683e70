/*
 * Holds the home screen's state as separate MutableState slots for refresh, section contents,
 * section error flags, filter ids, dialog and tutorial visibility. The ViewState overrides hand
 * out some of these same slots instead of copies: refreshingState, networkError and
 * bottomSheetState. Writes made through the interface therefore change the fields shown here. The
 * hand-written equals, hashCode and toString cover eighteen of the slots.
 */
package app.home2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.viewstate.ViewState

class UserHomeViewState : ViewState {

    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false)

    /**
     * This returns the same holder as isRefreshing, so setting either changes one shared value.
     */
    override fun refreshingState(): MutableState<Boolean> {
        return isRefreshing
    }

    /**
     * Each section slot starts as null until the screen fills it.
     */
    val headerSection: MutableState<Any?> = mutableStateOf(null)

    val recommendedSessions: MutableState<PagedUiModel?> = mutableStateOf(null)

    val ourSpeakers: MutableState<Any?> = mutableStateOf(null)

    val statistics: MutableState<Any?> = mutableStateOf(null)

    val greatestInvestors: MutableState<Any?> = mutableStateOf(null)

    val ourSponsors: MutableState<Any?> = mutableStateOf(null)

    val partners: MutableState<Any?> = mutableStateOf(null)

    val showTicketDetailsDialog: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The networkError override below returns this holder, so the base's network-error writes show
     * up as this flag.
     */
    val isErrorMessageVisible: MutableState<Boolean> = mutableStateOf(false)

    /** The network-error flag the view-model base sets on failure. */
    override val networkError: MutableState<Boolean>
        get() = isErrorMessageVisible

    /**
     * These per-section error flags are independent of each other, and each starts false.
     */
    val recommendationError: MutableState<Boolean> = mutableStateOf(false)
    val ourSpeakersError: MutableState<Boolean> = mutableStateOf(false)
    val greatestInvestorsError: MutableState<Boolean> = mutableStateOf(false)
    val ourSponsorsError: MutableState<Boolean> = mutableStateOf(false)
    val partnersError: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Both filter ids start null, which means no filter is chosen yet.
     */
    val investorsFilterId: MutableState<Any?> = mutableStateOf(null)
    val sessionSpeakersFilterId: MutableState<Any?> = mutableStateOf(null)

    val isTutorialVisible: MutableState<Boolean> = mutableStateOf(false)

    /** The signed-in user the header shows; the screen fills it from the user updates. */
    val profile: MutableState<Any?> = mutableStateOf(null)

    /** The investors loader's error flag. */
    val isSectionErrorVisible: MutableState<Boolean> = mutableStateOf(false)

    // Not part of equals, hashCode or toString.
    val isBottomSheetVisible = mutableStateOf(false)

    /**
     * This returns the isBottomSheetVisible holder itself, not a snapshot of its value.
     */
    override fun bottomSheetState(): MutableState<Boolean> {
        return isBottomSheetVisible
    }

    /**
     * Equality compares the MutableState holders themselves with their own equals, not the values
     * read from them. It checks the eighteen fields in declaration order and stops at the first
     * mismatch. The fields profile, isSectionErrorVisible and isBottomSheetVisible are never
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserHomeViewState) return false

        if (isRefreshing != other.isRefreshing) return false
        if (headerSection != other.headerSection) return false
        if (recommendedSessions != other.recommendedSessions) return false
        if (ourSpeakers != other.ourSpeakers) return false
        if (statistics != other.statistics) return false
        if (greatestInvestors != other.greatestInvestors) return false
        if (ourSponsors != other.ourSponsors) return false
        if (partners != other.partners) return false
        if (showTicketDetailsDialog != other.showTicketDetailsDialog) return false
        if (isErrorMessageVisible != other.isErrorMessageVisible) return false
        if (recommendationError != other.recommendationError) return false
        if (ourSpeakersError != other.ourSpeakersError) return false
        if (greatestInvestorsError != other.greatestInvestorsError) return false
        if (ourSponsorsError != other.ourSponsorsError) return false
        if (partnersError != other.partnersError) return false
        if (investorsFilterId != other.investorsFilterId) return false
        if (sessionSpeakersFilterId != other.sessionSpeakersFilterId) return false
        if (isTutorialVisible != other.isTutorialVisible) return false

        return true
    }

    /**
     * The hash folds the same eighteen holders that equals checks, so equal objects hash alike.
     * Each step is result = 31 * result + next. For example, with hashes 1 and 2 for the first two
     * fields, the result after headerSection is 31 * 1 + 2 = 33. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = isRefreshing.hashCode()
        result = 31 * result + headerSection.hashCode()
        result = 31 * result + recommendedSessions.hashCode()
        result = 31 * result + ourSpeakers.hashCode()
        result = 31 * result + statistics.hashCode()
        result = 31 * result + greatestInvestors.hashCode()
        result = 31 * result + ourSponsors.hashCode()
        result = 31 * result + partners.hashCode()
        result = 31 * result + showTicketDetailsDialog.hashCode()
        result = 31 * result + isErrorMessageVisible.hashCode()
        result = 31 * result + recommendationError.hashCode()
        result = 31 * result + ourSpeakersError.hashCode()
        result = 31 * result + greatestInvestorsError.hashCode()
        result = 31 * result + ourSponsorsError.hashCode()
        result = 31 * result + partnersError.hashCode()
        result = 31 * result + investorsFilterId.hashCode()
        result = 31 * result + sessionSpeakersFilterId.hashCode()
        result = 31 * result + isTutorialVisible.hashCode()
        return result
    }

    /**
     * The string lists the same eighteen fields as equals, and each value is rendered through its
     * holder's own toString.
     */
    override fun toString(): String {
        return "UserHomeViewState(isRefreshing=$isRefreshing, headerSection=$headerSection, " +
                "recommendedSessions=$recommendedSessions, ourSpeakers=$ourSpeakers, " +
                "statistics=$statistics, greatestInvestors=$greatestInvestors, " +
                "ourSponsors=$ourSponsors, partners=$partners, " +
                "showTicketDetailsDialog=$showTicketDetailsDialog, " +
                "isErrorMessageVisible=$isErrorMessageVisible, " +
                "recommendationError=$recommendationError, ourSpeakersError=$ourSpeakersError, " +
                "greatestInvestorsError=$greatestInvestorsError, ourSponsorsError=$ourSponsorsError, " +
                "partnersError=$partnersError, investorsFilterId=$investorsFilterId, " +
                "sessionSpeakersFilterId=$sessionSpeakersFilterId, isTutorialVisible=$isTutorialVisible)"
    }
}
