/*
 * Navigation destination for the request meeting screen. It takes a required meetingMate path
 * segment of a custom member nav type and an optional, nullable integer meetingId query argument.
 * Arguments can be rebuilt from a Bundle through argsFrom or from a SavedStateHandle through
 * fromSavedStateHandle, and both paths treat the mate as mandatory and the id as optional.
 * buildRoute goes the other way: it serializes the mate to a route string and URI-encodes it, and
 * it writes a marker in place of a missing id.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import android.os.Bundle
import app.bundle.BundleValueType
import meeting2.RequestMeetingNavArgs
import meeting.ui.model.MeetingMemberUiModel
import nav.arguments.MemberNavTypes
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.scope.DestinationScope
import app.ui.ScreenContent
import app.ui2.NavigationUtils.buildNavArgument
import app.uri.encodeUri

object RequestMeetingScreenDestination : NavDestination<RequestMeetingNavArgs> {

    override val route = "request_meeting_screen/{meetingMate}?meetingId={meetingId}"

    override val baseRoute = "request_meeting_screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            buildNavArgument({ (it as NavArgumentBuilder).type = MemberNavTypes.meetingMateNavType }, "meetingMate"),
            buildNavArgument({ (it as NavArgumentBuilder).apply {
                type = BundleValueType.integerValue
                // Marking the argument nullable lets routes carry no meeting id.
                nullable = true
            } }, "meetingId")
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    @Composable
    override fun DestinationScope<RequestMeetingNavArgs>.Content() {
        ScreenContent(null)
    }

    override fun argsFrom(bs: Bundle?): RequestMeetingNavArgs {
        // The mate is mandatory, so a null bundle or a missing key throws.
        val meetingMate: MeetingMemberUiModel = bs?.let { MemberNavTypes.meetingMateNavType[it, "meetingMate"] }
            ?: throw RuntimeException("'meetingMate' argument is mandatory, but was not present!")
        // Stays null when the bundle is null or has no meetingId, with no exception.
        val meetingId: Int? = bs?.let { BundleValueType.integerValue[it, "meetingId"] } as Int?
        return RequestMeetingNavArgs(meetingMate, meetingId)
    }

    /**
     * Mirrors argsFrom for code that holds a SavedStateHandle instead of a Bundle, using the same
     * keys and the same mandatory rule for the mate.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequestMeetingNavArgs {
        val meetingMate: MeetingMemberUiModel = savedStateHandle["meetingMate"]
            ?: throw RuntimeException("'meetingMate' argument is mandatory, but was not present!")
        // The safe cast turns a missing or non-Int value into null rather than failing.
        val meetingId: Int? = savedStateHandle.get<Any?>("meetingId") as? Int
        return RequestMeetingNavArgs(meetingMate, meetingId)
    }

    override fun invoke(navArgs: RequestMeetingNavArgs): Direction = buildRoute(navArgs.meetingMate, navArgs.meetingId)

    fun buildRoute(meetingMate: MeetingMemberUiModel, meetingId: Int?): Direction {
        // The serialized mate is URI-encoded so that it fits in a single path segment.
        val encodedMate = encodeUri(MemberNavTypes.meetingMateNavType.serializer.toRouteString(meetingMate))
        // A missing id is sent as a marked null value
        val encodedMeetingId = meetingId?.toString() ?: "%02null%03"
        // For example, meetingId 12 gives "request_meeting_screen/<encoded mate>?meetingId=12",
        // and null gives "?meetingId=%02null%03" after the mate.
        return Direction("$baseRoute/$encodedMate?meetingId=$encodedMeetingId")
    }
}
