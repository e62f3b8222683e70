package chat.viewmodel

import Sj.j0_2
import Sj.p0_2
import Wj.a_2
import Y1.f_2
import Y1.h
import app.chat.state.OnThreadItemClicked
import timeline.TimeLineUiModel
import c1.F_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import o1.x_2
import s1.i0_2
import s1.y_2
import t0.S_2

// Shared callback; caseIndex selects which behaviour runs on the captured value.
class ChatViewCallbacks(
    var capturedValueRef: Any? = null,
    val caseIndex: Int = 3
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // Every branch casts without checks. A p0 or capturedValueRef of the wrong type for
        // caseIndex throws ClassCastException.
        when (caseIndex) {
            0 -> {
                // Case 0 needs a String id and a captured ChatViewModel.
                val userId = p0 as String
                val viewModel = capturedValueRef as ChatViewModel
                viewModel.dispatchEvent(OnThreadItemClicked(userId))
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = capturedValueRef as Continuation<Unit>
                continuation.resume(Unit)
                return Unit
            }
            2 -> {
                val coroutine: p0_2 = capturedValueRef as j0_2
                if (coroutine.f()) {
                    coroutine.s(a_2(coroutine))
                }
                return Unit
            }
            3 -> {
                val booleanValue = p0 as Boolean
                // A null target leaves nothing set.
                val target = capturedValueRef as x_2?
                if (target != null) {
                    target.Y = booleanValue
                }
                return Unit
            }
            4 -> {
                val scope = p0 as f_2
                val anchor: h = scope.e
                val reference = scope.c
                val isSelected = (capturedValueRef as TimeLineUiModel).isSelected
                // Selected items get a margin of 6, others 8.
                val verticalMargin = if (isSelected) 6f else 8f
                h.c(anchor, reference.e, verticalMargin, 4)
                h.d(scope.d, reference.d, 0.0f, 6)
                h.d(scope.f, reference.f, 0.0f, 6)
                return Unit
            }
            5 -> {
                // The element is read and discarded, so an out-of-range index throws. This case
                // returns null where the others return Unit.
                val index = (p0 as Number).toInt()
                (capturedValueRef as List<*>).get(index)
                return null
            }
            6 -> {
                val node = p0 as y_2
                val holder = (capturedValueRef as S_2).d()
                if (holder != null) {
                    holder.c = node
                }
                return Unit
            }
            else -> {
                val values = (p0 as F_2).a
                val surface = capturedValueRef as y_2
                if (surface.k()) {
                    i0_2.i(surface).E(surface, values)
                }
                return Unit
            }
        }
    }
}
