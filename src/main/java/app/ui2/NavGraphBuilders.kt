/*
 * Builds a NavHost's navigation graph from a NavGraph description. NavHostContent records the
 * graph for its controller in the shared NavControllerRegistry map and drops that entry when the
 * controller leaves composition. It then lets the engine create the host and fill it through
 * addDestinations. That function turns Composable and Dialog destinations into navigator
 * destinations with routes, arguments and deep links, passes other styles to
 * CustomDestinationStyles, and recurses into nested graphs.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.navigation
import app.navigation.NavGraph
import app.navigation.engine.NavHostEngine
import app.navigation.manualcalls.ManualComposableCalls
import app.navigation.manualcalls.ManualComposableCallsBuilder
import app.navigation.registry.NavControllerRegistry
import app.navigation.registry.RegisteredNavGraphs
import app.navigation.spec.DependenciesContainerBuilder
import app.navigation.spec.DestinationStyle
import app.navigation.spec.Route
import app.ui.CustomDestinationStyles

object NavGraphBuilders {
    @Composable
    fun NavHostContent(
        navGraph: NavGraph,
        modifier: Modifier = Modifier,
        startRoute: Route,
        engine: NavHostEngine,
        navController: NavHostController,
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder.() -> Unit = {},
        manualComposableCallsBuilder: ManualComposableCallsBuilder.() -> Unit = {},
    ) {
        rememberNavControllerBinding(navGraph, navController)
        engine.NavHost(
            modifier,
            navGraph.route,
            startRoute,
            navController,
        ) {
            addDestinations(
                this,
                engine,
                navGraph,
                navController,
                dependenciesContainerBuilder,
                ManualComposableCallsBuilder().apply(manualComposableCallsBuilder).build(),
            )
        }
    }

    @Composable
    fun rememberNavControllerBinding(
        navGraph: NavGraph,
        navController: NavHostController,
    ) {
        // Register the graph once per nav controller
        if (!NavControllerRegistry.graphs.containsKey(navController)) {
            // An existing entry is left untouched, so a different graph passed later with the same
            // controller is not added.
            NavControllerRegistry.graphs[navController] = RegisteredNavGraphs(9).apply { add(navGraph) }
        }
        // When the controller changes or the call leaves composition, the entry for the controller
        // captured by that effect is removed, so the shared map does not outlive the host.
        DisposableEffect(navController) {
            onDispose { NavControllerRegistry.graphs.remove(navController) }
        }
    }

    /**
     * Adds the destinations and the nested graphs of [navGraph] to [builder].
     */
    fun addDestinations(
        builder: NavGraphBuilder,
        engine: NavHostEngine,
        navGraph: NavGraph,
        navController: NavHostController,
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder.() -> Unit,
        manualComposableCalls: ManualComposableCalls,
    ) {
        navGraph.destinationsByRoute.values.forEach { destination ->
            when (val style = destination.style) {
                // Dialog style is built here like Composable, but as a DialogNavigator
                // destination.
                DestinationStyle.Composable, DestinationStyle.Dialog -> {
                    // A destination whose base route has a manual call registered is rejected with
                    // an exception.
                    if (manualComposableCalls.callsByRoute[destination.baseRoute] != null) {
                        throw ClassCastException()
                    }
                    // Composable destinations are added here in the regular way
                    val route = destination.route
                    val arguments = destination.arguments
                    val deepLinks = destination.deepLinks

                    // Deferred until navigation composes a back stack entry for this route. The
                    // destination then receives the controller, that entry and the dependencies
                    // builder.
                    val content: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
                        destination.Content(navController, navBackStackEntry, dependenciesContainerBuilder)
                    }
                    val navigator = builder.provider.getNavigator(ComposeNavigator::class.java)
                    // Dialog style goes to the DialogNavigator so the entry shows in a dialog
                    // window. The ComposeNavigator fetched above serves only the other branch.
                    val composeNavDestination =
                        (if (style == DestinationStyle.Dialog) DialogNavigator.Destination(builder.provider.getNavigator(DialogNavigator::class.java), content = content) else ComposeNavigator.Destination(navigator, content)).apply {
                            this.route = route

                            // Declared arguments and deep links are attached so that routes and
                            // links carrying them resolve to this destination.
                            arguments.forEach { argument ->
                                addArgument(argument.name, argument.argument)
                            }
                            deepLinks.forEach { deepLink ->
                                addDeepLink(deepLink)
                            }
                        }

                    builder.addDestination(composeNavDestination)
                }

                DestinationStyle.Activity -> throw ClassCastException()

                else -> {
                    // Any other style goes to the installed handler. When none is set, the call
                    // yields null and error throws IllegalStateException with the message below.
                    CustomDestinationStyles.handler?.invoke(
                        builder,
                        destination,
                        navController,
                        dependenciesContainerBuilder,
                        manualComposableCalls,
                    )
                        ?: error("Unknown DestinationStyle $style. If you're trying to use a destination with BottomSheet style, use rememberAnimatedNavHostEngine and pass that engine to DestinationsNavHost!")
                }
            }
        }
        // A nested graph with an entry in the engine's nestedGraphAnimations is rejected. Each
        // other nested graph becomes a navigation block starting at its start route, and the
        // recursion repeats this at any depth.
        navGraph.nestedNavGraphs.forEach { graph ->
            if (engine.nestedGraphAnimations[graph] != null) {
                throw ClassCastException()
            }
            builder.navigation(
                startDestination = graph.startRoute.route,
                route = graph.route,
            ) {
                addDestinations(this, engine, graph, navController, dependenciesContainerBuilder, manualComposableCalls)
            }
        }
    }
}
