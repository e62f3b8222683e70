package app.navigation

import androidx.navigation.NavController
import app.navigation.destinations.RequestMeetingScreenDestination
import app.tutorial.model.UserModel
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import directory.User
import meeting.ui.model.MeetingMemberUiModel
import nav.arguments.MemberNavTypes

/** The chat thread [threadId] (ChatDetailsDestination's route). */
fun NavController.navigateToChat(threadId: String) {
    navigate("chat_details_screen/$threadId")
}

/** The member directory, whose filter options list the app's members (DirectoryDestination's route). */
fun NavController.navigateToFilterOptions() {
    navigate("directory_screen") { launchSingleTop = true }
}

/** The request-meeting screen with [user] as the meeting mate. */
fun NavController.navigateToMeetingRequest(user: UserModel) {
    val mate = MeetingMemberUiModel(user.id, user.name, user.image, user.jobTitle)
    navigate(RequestMeetingScreenDestination.buildRoute(mate, null).route)
}

/** The profile of the member [id] (NetworkMemberProfileDestination's route, member mode). */
fun NavController.navigateToUserProfile(id: Int) {
    val mode = encodeForRoute(MemberNavTypes.directoryMode.serializer.toRouteString(User))
    navigate("network_member_profile_screen/$id?mode=$mode")
}
