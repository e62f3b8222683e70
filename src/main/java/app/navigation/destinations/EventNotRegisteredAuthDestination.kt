/*
 * Declares a navigation destination for the not-registered event screen, reached with three string
 * path segments. invoke turns EventNotRegisteredNavArgs into a Direction by encoding each value
 * into the route. The navigation host matches that Direction against route and the arguments list,
 * and argsFrom rebuilds the same args from the Bundle it hands back. Content shows the screen
 * without reading the arguments here.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.bundle.BundleValueType
import app.event.ui.EventNotRegisteredNavArgs
import com.ramcosta.composedestinations.scope.DestinationScope
import app.ui.Parser
import app.ui.actions.CompositeActionHandler
import app.ui2.NavigationUtils
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

public object EventNotRegisteredAuthDestination : NavDestination<EventNotRegisteredNavArgs> {
  /**
   * Each placeholder is a path segment, so every one must be present for a route string to match.
   */
  public override val route: String = "event_not_registered_screen_auth".plus("/{eventName}/{imageUrl}/{eventUrl}")

  public override val baseRoute: String = "event_not_registered_screen_auth"

  /**
   * The names given here must equal the placeholders in route, or argsFrom will not find the
   * values in the Bundle; the list is rebuilt on every read.
   */
  public override val arguments: List<NamedNavArgument>
    get() = listOf(NavigationUtils.buildNavArgument(CompositeActionHandler(28), "eventName"), NavigationUtils.buildNavArgument(CompositeActionHandler(29), "imageUrl"), NavigationUtils.buildNavArgument(NavArgumentConfig(0), "eventUrl"))

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val style: DestinationStyle
    get() = DestinationStyle.Default

  @Composable
  public override fun DestinationScope<EventNotRegisteredNavArgs>.Content() {
    Parser.EventNotRegisteredAuthScreen(null)
  }

  public override fun argsFrom(bundle: Bundle?): EventNotRegisteredNavArgs {
    val stringType = BundleValueType.stringValue
    // A null bundle and an absent key both end in this exception. The three reads run in order, so
    // the message names the first missing argument.
    val eventName = bundle?.let { stringType[it, "eventName"] } as String? ?: throw RuntimeException("'eventName' argument is mandatory, but was not present!")
    val imageUrl = bundle?.let { stringType[it, "imageUrl"] } as String? ?: throw RuntimeException("'imageUrl' argument is mandatory, but was not present!")
    val eventUrl = bundle?.let { stringType[it, "eventUrl"] } as String? ?: throw RuntimeException("'eventUrl' argument is mandatory, but was not present!")
    return EventNotRegisteredNavArgs(eventName, imageUrl, eventUrl)
  }

  /**
   * encodeForRoute keeps slashes inside a value from adding segments: imageUrl "a/b.png" is
   * written as "a%2Fb.png", so the route keeps its four parts.
   */
  public override fun invoke(navArgs: EventNotRegisteredNavArgs): Direction = Direction(baseRoute + "/" +
    encodeForRoute(navArgs.eventName) + "/" + encodeForRoute(navArgs.imageUrl) + "/" + encodeForRoute(navArgs.eventUrl))
}
