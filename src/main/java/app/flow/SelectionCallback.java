/*
 * One-argument callback bound to a SelectionManager. Kind 0 takes a pointer change, forwards its
 * position delta to dragBy, then consumes the change. Any other kind takes an offset and starts a
 * drag at its packed position.
 */
package app.flow;

import geometry.OffsetValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pointer.PointerChange;
import pointer.PointerChanges;

import textfield.SelectionManager;

public final class SelectionCallback implements Function1 {
    public final int kind;
    public final SelectionManager state;

    public SelectionCallback(SelectionManager selectionManager, int i) {
        this.kind = i;
        this.state = selectionManager;
    }

    public final Object invoke(Object obj) {
        int i = this.kind;
        SelectionManager selectionManager = this.state;
        switch (i) {
            case 0:
                PointerChange change = (PointerChange) obj;
                long g = PointerChanges.positionChange(change, false);
                selectionManager.dragBy(g);
                // Consuming after the manager has been updated marks the change as handled, so
                // other pointer handlers can skip it.
                change.consume();
                return Unit.INSTANCE;
            default:
                long j = ((OffsetValue) obj).packed;
                selectionManager.startDrag(j);
                return Unit.INSTANCE;
        }
    }
}
