/*
 * Semantics block that publishes one handle's info under HANDLE_INFO_KEY. It reads the provider's
 * current position, marks the handle as start or end, picks a Left or Right anchor, and sets
 * visibility from the position.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import semantics.ContentScope;

import textfield.HandleType;

public final class SelectionHandleLambda implements Function1 {
    public final ScaleProvider provider;
    public final boolean start;
    public final boolean left;

    public SelectionHandleLambda(ScaleProvider scaleProvider, boolean z, boolean z2) {
        this.provider = scaleProvider;
        this.start = z;
        this.left = z2;
    }

    public final Object invoke(Object obj) {
        ContentScope contentScope = (ContentScope) obj;
        // The position is read on each run, so the published info follows the provider's latest
        // value.
        long j = this.provider.currentPosition();
        SelectionAnchor selectionAnchor = this.left ? SelectionAnchor.Left : SelectionAnchor.Right;
        // The handle is visible only when the position is not the packed NaN/NaN sentinel.
        contentScope.set(AnchorDefaults.HANDLE_INFO_KEY, new SelectionHandleInfo(this.start ? HandleType.SelectionStart : HandleType.SelectionEnd, j, selectionAnchor, (0x7fffffff7fffffffL & j) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
