/*
 * Pointer input block that, when enabled, runs SwipeDragGesture inside a coroutineScope with the
 * shared MutableState and SwipeHandler. When disabled, it returns at once without handling any
 * gesture.
 */
package app.swipe;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerSideHandler implements Function2<PointerInputScope, Continuation, Object> {

    public final boolean enabled;
    public final MutableState state;
    public final SwipeHandler callback;

    public PointerSideHandler(boolean enabled, MutableState state, SwipeHandler callback) {
        this.enabled = enabled;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        if (enabled) {
            final SwipeHandler handler = callback;
            final MutableState state = this.state;
            // coroutineScope returns only after the gesture block and its children complete, or it
            // yields the suspension marker.
            Object result = CoroutineScopeKt.coroutineScope(new SwipeDragGesture(pointerInputScope, state, handler, null), continuation);
            // The suspension marker is passed back so the caller suspends; any completed value is
            // replaced by Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
