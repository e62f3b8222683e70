package app.canvas;

import J0.g1_2;

/**
 * Each call builds a new provider that shares the same states, so values are read when the
 * provider runs, not here.
 */
public final class ContentPaddingFactory implements Ij.a_2 {
    public final float basePadding;
    public final g1_2 isExpanded;
    public final g1_2 isSelected;

    public ContentPaddingFactory(float basePadding, g1_2 isExpanded, g1_2 isSelected) {
        this.basePadding = basePadding;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke() {
        return new ContentPaddingProvider(basePadding, isExpanded, isSelected);
    }
}
