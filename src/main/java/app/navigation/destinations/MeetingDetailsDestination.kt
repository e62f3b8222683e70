/*
 * Declares the meeting details destination, keyed by an integer meetingId path segment. invoke
 * delegates to buildRoute for the Direction, and argsFrom reads the id back into
 * MeetingDetailsNavArgs.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import app.meeting.navigation.MeetingDetailsNavArgs
import app.ui.LocaleContextUtil
import app.ui.LanguageSettingsScreen
import app.ui2.NavigationUtils
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

public object MeetingDetailsDestination : NavDestination<MeetingDetailsNavArgs> {
  public override val route: String = "meeting_details_screen".plus("/{meetingId}")

  public override val baseRoute: String = "meeting_details_screen"

  public override val arguments: List<NamedNavArgument>
    get() = listOf(NavigationUtils.buildNavArgument(NavArgumentConfig(8), "meetingId"))

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val style: DestinationStyle
    get() = DestinationStyle.Default

  @Composable
  public override fun DestinationScope<MeetingDetailsNavArgs>.Content() {
    LocaleContextUtil.LanguageSettingsScreen(null)
  }

  public override fun argsFrom(bundle: Bundle?): MeetingDetailsNavArgs {
    // The raw Bundle value is kept only when it is an Int. A null bundle or any other value
    // throws, because meetingId has no default.
    val meetingId = (if (bundle != null) {
      val value = bundle["meetingId"]
      if (value is Int) value else null
    } else null) ?: throw RuntimeException("'meetingId' argument is mandatory, but was not present!")
    return MeetingDetailsNavArgs(meetingId)
  }

  /**
   * Callers that hold only an id can call buildRoute directly; invoke produces the same Direction.
   */
  public override fun invoke(navArgs: MeetingDetailsNavArgs): Direction = buildRoute(navArgs.meetingId)

  /**
   * An Int needs no encoding: meetingId 42 yields "meeting_details_screen/42".
   */
  public fun buildRoute(meetingId: Int): Direction = Direction("meeting_details_screen/${"$meetingId"}")
}
