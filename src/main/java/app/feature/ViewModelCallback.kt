/*
 * Implements a one-argument callback whose behaviour is fixed by an integer selector given at
 * construction, so one class serves the callbacks that SessionsViewModel and InitCoroutine create.
 * Each branch casts the argument to the type it expects. It then updates view-state flags, sends a
 * one-shot OpenItemEvent, toggles a favourite, or wraps the argument in a UserAction that
 * dispatchEvent passes to handleEvent. An argument of the wrong type throws ClassCastException.
 */
package app.feature

import userevent.CancelSwipe
import userevent.ExhibitorItemClicked
import userevent.FavouriteClicked
import userevent.RecommendationsViewState
import userevent.SwipeLeft
import userevent.SwipeRight
import userevent.TechneUserItemClicked
import app.meeting5.CardMeetingInfo as MeetingInfo
import app.navigation.OpenItemEvent
import matching.RecommendedUserUIModel
import app.session.SessionUIModel
import app.ui.toDataModel

class ViewModelCallback(private val owner: SessionsViewModel, private val selector: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Selectors 0 and 7 ignore p1.
        when (selector) {
            // Differs from 7 only in networkError: false here, true there.
            0 -> {
                val loadingState = owner.getLoadingState() as RecommendationsViewState?
                loadingState?.isRefreshing?.value = false
                loadingState?.networkError?.value = false
            }
            1 -> {
                // p1 must be an Int; selector 8 sends the same event with 3 instead of 4.
                owner.updateState(OpenItemEvent(p1 as Int, 4))
            }
            2 -> {
                val sessionData = p1 as SessionUIModel
                val data = sessionData.toDataModel()
                // The new favourite is the opposite of addedToSchedule, e.g. false gives true;
                // selector 9 does the same.
                owner.toggleFavourite(data, !sessionData.addedToSchedule)
            }
            3 -> {
                val meeting = p1 as MeetingInfo
                owner.dispatchEvent(TechneUserItemClicked(meeting))
            }
            4 -> {
                val meeting = p1 as MeetingInfo
                owner.dispatchEvent(FavouriteClicked(meeting))
            }
            5 -> {
                val arg = p1 as MeetingInfo
                owner.dispatchEvent(ExhibitorItemClicked(arg))
            }
            6 -> {
                val arg = p1 as MeetingInfo
                owner.dispatchEvent(FavouriteClicked(arg))
            }
            7 -> {
                val sessionsLoadingError = owner.getLoadingState() as RecommendationsViewState?
                sessionsLoadingError?.isRefreshing?.value = false
                sessionsLoadingError?.networkError?.value = true
            }
            8 -> {
                owner.updateState(OpenItemEvent(p1 as Int, 3))
            }
            9 -> {
                val sessionData = p1 as SessionUIModel
                val data = sessionData.toDataModel()
                owner.toggleFavourite(data, !sessionData.addedToSchedule)
            }
            10 -> {
                val arg = p1 as MeetingInfo
                owner.dispatchEvent(FavouriteClicked(arg))
            }
            11 -> {
                val arg = p1 as MeetingInfo
                owner.dispatchEvent(TechneUserItemClicked(arg))
            }
            12 -> {
                val arg = p1 as MeetingInfo
                owner.dispatchEvent(FavouriteClicked(arg))
            }
            13 -> {
                val arg = p1 as MeetingInfo
                owner.dispatchEvent(TechneUserItemClicked(arg))
            }
            14 -> {
                // 14 and 15 feed the swipe events that handleEvent turns into ResultCoroutine and
                // ShowDialogCoroutine.
                owner.dispatchEvent(SwipeLeft(p1 as RecommendedUserUIModel))
            }
            15 -> {
                owner.dispatchEvent(SwipeRight(p1 as RecommendedUserUIModel))
            }

            else -> {
                // Any other selector, e.g. 16 or -1, reports a cancelled swipe, and handleEvent
                // does nothing for it.
                owner.dispatchEvent(CancelSwipe(p1 as RecommendedUserUIModel))
            }
        }
    }
}
