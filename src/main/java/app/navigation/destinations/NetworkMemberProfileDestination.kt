/*
 * Declares the network member profile destination, with a required integer id in the path and an
 * optional DirectoryMemberMode query parameter. buildRoute serializes the mode through
 * MemberNavTypes.directoryMode and encodes it. argsFrom decodes both values from a Bundle, and
 * fromSavedState does the same from a SavedStateHandle. NavArgumentConfig(10) makes the mode
 * default to User, so a route without it still yields a mode.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.bundle.BundleValueType
import com.ramcosta.composedestinations.scope.DestinationScope
import app.ui2.MateScreen
import app.ui2.NavigationUtils
import directory.DirectoryMemberMode
import directory.DirectoryMemberNavArgs
import nav.arguments.MemberNavTypes
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

public object NetworkMemberProfileDestination : NavDestination<DirectoryMemberNavArgs> {
  /**
   * id is a path segment and must be present; mode sits after '?' and may be left out.
   */
  public override val route: String = "network_member_profile_screen".plus("/{id}?mode={mode}")

  public override val baseRoute: String = "network_member_profile_screen"

  public override val arguments: List<NamedNavArgument>
    get() = listOf(NavigationUtils.buildNavArgument(NavArgumentConfig(9), "id"), NavigationUtils.buildNavArgument(NavArgumentConfig(10), "mode"))

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val style: DestinationStyle
    get() = DestinationStyle.Default

  @Composable
  public override fun DestinationScope<DirectoryMemberNavArgs>.Content() {
    MateScreen.invoke(null)
  }

  public override fun argsFrom(bundle: Bundle?): DirectoryMemberNavArgs {
    // id is read through the integer nav type, and a null bundle or missing key throws.
    val id = bundle?.let { BundleValueType.integerValue[it, "id"] } as Int? ?: throw RuntimeException("'id' argument is mandatory, but was not present!")
    val mode = bundle?.let { MemberNavTypes.directoryMode[it, "mode"] } as DirectoryMemberMode? ?: throw RuntimeException("'mode' argument is not mandatory and not nullable but was not present!")
    return DirectoryMemberNavArgs(id, mode)
  }

  public override fun invoke(navArgs: DirectoryMemberNavArgs): Direction = buildRoute(navArgs.id, navArgs.mode)

  @JvmStatic
  public fun buildRoute(id: Int, mode: DirectoryMemberMode): Direction {
    // The mode goes through the serializer of MemberNavTypes.directoryMode, the same object that
    // argsFrom reads with, and is then percent-encoded.
    val modeEncoded = mode.let {
      encodeForRoute(MemberNavTypes.directoryMode.serializer.toRouteString(it))
    }
    return Direction("network_member_profile_screen/${"$id"}?mode=${modeEncoded}")
  }

  @JvmStatic
  public fun fromSavedState(savedStateHandle: SavedStateHandle): DirectoryMemberNavArgs {
    // id is fetched as Any and cast with as?, so a non-Int value counts as missing and throws.
    val idParam = savedStateHandle.get<Any>("id") as? Int ?: throw RuntimeException("'id' argument is mandatory, but was not present!")
    val modeParam = savedStateHandle.get<DirectoryMemberMode>("mode") ?: throw RuntimeException("'mode' argument is not mandatory and not nullable but was not present!")
    return DirectoryMemberNavArgs(idParam, modeParam)
  }
}
