/*
 * Provides two Compose helpers: an effect that runs a callback whenever a lifecycle owner emits
 * one chosen event, and a member card that slides sideways to uncover action buttons. The card
 * keeps a swipeable state with two anchors, 0 for closed and 1 for open at the action area's width
 * in pixels. It snaps back to closed whenever the member is not revealed or the shimmer flag
 * changes. It shifts its content left by the swipe distance only while revealed.
 */
package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.meeting5.MeetingInfo
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

object ComposeUiHelpers {

    @Suppress("FunctionName")
    @Composable
    fun LifecycleEventEffect(
        event: Lifecycle.Event,
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
        onEvent: () -> Unit
    ) {
        // This check runs on every composition, so passing ON_DESTROY throws
        // IllegalArgumentException right away instead of silently never firing.
        require(event != androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            "LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, " +
                "since Compose disposes of the composition before ON_DESTROY observers are invoked."
        }
        // This lets the observer always call the latest onEvent lambda, so recompositions with a
        // new lambda do not re-register the observer.
        val currentOnEvent by rememberUpdatedState(onEvent)
        // This is keyed on the owner, so switching owners disposes the old observer and registers
        // a fresh one on the new owner.
        DisposableEffect(lifecycleOwner) {
            val observer = androidx.lifecycle.LifecycleEventObserver { _, eventArg ->
                if (eventArg == event) {
                    // Only the one requested event triggers the callback; every other transition
                    // is ignored.
                    currentOnEvent()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                // Removing the observer here stops callbacks after the card leaves composition or
                // the owner changes.
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("FunctionName")
    @Composable
    fun MemberCard(
        member: MeetingInfo,
        isActive: Boolean = false,
        isReadOnly: Boolean = false
    ) {
        // Width of the action area revealed behind the card
        val actionsWidth = remember(member.hasTwoActions) {
            // A member with two buttons gets a wider strip so both fit.
            if (member.hasTwoActions) 154.dp else 90.dp
        }
        // The state is 0 for closed and 1 for swiped open.
        val swipeableState = rememberSwipeableState(initialValue = 0)
        // Anchors map pixel offsets to states, e.g. 90.dp at density 3 puts state 1 at 270px.
        val anchors = mapOf(
            0f to 0,
            with(LocalDensity.current) { actionsWidth.toPx() } to 1
        )
        val coroutineScope = rememberCoroutineScope()

        // The swipe offset is one of the keys, so this reruns on each drag frame and keeps
        // snapping an unrevealed card back to 0.
        LaunchedEffect(swipeableState.offset.value, member.isRevealed, member.isPrimaryActionActive) {
            if (!member.isRevealed) {
                swipeableState.snapTo(0)
            }
        }
        // This runs on first composition and again on every showShimmer change, and launches a
        // snap back to closed each time.
        DisposableEffect(member.showShimmer) {
            coroutineScope.launch {
                swipeableState.snapTo(0)
            }
            onDispose { }
        }

        val offsetX = remember(member.isRevealed, swipeableState.offset.value) {
            // While revealed, the content moves left by the dragged distance, e.g. offset 270px
            // gives x = -270; otherwise it stays at 0.
            if (member.isRevealed) -swipeableState.offset.value.roundToInt() else 0
        }

        // Swiping is disabled while the shimmer placeholder shows.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .swipeable(
                    state = swipeableState,
                    anchors = anchors,
                    thresholds = { _, _ -> FractionalThreshold(0.5f) },
                    orientation = Orientation.Horizontal,
                    enabled = !member.showShimmer
                )
        ) {
            // The actions are drawn first, so they sit beneath the card and appear as it slides
            // away.
            SwipeActions(
                member.isPrimaryActionActive,
                member.hasTwoActions,
                { member.onPrimaryAction() },
                { member.onSecondaryAction() }
            )
            ConstraintLayout(
                modifier = Modifier
                    .offset { IntOffset(offsetX, 0) }
                    .fillMaxWidth()
                    .align(Alignment.Center)
            ) {
                MemberCardContent(member, isActive, isReadOnly)
            }
        }
    }
}
