/*
 * Builds the app's two navigation graphs once, when the class is first loaded, and exposes them as
 * static constants. Each graph is given a route name, a start destination and the list of
 * destinations it contains. The auth graph holds onboarding, welcome, login, password, QR,
 * event-choice and success screens; the main graph holds the remaining screens such as agenda,
 * chat, meetings, notifications, settings and profiles. A destination left out of both lists
 * belongs to neither graph.
 */
package app.navigation;

import app.navigation.destinations.AgendaDateSelectionDestination;
import app.navigation.destinations.AgendaDetailsDestination;
import app.navigation.destinations.BririDexOptionsDestination;
import app.navigation.destinations.BririDexResultsDestination;
import app.navigation.destinations.ChatDetailsDestination;
import app.navigation.destinations.DirectoryDestination;
import app.navigation.destinations.EventNotRegisteredAuthDestination;
import app.navigation.destinations.EventNotRegisteredMainDestination;
import app.navigation.destinations.FavouritesDestination;
import app.navigation.destinations.LoginDestination;
import app.navigation.destinations.MeetingDetailsDestination;
import app.navigation.destinations.NetworkMemberProfileDestination;
import app.navigation.destinations.PasswordAuthDestination;
import app.navigation.destinations.PasswordScreenDestination;
import app.navigation.destinations.RecommendationsScreenDestination;
import app.navigation.destinations.RejectionReasonsScreenDestination;
import app.navigation.destinations.RequestDetailsScreenDestination;
import app.navigation.destinations.RequestMeetingScreenDestination;
import app.navigation.destinations.ScanQrAuthDestination;
import app.navigation.destinations.ScanQrMainDestination;
import app.navigation.destinations.ScreenRoute;
import app.navigation.destinations.StaticInfoDestination;
import app.navigation.destinations.SuccessAuthDestination;
import app.navigation.destinations.SuccessMainDestination;
import app.navigation.destinations.ZoomableImageDestination;

import kotlin.collections.CollectionsKt;

/**
 * Abstract, so the class itself cannot be instantiated; the graphs are reached only through its
 * static fields.
 */
public abstract class NavGraphs {

    /**
     * Graph routed as auth_graph, starting at the onboarding screen.
     */
    public static final NavGraph authGraph;
    /**
     * Graph routed as main_graph, starting at the user home screen.
     */
    public static final NavGraph mainGraph;

    static {
        // The start destination, OnBoardingScreen, also appears among the nine listed
        // destinations; list order here does not pick the start.
        authGraph = new NavGraph(
                "auth_graph",
                ScreenRoute.OnBoardingScreen.INSTANCE,
                CollectionsKt.listOf(
                        ScreenRoute.ChooseEventAuthScreen.INSTANCE,
                        EventNotRegisteredAuthDestination.INSTANCE,
                        ScreenRoute.ForgotPasswordScreen.INSTANCE,
                        LoginDestination.INSTANCE,
                        ScreenRoute.OnBoardingScreen.INSTANCE,
                        PasswordAuthDestination.INSTANCE,
                        ScanQrAuthDestination.INSTANCE,
                        SuccessAuthDestination.INSTANCE,
                        ScreenRoute.WelcomeScreen.INSTANCE
                )
        );

        // Screens used by both flows, such as QR scanning, event not registered, password and
        // success, have separate Auth and Main destination objects, one per graph, so the same
        // screen can sit in both; this list has 31 entries and also contains its start,
        // UserHomeScreen.
        mainGraph = new NavGraph(
                "main_graph",
                ScreenRoute.UserHomeScreen.INSTANCE,
                CollectionsKt.listOf(
                        AgendaDateSelectionDestination.INSTANCE,
                        ScreenRoute.AgendaScreen.INSTANCE,
                        AgendaDetailsDestination.INSTANCE,
                        BririDexOptionsDestination.INSTANCE,
                        BririDexResultsDestination.INSTANCE,
                        ChatDetailsDestination.INSTANCE,
                        ScreenRoute.ChooseEventMainScreen.INSTANCE,
                        ScreenRoute.TalleZoScreen.INSTANCE,
                        NetworkMemberProfileDestination.INSTANCE,
                        ScreenRoute.EditProfileScreen.INSTANCE,
                        EventNotRegisteredMainDestination.INSTANCE,
                        FavouritesDestination.INSTANCE,
                        ScreenRoute.MatchingActivityScreen.INSTANCE,
                        MeetingDetailsDestination.INSTANCE,
                        DirectoryDestination.INSTANCE,
                        ScreenRoute.NotificationsListScreen.INSTANCE,
                        PasswordScreenDestination.INSTANCE,
                        ScreenRoute.PendingMeetingScreen.INSTANCE,
                        RejectionReasonsScreenDestination.INSTANCE,
                        ZoomableImageDestination.INSTANCE,
                        RecommendationsScreenDestination.INSTANCE,
                        RequestDetailsScreenDestination.INSTANCE,
                        RequestMeetingScreenDestination.INSTANCE,
                        ScreenRoute.ScanQrCodeScreen.INSTANCE,
                        ScanQrMainDestination.INSTANCE,
                        ScreenRoute.SettingsScreen.INSTANCE,
                        StaticInfoDestination.INSTANCE,
                        SuccessMainDestination.INSTANCE,
                        ScreenRoute.MessagesScreen.INSTANCE,
                        ScreenRoute.UserHomeScreen.INSTANCE,
                        ScreenRoute.UserProfileScreen.INSTANCE
                )
        );
    }
}
