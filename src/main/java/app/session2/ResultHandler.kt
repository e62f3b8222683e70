/*
 * Routes callbacks into SessionViewModel by a fixed code. Codes 0, 7, 8, 9, 10 and the fallback
 * dispatch events, while 1 and 11 toggle a session in the schedule. Codes 2 to 6 each handle a
 * load failure for one home section. Pairs 0 and 10, and 1 and 11, run the same code. Each state
 * write is skipped when getLoadingState returns null.
 */
package app.session2

import app.error.ContentRetainingError
import app.errors.ErrorMapper
import app.home2.HistoryEvent
import app.home2.ItemPartnerClicked
import app.home2.ItemSponsorClicked
import app.home2.PageEvent
import app.home2.SettingsEvent
import app.home2.UserHomeViewState
import app.meeting5.MeetingInfo
import app.session.SessionUIModel
import app.ui.toDataModel

/**
 * `$this` is the view model every branch acts on. `$arity` picks the branch, so one instance
 * always handles one callback kind.
 */
internal class ResultHandler(
    val `$this`: SessionViewModel,
    val `$arity`: Int
) : (Any?) -> Any? {

    override fun invoke(response: Any?): Any? {
        return when (`$arity`) {
            0 -> {
                val index = response as Int
                `$this`.dispatchEvent(HistoryEvent(index))
                return Unit
            }
            1 -> {
                val model = response as SessionUIModel
                val toModel = model.toDataModel()
                // The session's current flag is negated, so a session already in the schedule
                // (true) is toggled with false, and one not yet in it is toggled with true.
                val schedule = !model.addedToSchedule
                `$this`.toggleSession(toModel, schedule)
                return Unit
            }
            2 -> {
                val exception = response as Throwable
                val errorState = ErrorMapper.toErrorState(exception, false)
                // The section's data is cleared only when the error maps to a state whose code is
                // not a ContentRetainingError. A ContentRetainingError, or an error that maps to
                // null, keeps the last recommendedSessions shown.
                if (errorState != null && errorState.code !is ContentRetainingError) {
                    (`$this`.getLoadingState() as UserHomeViewState?)?.recommendedSessions?.value = null
                }
                (`$this`.getLoadingState() as UserHomeViewState?)?.recommendationError?.value = true
                return Unit
            }
            3 -> {
                val exception = response as Throwable
                val errorState = ErrorMapper.toErrorState(exception, false)
                // This repeats the code 2 rule for speakers. Codes 4, 5 and 6 apply it to
                // sponsors, partners and investors.
                if (errorState != null && errorState.code !is ContentRetainingError) {
                    (`$this`.getLoadingState() as UserHomeViewState?)?.ourSpeakers?.value = null
                }
                (`$this`.getLoadingState() as UserHomeViewState?)?.ourSpeakersError?.value = true
                return Unit
            }
            4 -> {
                val exception = response as Throwable
                val errorState = ErrorMapper.toErrorState(exception, false)
                if (errorState != null && errorState.code !is ContentRetainingError) {
                    (`$this`.getLoadingState() as UserHomeViewState?)?.ourSponsors?.value = null
                }
                (`$this`.getLoadingState() as UserHomeViewState?)?.ourSponsorsError?.value = true
                return Unit
            }
            5 -> {
                val exception = response as Throwable
                val errorState = ErrorMapper.toErrorState(exception, false)
                if (errorState != null && errorState.code !is ContentRetainingError) {
                    (`$this`.getLoadingState() as UserHomeViewState?)?.partners?.value = null
                }
                (`$this`.getLoadingState() as UserHomeViewState?)?.partnersError?.value = true
                return Unit
            }
            6 -> {
                val exception = response as Throwable
                val errorState = ErrorMapper.toErrorState(exception, false)
                if (errorState != null && errorState.code !is ContentRetainingError) {
                    (`$this`.getLoadingState() as UserHomeViewState?)?.greatestInvestors?.value = null
                }
                (`$this`.getLoadingState() as UserHomeViewState?)?.greatestInvestorsError?.value = true
                return Unit
            }
            7 -> {
                val position = response as Int
                // contentMapCoroutine uses code 7 for each investor's onClicked.
                `$this`.dispatchEvent(PageEvent(position))
                return Unit
            }
            8 -> {
                val meeting = response as MeetingInfo
                // loadItemsCoroutine uses code 8 as each meeting's onClick.
                `$this`.dispatchEvent(SettingsEvent(meeting.getUniqueId()))
                return Unit
            }
            9 -> {
                val id = response as String
                `$this`.dispatchEvent(ItemPartnerClicked(id))
                return Unit
            }
            10 -> {
                val index = response as Int
                `$this`.dispatchEvent(HistoryEvent(index))
                return Unit
            }
            11 -> {
                val model = response as SessionUIModel
                val toModel = model.toDataModel()
                val schedule = !model.addedToSchedule
                `$this`.toggleSession(toModel, schedule)
                return Unit
            }
            else -> {
                // Every code not listed, including negative ones and those above 11, treats the
                // response as a sponsor id String.
                val id = response as String
                `$this`.dispatchEvent(ItemSponsorClicked(id))
                return Unit
            }
        }
    }
}
