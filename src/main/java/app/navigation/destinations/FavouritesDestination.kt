/*
 * Declares the favourites destination, which carries one integer filterId as a path segment.
 * invoke writes the id into the route, and argsFrom reads it back from the Bundle into
 * FavouritesArgs.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import app.ic.FavouritesArgs
import app.ui.SessionsScreen
import app.ui2.NavigationUtils
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

public object FavouritesDestination : NavDestination<FavouritesArgs> {
  public override val route: String = "favourites_screen".plus("/{filterId}")

  public override val baseRoute: String = "favourites_screen"

  public override val arguments: List<NamedNavArgument>
    get() = listOf(NavigationUtils.buildNavArgument(NavArgumentConfig(4), "filterId"))

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val style: DestinationStyle
    get() = DestinationStyle.Default

  @Composable
  public override fun DestinationScope<FavouritesArgs>.Content() {
    SessionsScreen.SessionsContent(null)
  }

  public override fun argsFrom(bundle: Bundle?): FavouritesArgs {
    // The raw Bundle value is accepted only if it is an Int. Any other type, or no bundle at all,
    // is treated as missing and throws.
    val filterId = (if (bundle != null) {
      val value = bundle["filterId"]
      if (value is Int) value else null
    } else null) ?: throw RuntimeException("'filterId' argument is mandatory, but was not present!")
    return FavouritesArgs(filterId)
  }

  /**
   * Ints need no encoding: filterId 5 gives "favourites_screen/5", which matches the "/{filterId}"
   * pattern.
   */
  public override fun invoke(navArgs: FavouritesArgs): Direction = Direction("favourites_screen/${navArgs.filterId}")
}
