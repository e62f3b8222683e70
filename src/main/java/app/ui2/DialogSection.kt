/*
 * Renders navigation dialog destinations in Compose, plus a bordered card surface.
 * DialogDestinations collects the navigator's back stack, keeps the started entries (or all
 * entries in preview), shows one Dialog per kept entry and passes shared saveable state and a list
 * of viewed entries into each dialog's content. A launched effect then handles in-progress
 * transitions using that same list.
 */
package app.ui2

import F0.J_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import app.chat.spacing.ChatSpacing
import app.navigation.destinations.DialogEffect
import app.ui.ComposeLogUtils
import ticket.ui.DialogContentLambda

@Composable
fun FilledCard(
    modifier: Modifier = Modifier,
    borderColor: Color = J_2.a.current.f(),
    containerColor: Color = J_2.a.current.a(),
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The same shape is used for both the border and the clip, so the content is cut to the
    // outline the border draws.
    val border = BorderStroke(dimensionResource(R.dimen._2sdp), borderColor)
    val shape = ChatSpacing.b
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .border(border.width, border.brush, shape)
            .clip(shape)
            .clickable(enabled = enabled) {
                onClick?.invoke()
            },
        color = containerColor
    ) {
        content()
    }
}

@Composable
fun DialogDestinations(
    navigatorState: DialogNavigator
) {
    val animatedViewedKeysScreens = rememberSaveableStateHolder()

    val backStack by navigatorState.state.backStack.collectAsState()
    val inspectionMode = LocalInspectionMode.current
    // Rebuilt whenever the collected back stack changes. An entry below STARTED is left out unless
    // in inspection mode, and the result is a snapshot list, so changes to it trigger
    // recomposition.
    val currentBackStack = remember(backStack) {
        val all = backStack.filter {
            inspectionMode ||
                    it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        }
        mutableStateListOf<NavBackStackEntry>()
            .apply { addAll(all) }
    }

    SyncDialogEntries(currentBackStack, backStack)


    val dialogs by navigatorState.state.transitionsInProgress.collectAsState()
    val animatedViewedKeys = remember { mutableStateListOf<NavBackStackEntry>() }
    for (entry in currentBackStack) {
        // The cast throws ClassCastException for any entry whose destination is not a dialog
        // destination.
        val destination = entry.destination as DialogNavigator.Destination
        Dialog(
            onDismissRequest = {
                navigatorState.dismiss(entry)
            },
            properties = destination.dialogProperties
        ) {
            DialogContentLambda(
                entry,
                destination,
                animatedViewedKeysScreens,
                animatedViewedKeys,
                navigatorState
            )
        }
    }

    // animatedViewedKeys is remembered without keys, so the effect restarts, cancelling the
    // previous run, whenever the transitions set changes.
    LaunchedEffect(dialogs, animatedViewedKeys) {
        DialogEffect(dialogs, animatedViewedKeys, navigatorState)
    }

}

@Composable
fun SyncDialogEntries(currentBackStack: List<NavBackStackEntry>, backStack: Collection<NavBackStackEntry>) {
    val inPlayServices = LocalInspectionMode.current
    backStack.forEach {
        // Re-registered whenever the entry's lifecycle changes
        DisposableEffect(it.lifecycle) {
            // Its result is what the DisposableEffect block returns, so it supplies the disposal
            // handler for this entry.
            ComposeLogUtils.syncEntry(
                this,
                currentBackStack, it, inPlayServices
            )
        }
    }
}
