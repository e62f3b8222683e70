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
 * Holds the two navigation graphs, built once when the class is first initialised.
 */
public abstract class NavGraphs {

    public static final NavGraph authGraph;
    public static final NavGraph mainGraph;

    static {
        // The start route passed second, onBoardingScreen, also appears in the destination list.
        authGraph = new NavGraph(
                "auth_graph",
                ScreenRoute.onBoardingScreen,
                CollectionsKt.listOf(
                        ScreenRoute.chooseEventAuthScreen,
                        EventNotRegisteredAuthDestination.instance,
                        ScreenRoute.forgotPasswordScreen,
                        LoginDestination.instance,
                        ScreenRoute.onBoardingScreen,
                        PasswordAuthDestination.instance,
                        ScanQrAuthDestination.instance,
                        SuccessAuthDestination.instance,
                        ScreenRoute.welcomeScreen
                )
        );

        // The start route, userHomeScreen, is also listed among the destinations below.
        mainGraph = new NavGraph(
                "main_graph",
                ScreenRoute.userHomeScreen,
                CollectionsKt.listOf(
                        AgendaDateSelectionDestination.instance,
                        ScreenRoute.agendaScreen,
                        AgendaDetailsDestination.instance,
                        BririDexOptionsDestination.instance,
                        BririDexResultsDestination.instance,
                        ChatDetailsDestination.INSTANCE,
                        ScreenRoute.chooseEventMainScreen,
                        ScreenRoute.talleZoScreen,
                        NetworkMemberProfileDestination.instance,
                        ScreenRoute.editProfileScreen,
                        EventNotRegisteredMainDestination.instance,
                        FavouritesDestination.instance,
                        ScreenRoute.matchingActivityScreen,
                        MeetingDetailsDestination.instance,
                        DirectoryDestination.INSTANCE,
                        ScreenRoute.notificationsListScreen,
                        PasswordScreenDestination.INSTANCE,
                        ScreenRoute.pendingMeetingScreen,
                        RejectionReasonsScreenDestination.INSTANCE,
                        ZoomableImageDestination.instance,
                        RecommendationsScreenDestination.INSTANCE,
                        RequestDetailsScreenDestination.INSTANCE,
                        RequestMeetingScreenDestination.INSTANCE,
                        ScreenRoute.scanQrCodeScreen,
                        ScanQrMainDestination.instance,
                        ScreenRoute.settingsScreen,
                        StaticInfoDestination.instance,
                        SuccessMainDestination.instance,
                        ScreenRoute.messagesScreen,
                        ScreenRoute.userHomeScreen,
                        ScreenRoute.userProfileScreen
                )
        );
    }
}
