package app.navigation.animation

import androidx.navigation.compose.NavHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import spec.NavRoute
import spec.TransitionType
import transitions.TransitionAdapter

/**
 * Holds the nav host content alignment, the default animations of the nav host and the default animations
 * per nested nav graph.
 */
class NavHostAnimationHolder(
    val navHostContentAlignment: Alignment,
    val defaultAnimationParams: PaddingConfig,
    val defaultAnimationsPerNestedNavGraph: Map<*, *>,
) {
    /**
     * Always DEFAULT; it is not taken from the constructor.
     */
    val transitionType = TransitionType.DEFAULT

    @Composable
    fun NavHostContent(
        modifier: Modifier,
        route: String,
        startRoute: NavRoute,
        navController: NavHostController,
        builder: NavGraphBuilder.() -> Unit,
    ) {
        // The start route's route string is passed to NavHost as the start destination.
        val navGraphName = startRoute.route
        // enter and popEnter are both wrapped with 5, and exit and popExit with 6. Pushes and pops
        // therefore share the same pairing.
        NavHost(
            navController,
            navGraphName,
            modifier,
            navHostContentAlignment,
            route,
            TransitionAdapter(defaultAnimationParams.enter, 5),
            TransitionAdapter(defaultAnimationParams.exit, 6),
            TransitionAdapter(defaultAnimationParams.popEnter, 5),
            TransitionAdapter(defaultAnimationParams.popExit, 6),
            builder = builder,
        )
    }
}
