/*
 * Turns navigation inputs from several screens into NavHostController calls, with the
 * constructor's kind choosing which input it expects. Kind 0 receives a NavOptionsBuilder and sets
 * its pop-up target. Kind 1 takes a profile action, kind 2 a recommendations navigation, and any
 * other kind an attendees navigation. The value is cast to the expected type without a check, so
 * passing the wrong type for the kind throws ClassCastException.
 */
package app.effects

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.navigation.popUpTo
import com.ramcosta.composedestinations.spec.Route
import attendees.AttendeesNavigation
import attendees.GoBack
import attendees.OpenAttendeeMeetings
import attendees.OpenAttendeeProfile
import destinations.AgendaScreenDestination
import app.navigation.destinations.ChatDetailsDestination
import destinations.MeetingsDestination
import app.navigation.destinations.NetworkMemberProfileDestination
import app.navigation.destinations.RecommendationsScreenDestination
import app.navigation.NavGraphs
import origin.FromAttendees
import origin.FromRecommendations
import app.ui.action.OpenUserProfileEvent
import profile.ProfileAction
import recommendations.NavigateBack
import recommendations.OpenChat
import recommendations.OpenMatchmaking
import recommendations.OpenMeetings
import recommendations.OpenProfile
import recommendations.RecommendationsNavigation

/** Navigation callbacks; [kind] selects which one this instance handles. */
class ScreenEventHandler(private val navController: NavHostController, private val kind: Int) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val builder = value as NavOptionsBuilder
                // Pop up to the agenda screen if it is on the back stack, else to the meetings screen, else to the root graph's start
                var target: Route = AgendaScreenDestination
                try {
                    // getBackStackEntry throws when no entry matches, so the catch blocks, not a
                    // return value, drive the fallback chain.
                    navController.getBackStackEntry("agenda_screen")
                } catch (e: Throwable) {
                    target = MeetingsDestination
                    try {
                        navController.getBackStackEntry(MeetingsDestination.route)
                    } catch (e1: Throwable) {
                        target = NavGraphs.root.startRoute
                    }
                }
                // With inclusive true the chosen target is popped as well; for example, with
                // meetings on the stack and no agenda, everything down to and including meetings
                // is removed.
                builder.popUpTo(target) { inclusive = true }
            }
            1 -> {
                val action = value as ProfileAction
                // Other ProfileAction types cause no navigation.
                if (action is OpenUserProfileEvent) {
                    navController.navigate(NetworkMemberProfileDestination(action.userId))
                }
            }
            2 -> {
                val state = value as RecommendationsNavigation
                when (state) {
                    is NavigateBack -> navController.popBackStack()
                    is OpenMeetings -> navController.navigate(MeetingsDestination(state.id, FromRecommendations))
                    is OpenProfile -> navController.navigate(NetworkMemberProfileDestination(state.id))
                    is OpenChat -> navController.navigate(ChatDetailsDestination(state.id, null))
                    // launchSingleTop keeps a second matchmaking recommendations screen from
                    // stacking on top of one already there.
                    OpenMatchmaking -> navController.navigate(RecommendationsScreenDestination("matchmaking")) { launchSingleTop = true }
                }
            }
            else -> {
                // This branch is reached for every kind other than 0, 1 and 2, such as 3 or -1.
                val state = value as AttendeesNavigation
                when (state) {
                    // The Boolean from popBackStack is ignored, so going back with nothing to pop
                    // does nothing.
                    GoBack -> navController.popBackStack()
                    is OpenAttendeeProfile -> navController.navigate(NetworkMemberProfileDestination(state.id))
                    is OpenAttendeeMeetings -> navController.navigate(MeetingsDestination(state.id, FromAttendees))
                }
            }
        }
    }
}
