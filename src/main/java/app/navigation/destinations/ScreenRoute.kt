/*
 * Lists the argument-less screens as objects of one sealed class, each named by the route string
 * passed to its constructor, and maps each object to the composable it shows. Content picks a
 * screen by the current object. Most screens get only null. Some also get the scope's navigator,
 * and four are wired to a result recipient or a result back navigator that links them to another
 * destination. The arguments, deepLinks, style and argsFrom members return the same empty or
 * default value for every object. baseRoute repeats each constructor route by hand.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import app.ui.AuthRoute
import app.ui.FilterScreen
import app.ui.FilterScreenCollapsed
import app.ui.ForgotPasswordContent
import app.ui.MeetingRoute
import app.ui.NotificationsListContent
import app.ui.Screen
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import app.ui.ViewModelScreen
import app.ui.webViewScreen
import app.ui2.AuthenticationScreen
import app.ui2.DateSelectionScreen
import app.ui2.MeetingMateScreen
import app.ui2.PendingScreen
import app.ui2.SpeakersRoute
import app.ui2.showRejectionReasons
import app.scan.ScanResult
import app.rejection.RejectionReasonsResult
import timeline.PickerResult
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * Each object passes its route to the constructor, and baseRoute below must list the same string.
 * Nothing in the code ties the two together.
 */
sealed class ScreenRoute(
    override val route: String,
) : ScreenDestinationSpec {
    object AgendaScreen : ScreenRoute("agenda_screen")

    object ChooseEventAuthScreen : ScreenRoute("choose_event_screen_auth")

    object ChooseEventMainScreen : ScreenRoute("choose_event_screen_main")

    object TalleZoScreen : ScreenRoute("connection_links_screen")

    object EditProfileScreen : ScreenRoute("edit_profile_screen")

    object ForgotPasswordScreen : ScreenRoute("forgot_password_screen")

    object MatchingActivityScreen : ScreenRoute("matching_activity_screen")

    object MessagesScreen : ScreenRoute("messages_screen")

    object NotificationsListScreen : ScreenRoute("notifications_list_screen")

    object OnBoardingScreen : ScreenRoute("on_boarding_screen")

    object PendingMeetingScreen : ScreenRoute("pending_meeting_screen")

    object ScanQrCodeScreen : ScreenRoute("scan_qr_code_screen")

    object SettingsScreen : ScreenRoute("settings_screen")

    object UserHomeScreen : ScreenRoute("user_home_screen")

    object UserProfileScreen : ScreenRoute("user_profile_screen")

    object WelcomeScreen : ScreenRoute("welcome_screen")

    @Composable
    override fun DestinationScope<Unit>.Content() {
        /**
         * The branches match against the singleton objects, and each branch calls exactly one
         * screen composable.
         */
        when (this@ScreenRoute) {
            ChooseEventAuthScreen ->
                FilterScreen(null)

            ChooseEventMainScreen ->
                FilterScreenCollapsed(null)

            TalleZoScreen ->
                Screen(null)

            EditProfileScreen ->
                ViewModelScreen(null)

            // sessionManager is the scope's destinationsNavigator and is passed only to this screen,
            // AuthRoute and AuthenticationScreen.
            ForgotPasswordScreen ->
                ForgotPasswordContent(null, sessionManager = destinationsNavigator)

            MatchingActivityScreen ->
                MeetingMateScreen(null)

            // The name is fully qualified because MessagesScreen would otherwise resolve to the
            // route object of the same name.
            MessagesScreen ->
                app.messages.MessagesScreen(null)

            NotificationsListScreen ->
                NotificationsListContent(null)

            OnBoardingScreen ->
                AuthRoute(null, sessionManager = destinationsNavigator)

            // This branch and the three like it below get the recipient of the result that another
            // destination sends back. The destination class and the result class differ per
            // branch, and the recipient is handed to the screen as topViewModel.
            PendingMeetingScreen -> {
                val topViewModel =
                    resultRecipient<RejectionReasonsScreenDestination, RejectionReasonsResult>()
                showRejectionReasons(null, topViewModel = topViewModel)
            }

            // Unlike the other branches, this one gets the navigator that sends a result back
            // from this destination.
            ScanQrCodeScreen -> {
                // The type argument fixes ScanResult as the only kind of result this screen can
                // send back.
                val navArgs =
                    resultBackNavigator<ScanResult>()
                webViewScreen(navArgs = navArgs)
            }

            SettingsScreen ->
                SpeakersRoute(null)

            UserHomeScreen ->
                MeetingRoute(null)

            UserProfileScreen -> {
                // This recipient takes the ScanResult that comes back from ScanQrMainDestination
                // and hands it to PendingScreen.
                val topViewModel =
                    resultRecipient<ScanQrMainDestination, ScanResult>()
                PendingScreen(null, topViewModel = topViewModel)
            }

            AgendaScreen -> {
                // This recipient takes the PickerResult that comes back from
                // AgendaDateSelectionDestination and hands it to DateSelectionScreen.
                val topViewModel =
                    resultRecipient<AgendaDateSelectionDestination, PickerResult>()
                DateSelectionScreen(null, topViewModel = topViewModel)
            }

            WelcomeScreen -> {
                // This is the only branch that passes both the navigator and a result recipient.
                // The ScanResult it receives comes from ScanQrAuthDestination, not from
                // ScanQrMainDestination as with UserProfileScreen.
                val topViewModel =
                    resultRecipient<ScanQrAuthDestination, ScanResult>()
                AuthenticationScreen(null, sessionManager = destinationsNavigator, topViewModel = topViewModel)
            }
        }
    }

    override val arguments: List<NamedNavArgument>
        get() = when (this) {
            AgendaScreen ->
                listOf()

            ChooseEventAuthScreen, ChooseEventMainScreen,
            TalleZoScreen, EditProfileScreen,
            ForgotPasswordScreen, MatchingActivityScreen,
            MessagesScreen, NotificationsListScreen,
            OnBoardingScreen, PendingMeetingScreen,
            ScanQrCodeScreen, SettingsScreen,
            UserHomeScreen, UserProfileScreen,
            WelcomeScreen -> listOf()
        }

    override val deepLinks: List<NavDeepLink>
        get() = when (this) {
            AgendaScreen ->
                listOf()

            ChooseEventAuthScreen, ChooseEventMainScreen,
            TalleZoScreen, EditProfileScreen,
            ForgotPasswordScreen, MatchingActivityScreen,
            MessagesScreen, NotificationsListScreen,
            OnBoardingScreen, PendingMeetingScreen,
            ScanQrCodeScreen, SettingsScreen,
            UserHomeScreen, UserProfileScreen,
            WelcomeScreen -> listOf()
        }

    override val baseRoute: String
        get() = when (this) {
            AgendaScreen -> "agenda_screen"
            ChooseEventAuthScreen -> "choose_event_screen_auth"
            ChooseEventMainScreen -> "choose_event_screen_main"
            TalleZoScreen -> "connection_links_screen"
            EditProfileScreen -> "edit_profile_screen"
            ForgotPasswordScreen -> "forgot_password_screen"
            MatchingActivityScreen -> "matching_activity_screen"
            MessagesScreen -> "messages_screen"
            NotificationsListScreen -> "notifications_list_screen"
            OnBoardingScreen -> "on_boarding_screen"
            PendingMeetingScreen -> "pending_meeting_screen"
            ScanQrCodeScreen -> "scan_qr_code_screen"
            SettingsScreen -> "settings_screen"
            UserHomeScreen -> "user_home_screen"
            UserProfileScreen -> "user_profile_screen"
            WelcomeScreen -> "welcome_screen"
        }

    override val style: DestinationStyle
        get() = when (this) {
            AgendaScreen ->
                DestinationStyle.Default

            ChooseEventAuthScreen, ChooseEventMainScreen,
            TalleZoScreen, EditProfileScreen,
            ForgotPasswordScreen, MatchingActivityScreen,
            MessagesScreen, NotificationsListScreen,
            OnBoardingScreen, PendingMeetingScreen,
            ScanQrCodeScreen, SettingsScreen,
            UserHomeScreen, UserProfileScreen,
            WelcomeScreen -> DestinationStyle.Default
        }

    /**
     * Returns Unit for every object and never reads the bundle, so a null or empty bundle cannot
     * make this fail.
     */
    override fun argsFrom(bundle: Bundle?): Unit =
        when (this) {
            AgendaScreen -> Unit

            ChooseEventAuthScreen, ChooseEventMainScreen,
            TalleZoScreen, EditProfileScreen,
            ForgotPasswordScreen, MatchingActivityScreen,
            MessagesScreen, NotificationsListScreen,
            OnBoardingScreen, PendingMeetingScreen,
            ScanQrCodeScreen, SettingsScreen,
            UserHomeScreen, UserProfileScreen,
            WelcomeScreen -> Unit
        }
}
