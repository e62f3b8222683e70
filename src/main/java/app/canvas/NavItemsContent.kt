package app.canvas

import android.content.ContextWrapper
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.spotlight.SetShowTutorial
import app.spotlight.SetSpotlightData
import app.ui2.AppNavHost
import navigation.NavigationDestination
import tutorial.SpotlightData
import tutorial.Tutorial

internal class NavItemsContent(
    private val kind: Int,
    private val route: String,
    private val enabled: Boolean,
    private val payload: Any,
    private val holder: Any,
) {

    @Composable
    operator fun Modifier.invoke(): Modifier {
        // Payload and holder depend on the overload. Here they are a Tutorial and the spotlight's
        // external events (spotlightOf's NoExternalEvent: none reach it).
        val tutorial = payload as Tutorial

        // Walk up the context wrappers to the hosting activity.
        val context = LocalContext.current
        var current = context
        // Walks through wrapper layers until a ComponentActivity is found or a context is no longer a
        // ContextWrapper.
        while (current !is androidx.activity.ComponentActivity && current is ContextWrapper) {
            current = current.baseContext
        }
        // Throws IllegalStateException when the wrapper chain holds no ComponentActivity.
        val activity = checkNotNull(current as? androidx.activity.ComponentActivity)
        // The activity's view model, the one StoryViewer draws.
        val viewModel: app.canvas.EventSender = hiltViewModel(activity)

        // The target's bounds in the root: null until it is first placed. Survives recomposition,
        // but is reset when this leaves the composition.
        val visible = remember { mutableStateOf<Any?>(null) }

        // Rebuilt only when one of these keys changes, and every rebuild shares the same visible
        // state.
        val model = remember(viewModel, route, tutorial, enabled) {
            app.canvas.TutorialStateCollector(
                visible, viewModel, route, tutorial, enabled
            )
        }

        // Keyed on the model, so every rebuild cancels the old collection and launches the new
        // one.
        LaunchedEffect(model) {
            model.invoke(this)
        }

        // A target that leaves the composition (its screen is gone, or it is marked again) withdraws
        // its step, unanswered: hidden data leaves the pending list.
        DisposableEffect(viewModel, route) {
            onDispose { viewModel.onEvent(SetSpotlightData(SpotlightData(null, route, tutorial), false)) }
        }

        // Both branches attach a remembered position listener that differs only in its last
        // argument.
        return if (enabled) {
            // Runs on every recomposition while enabled, not once.
            viewModel.dispatchEvent(SetShowTutorial(true))
            val positionListener = remember(
                tutorial
            ) { app.canvas.CoordinatesStateListener(tutorial, visible, 0) }
            this.onGloballyPositioned { positionListener(it) }
        } else {
            val positionListener = remember(tutorial) {
                app.canvas.CoordinatesStateListener(
                    tutorial, visible, 1
                )
            }
            this.onGloballyPositioned { positionListener(it) }
        }
    }

    @Composable
    operator fun invoke(scope: RowScope) {
        val destinations = payload as Array<NavigationDestination>
        val navController = holder as androidx.navigation.NavHostController
        // The selected flag compares routes, and only the Messages destination can get enabled as
        // true.
        destinations.forEach { destination ->
            AppNavHost(
                scope,
                destination,
                navController,
                route == destination.route,
                enabled && destination == NavigationDestination.Messages,
            )
        }
    }
}
