package app.navigation.animation

import Z5.t3_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import k3.B_2
import k3.D_2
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
        navController: D_2,
        builder: B_2.() -> Unit,
    ) {
        // The start route's route string is passed to t3_2.b as the graph name.
        val navGraphName = startRoute.route
        // enter and popEnter are both wrapped with 5, and exit and popExit with 6. Pushes and pops
        // therefore share the same pairing.
        t3_2.b(
            navController,
            navGraphName,
            modifier,
            navHostContentAlignment,
            route,
            TransitionAdapter(defaultAnimationParams.enter, 5),
            TransitionAdapter(defaultAnimationParams.exit, 6),
            TransitionAdapter(defaultAnimationParams.popEnter, 5),
            TransitionAdapter(defaultAnimationParams.popExit, 6),
            builder,
        )
    }
}
