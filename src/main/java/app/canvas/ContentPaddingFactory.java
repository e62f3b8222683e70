/*
 * Defers creation of a ContentPaddingProvider: each invoke returns a new provider that shares the
 * same base padding and the same two State objects, so each provider reads the states' current
 * values when it runs.
 */
package app.canvas;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class ContentPaddingFactory implements Function0 {
    public final float basePadding;
    public final State isExpanded;
    public final State isSelected;

    public ContentPaddingFactory(float basePadding, State isExpanded, State isSelected) {
        this.basePadding = basePadding;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke() {
        return new ContentPaddingProvider(basePadding, isExpanded, isSelected);
    }
}
