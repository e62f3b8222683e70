/*
 * Describes a screen that shows an image given by a single string argument. invoke encodes the
 * string into the route, and argsFrom reads it back with the plain string NavType. Content hands
 * the string and the navigator to ImageWithLabel.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import app.ui2.ImageWithLabel
import app.ui2.NavigationUtils
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

internal object ZoomableImageDestination : NavDestination<ImageArgs> {
    override val baseRoute: String = "zoomable_image"
    override val route: String = "zoomable_image/{image}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            NavigationUtils.buildNavArgument(NavArgumentConfig(25), ImageArgs::image.name)
        )
    override val deepLinks: List<NavDeepLink> = emptyList()
    override val style: DestinationStyle = DestinationStyle.Default

    @Composable
    override fun DestinationScope<ImageArgs>.Content() {
        val args = navArgs as ImageArgs
        // The image string is passed as the text parameter, together with the navigator from the
        // scope.
        ImageWithLabel(text = args.image, destinationsNavigator)
    }

    override fun argsFrom(bundle: Bundle?): ImageArgs {
        // A null Bundle or an absent key throws below.
        val image = bundle?.let { NavType.StringType[it, "image"] }
            ?: throw RuntimeException("'image' argument is mandatory, but was not present!")
        return ImageArgs(image)
    }

    /**
     * encodeForRoute escapes characters such as '/', so the whole string stays within the single
     * {image} path segment.
     */
    override fun invoke(navArgs: ImageArgs): Direction = Direction("$baseRoute/" + encodeForRoute(navArgs.image))
}
