/*
 * Lays out the home screen as a column: a profile header, a pull-to-refresh feed, and a dialog
 * added only when the ticket-details flag is true and a user is loaded. The dialog's ticket type
 * comes from the user's isPersonal flag. The object also exposes three Kotlin coroutine intrinsics
 * as plain functions that take the receiver and completion as arguments.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.components.PullRefresh
import app.components.RejectionReasonsScreen
import app.home.HomeFeed
import app.ui.ticket.TicketType
import app.tutorial.model.UserModel as UserUiModel
import app.permissions.openUrl as openLinkIntent
import app.ui.ProfileScreenContent as ProfileScreen
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object HomeScreenHelpers {

    @Composable
    fun HomeScreenContent(
        modifier: Modifier,
        isRefreshing: State<Boolean>,
        userState: State<UserUiModel?>,
        currentList: List<Any?>,
        userEvent: State<Any?>,
        showTicketDetailsDialog: State<Boolean>,
        isTutorialVisible: State<Boolean>,
        onNotificationsClicked: () -> Unit,
        onProfileClicked: () -> Unit,
        onRefresh: () -> Unit,
        onQuickCheckInTicketClicked: () -> Unit,
        onSeeMoreRecommendedSessionsClicked: () -> Unit,
        onSeeMoreOurSpeakersClicked: () -> Unit,
        onSeeMoreGreatestInvestors: () -> Unit,
        onCloseDialog: () -> Unit,
        onSkipClicked: () -> Unit,
        onTryClicked: () -> Unit
    ) {
        val context = LocalContext.current
        // The header and feed always render; the dialog sits after them in the same column.
        Column(modifier = modifier) {
            ProfileScreen(
                userState,
                isTutorialVisible,
                onNotificationsClicked,
                onProfileClicked,
                onSkipClicked,
                onTryClicked
            )
            // The refreshing indicator reads isRefreshing.value here, so changing the state
            // recomposes it; onRefresh fires when the user pulls.
            PullRefresh(
                refreshing = isRefreshing.value,
                onRefresh = onRefresh
            ) {
                HomeFeed(
                    onQuickCheckInTicketClicked,
                    onSeeMoreRecommendedSessionsClicked,
                    onSeeMoreOurSpeakersClicked,
                    onSeeMoreGreatestInvestors,
                    userEvent,
                    userState,
                    currentList
                )
            }
            if (showTicketDetailsDialog.value) {
                val user = userState.value
                // A null user suppresses the dialog even if the flag is set.
                if (user != null) {
                    // Only isPersonal == true selects Personal; false or null gives Ticket.
                    val ticketType = if (userState.value?.isPersonal == true) {
                        TicketType.Personal
                    } else {
                        TicketType.Ticket
                    }
                    // The bound reference carries the composition's context, so the screen can
                    // open links without its own context.
                    RejectionReasonsScreen(ticketType, user, onCloseDialog, context::openLinkIntent)
                }
            }
        }
    }

    fun <R, T> createCoroutineUnintercepted(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ): Continuation<Unit> {
        // This creates the coroutine without starting it; resuming the returned continuation runs
        // block on receiver and sends the result to completion, with no dispatcher applied.
        return block.createCoroutineUnintercepted(receiver, completion)
    }

    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> {
        // This wraps the continuation with its context's interceptor, such as a dispatcher, so
        // resumption goes through it; without an interceptor the same continuation comes back.
        return continuation.intercepted()
    }

    fun <R, T> startCoroutineUninterceptedOrReturn(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ): Any? {
        // This runs block at once on the calling thread and returns COROUTINE_SUSPENDED if it
        // suspends, otherwise the result directly, and completion is not called in that case.
        return block.startCoroutineUninterceptedOrReturn(receiver, completion)
    }
}
