/*
 * Runs one of eight unrelated behaviours on the argument and the captured value, for example
 * opening a thread in ChatViewModel, resuming a continuation, cancelling a job, or adjusting
 * layout and pointer state. Each branch casts both values to the types it needs, so a mismatch
 * throws ClassCastException. The file-level suppressions let it reach internal members such as
 * LegacyTextFieldState.layoutResult and PointerInteropFilter.disallowIntercept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package chat.viewmodel

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import app.chat.state.OnThreadItemClicked
import timeline.TimeLineUiModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.AbortFlowException

// Shared callback; caseIndex selects which behaviour runs on the captured value.
class ChatViewCallbacks(
    var capturedValueRef: Any? = null,
    val caseIndex: Int = 3
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val userId = p0 as String
                val viewModel = capturedValueRef as ChatViewModel
                viewModel.handleEvent(OnThreadItemClicked(userId))
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = capturedValueRef as Continuation<Unit>
                // Resuming a continuation that has already been resumed throws
                // IllegalStateException, so each instance of this case should run once.
                continuation.resume(Unit)
                return Unit
            }
            2 -> {
                val coroutine: Job = capturedValueRef as CompletableJob
                // An inactive job is left alone. An active one is cancelled with
                // AbortFlowException as the cause.
                if (coroutine.isActive) {
                    coroutine.cancel(AbortFlowException(coroutine))
                }
                return Unit
            }
            3 -> {
                val booleanValue = p0 as Boolean
                // A null filter makes this case a no-op.
                val target = capturedValueRef as PointerInteropFilter?
                if (target != null) {
                    target.disallowIntercept = booleanValue
                }
                return Unit
            }
            4 -> {
                val scope = p0 as ConstrainScope
                val anchor: HorizontalAnchorable = scope.top
                val reference = scope.parent
                val isSelected = (capturedValueRef as TimeLineUiModel).isSelected
                // Selected timeline items sit 6 dp below the parent's top and other items 8 dp.
                val verticalMargin = if (isSelected) 6f else 8f
                anchor.linkTo(reference.top, verticalMargin.dp)
                scope.start.linkTo(reference.start)
                scope.end.linkTo(reference.end)
                return Unit
            }
            5 -> {
                // Reading the element makes an index outside the list throw
                // IndexOutOfBoundsException. The element itself is not returned.
                val index = (p0 as Number).toInt()
                (capturedValueRef as List<*>).get(index)
                return null
            }
            6 -> {
                val node = p0 as LayoutCoordinates
                // Without a layout result the decoration box coordinates are not recorded.
                val holder = (capturedValueRef as LegacyTextFieldState).layoutResult
                if (holder != null) {
                    holder.decorationBoxCoordinates = node
                }
                return Unit
            }
            else -> {
                val values = (p0 as Matrix).values
                val surface = capturedValueRef as LayoutCoordinates
                // Matrix(values) wraps the argument's own array, so the surface-to-root transform
                // is written into the caller's matrix. A detached surface leaves that matrix
                // unchanged.
                if (surface.isAttached) {
                    surface.findRootCoordinates().transformFrom(surface, Matrix(values))
                }
                return Unit
            }
        }
    }
}
