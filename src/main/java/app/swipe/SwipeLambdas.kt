package app.swipe

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine ToggleStateAction launches when a swipe ends: settles the offset on a side or
 * back to none (settleAfterSwipe). The continuation argument of the compiled form is not used.
 */
class SettleAfterSwipe(
    private val isSettling: MutableState<Boolean>,
    private val handler: SwipeHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handler.settleAfterSwipe(isSettling)
}

/**
 * The coroutine ToggleStateAction launches when a swipe is cancelled: animates back to no side
 * (swipeResetAction).
 */
class SwipeResetAction(
    private val handler: SwipeHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handler.swipeResetAction()
}

/**
 * The coroutine PointerSideHandler runs in a coroutine scope while the row is enabled: installs the
 * drag gesture detection (swipeDragGesture) with that scope for its animations.
 */
class SwipeDragGesture(
    private val pointerInputScope: PointerInputScope,
    private val isSettling: MutableState<Boolean>,
    private val handler: SwipeHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        handler.swipeDragGesture(scope, pointerInputScope, isSettling)
}
