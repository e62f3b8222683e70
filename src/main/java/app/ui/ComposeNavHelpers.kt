/*
 * Holds three independent helpers. One sends a RouteNavigator to a Route by handing the route
 * string to the underlying Navigator. One asks an enclosing Compose node to scroll a region into
 * view. One builds a Hilt view-model factory from the activity's component. The helpers share no
 * state and need no call order.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.nearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.relocation.BringIntoViewModifierNode
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptionsBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import component.ViewModelComponentBuilderImpl
import app.home2.ActivityComponentImpl
import navigation.Navigator
import routes.Route
import routing.RouteNavigator
import java.util.Objects

/**
 * The controller must be a Navigator, or the cast throws ClassCastException. The options builder
 * is passed first, and only the route's string form reaches navigate.
 */
fun RouteNavigator.navigateToRoute(
    route: Route,
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    (controller as Navigator).navigate(builder, route.route)
}

/**
 * Asks the nearest attached ancestor that can bring a child into view to show the
 * bounds supplied by [bounds].
 */
suspend fun DelegatableNode.visitAncestors(bounds: () -> Rect?) {
    if (!node.isAttached) return
    // Node kind mask 0x80000 marks nodes that can bring a child into view
    val parent = nearestAncestor(NodeKind<BringIntoViewModifierNode>(0x80000)) ?: return
    val layoutCoordinates = requireLayoutCoordinates()
    parent.bringIntoView(layoutCoordinates) {
        // If bounds returns null, the request falls back to the node's full size at its own
        // origin, so a 200x80 node asks for Rect(0, 0, 200, 80).
        bounds() ?: layoutCoordinates.size.toSize().toRect()
    }
}

fun createViewModel(
    activity: ComponentActivity,
    delegateFactory: ViewModelProvider.Factory
): HiltViewModelFactory {
    // The entry point must be an ActivityComponentImpl, or the cast throws. Its view-model keys
    // and its singleton and retained components feed the factory.
    val entryPoint = EntryPointAccess.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as ActivityComponentImpl
    val viewModelKeys = entryPoint.viewModelKeys()
    val componentBuilder = ViewModelComponentBuilderImpl(
        6,
        entryPoint.singletonComponent,
        entryPoint.retainedComponent
    )
    return HiltViewModelFactory(viewModelKeys, Objects.requireNonNull(delegateFactory), componentBuilder)
}
