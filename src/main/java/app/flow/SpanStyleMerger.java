/*
 * Pointer input handler whose kind picks the gesture routine to run in the given scope. Kind 0
 * runs a GestureBlock over a ResultHolder and SelectionManager using the node's view
 * configuration. Kinds 1 and 2 run GestureDetectors.detect with a LambdaDispatcher or a
 * TextFieldCallback. Kind 3 launches a DragLoopBlock in a new coroutine scope. Each branch returns
 * COROUTINE_SUSPENDED unchanged when the call suspends and Unit when it completes, following the
 * suspend-function return convention. The types of first and second differ per kind and must match
 * the casts.
 */
package app.flow;

import runtime.ComposeState;
import runtime.MutableState;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.chat2.TextFieldCallback;
import config.ViewConfigAdapter;
import app.lambda.LambdaDispatcher;
import app.canvas.EventSender;

import gestures.GestureDetectors;
import gestures.GestureLoops;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import coroutine.start.CoroutineLauncher;
import nodes.Registry;
import pointer.PointerInputNode;
import results.ResultHolder;

import textfield.DragLoopBlock;
import textfield.SelectionManager;

import platform.ViewConfiguration2;

public final class SpanStyleMerger implements PointerInputEventHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    public SpanStyleMerger(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                PointerInputNode node = (PointerInputNode) scope;
                node.getClass();
                // The view configuration is looked up through the node's registry entry and
                // wrapped in an adapter that the gesture block uses.
                ViewConfiguration2 viewConfiguration = Registry.nodeOf(node).viewConfiguration;
                ViewConfigAdapter adapter = new ViewConfigAdapter(viewConfiguration);
                Object c = GestureLoops.run(scope, new GestureBlock((ResultHolder) this.first, adapter, (SelectionManager) this.second, null), continuation);
                if (c != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return c;
            case 1:
                Object d2 = GestureDetectors.detect(scope, new LambdaDispatcher(7, (EventSender) this.first, (ComposeState) this.second), continuation);
                if (d2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return d2;
            case 2:
                Object d3 = GestureDetectors.detect(scope, new TextFieldCallback((MutableState) this.first, (Function1) this.second, 2), continuation);
                if (d3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return d3;
            default:
                // The observer sits in first and the manager in second, the order the two-argument
                // constructor stores them.
                Object i2 = CoroutineLauncher.scoped(new DragLoopBlock(scope, (SelectionManager) this.second, (DragObserver) this.first, null), continuation);
                if (i2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return i2;
        }
    }

    public SpanStyleMerger(SelectionManager selectionManager, DragObserver dragObserver) {
        // This constructor only ever produces kind 3; the other kinds need the three-argument form
        // with the matching object types.
        this.kind = 3;
        this.second = selectionManager;
        this.first = dragObserver;
    }
}
