package app.canvas;

import J0.g1_2;

public final class ContentPaddingProvider implements Ij.p_2 {
    public final float basePadding;
    public final g1_2 isExpanded;
    public final g1_2 isSelected;

    public ContentPaddingProvider(float basePadding, g1_2 isExpanded, g1_2 isSelected) {
        this.basePadding = basePadding;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        J0.o_2 composer = (J0.o_2) p1;
        ((Number) p2).intValue();
        J0.t_2 composerImpl = (J0.t_2) composer;
        composerImpl.W(563900239);
        // With basePadding 8: expanded gives top 28 and bottom 16, collapsed and unselected gives
        // 20 and 24, and collapsed and selected gives 20 and 16.
        boolean expanded = ((Boolean) isExpanded.getValue()).booleanValue();
        float top = expanded ? 20 + basePadding : 20;
        // Extra bottom padding is added only when the content is neither expanded nor selected.
        float bottom = (!((Boolean) isExpanded.getValue()).booleanValue() && !((Boolean) isSelected.getValue()).booleanValue()) ? basePadding + 16 : 16;
        V0.t_2 modifier = androidx.compose.foundation.layout.a_2.o(V0.q_2.c, 0.0F, top, 0.0F, bottom, 5);
        composerImpl.p(false);
        return modifier;
    }
}
