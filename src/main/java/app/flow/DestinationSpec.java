/*
 * Continuation that holds the locals of a suspended awaitDrag call (scope, pointer event,
 * selection manager, resume data) and re-enters that call when the coroutine resumes.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import pointer.EventScope;
import pointer.PointerChange;

import textfield.SelectionManager;

import ui.PointerGestures;

public final class DestinationSpec extends ContinuationImpl {
    public EventScope owner;
    public PointerChange event;
    public Object data;
    public SelectionManager state;
    public int label;

    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Sets the sign bit of label before re-entering, and passes this object as the
        // continuation so the call picks up from the fields saved here.
        this.label |= Integer.MIN_VALUE;
        return PointerGestures.awaitDrag(null, null, null, this);
    }

    public DestinationSpec(Continuation continuation) {
        super(continuation);
    }
}
