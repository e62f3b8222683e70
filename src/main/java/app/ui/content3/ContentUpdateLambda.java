package app.ui.content3;

import J0.g1_2;
import J0.o_2;
import V0.t_2;
import Y5.ScreenComponents;
import Y5.ScreenHelper;
import wj.B_2;

/**
 * Variant 0 renders MainScreenWithBack and any other variant renders TopBar; both receive the same
 * arguments.
 */
public final class ContentUpdateLambda implements Ij.p_2 {
    public final int variant;
    public final g1_2 mode;
    public final t_2 coordinates;
    public final Ij.a_2 onNavigate;
    public final int updateFlags;

    public ContentUpdateLambda(t_2 eventRepository, g1_2 modifier, Ij.a_2 color, int i) {
        this.variant = 0;
        this.coordinates = eventRepository;
        this.mode = modifier;
        this.onNavigate = color;
        this.updateFlags = i;
    }

    public ContentUpdateLambda(g1_2 actions, t_2 modifier, Ij.a_2 actionIcon, int i) {
        this.variant = 1;
        this.mode = actions;
        this.coordinates = modifier;
        this.onNavigate = actionIcon;
        this.updateFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        o_2 $composer = (o_2) composer;
        ((Integer) changed).getClass();
        switch (variant) {
            case 0:
                // OR-ing 1 sets the lowest bit before conversion; updateFlags of 6 passes 7, and 7
                // stays 7.
                ScreenHelper.MainScreenWithBack(J0.b_2.C(this.updateFlags | 1), this.onNavigate, $composer, this.mode, this.coordinates);
                break;
            default:
                ScreenComponents.TopBar(J0.b_2.C(this.updateFlags | 1), this.onNavigate, $composer, this.mode, this.coordinates);
                break;
        }
        return B_2.a;
    }
}
