/*
 * Computes, inside a replace group of the given Composer, a Modifier whose top and bottom padding
 * depend on two boolean States and a base padding. Start and end padding stay zero. The states are
 * read on every invoke, so the result follows their current values.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class ContentPaddingProvider implements Function2 {
    public final float basePadding;
    public final State isExpanded;
    public final State isSelected;

    public ContentPaddingProvider(float basePadding, State isExpanded, State isSelected) {
        this.basePadding = basePadding;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Composer composerImpl = composer;
        // The start and end group calls must stay paired. A return or exception between them, for
        // example from a failed Boolean cast, leaves the group open.
        composerImpl.startReplaceGroup(563900239);
        boolean expanded = ((Boolean) isExpanded.getValue()).booleanValue();
        // Top is 20 plus the base padding when expanded, and 20 otherwise. For example, a base of
        // 8 gives 28 when expanded and 20 when collapsed.
        float top = expanded ? 20 + basePadding : 20;
        // Bottom gains the base padding only when the content is neither expanded nor selected.
        // With a base of 8, collapsed and unselected gives 24, and any other combination gives 16.
        float bottom = (!((Boolean) isExpanded.getValue()).booleanValue() && !((Boolean) isSelected.getValue()).booleanValue()) ? basePadding + 16 : 16;
        Modifier modifier = paddingTopBottom(Modifier.Companion, top, bottom);
        composerImpl.endReplaceGroup();
        return modifier;
    }

    // PaddingKt.padding(start, top, end, bottom) has the Dp-mangled JVM name "padding-qDBjuR0",
    // which Java cannot name, so it is looked up reflectively (start and end stay 0).
    private static Modifier paddingTopBottom(Modifier modifier, float top, float bottom) {
        try {
            return (Modifier) androidx.compose.foundation.layout.PaddingKt.class
                    .getMethod("padding-qDBjuR0", Modifier.class, float.class, float.class, float.class, float.class)
                    .invoke(null, modifier, 0.0F, top, 0.0F, bottom);
        } catch (ReflectiveOperationException e) {
            // A missing method or a failed reflective call becomes an IllegalStateException at the
            // first padding request.
            throw new IllegalStateException(e);
        }
    }
}
