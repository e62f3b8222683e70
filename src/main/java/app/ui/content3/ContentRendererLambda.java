package app.ui.content3;

import J0.g1_2;
import J0.o_2;
import Qa.TextFieldState;
import V0.t_2;
import Y1.NodeScreenKt;
import Y5.ProfileEditScreenKt;
import Y5.TicketComposables;
import a1.NodeState;
import java.util.List;
import n0.v_2;
import wj.B_2;

/**
 * One class serves three composable screens. The variant field picks which one, and each
 * constructor fills the shared fields in its own order.
 */
public final class ContentRendererLambda implements Ij.p_2 {
    public final int variant;
    public final t_2 modifier;
    public final g1_2 state;
    public final Object content;
    public final Object primaryValue;
    public final Object secondaryValue;
    public final g1_2 extraState;
    public final wj.c_2 firstAction;
    public final wj.c_2 secondAction;
    public final wj.c_2 thirdAction;

    /**
     * Variant 0, for NodeScreen. content holds the NodeState, primaryValue and secondaryValue hold
     * the two Qa.TextFieldState values, and the three actions are no-argument callbacks. The
     * trailing int is not stored.
     */
    public ContentRendererLambda(t_2 mode, g1_2 coordinates, NodeState nodeState, TextFieldState scrollBlock, TextFieldState progress, g1_2 actions, Ij.a_2 onEntering, Ij.a_2 onResume, Ij.a_2 onPause, int i) {
        this.variant = 0;
        this.modifier = mode;
        this.state = coordinates;
        this.content = nodeState;
        this.primaryValue = scrollBlock;
        this.secondaryValue = progress;
        this.extraState = actions;
        this.firstAction = onEntering;
        this.secondAction = onResume;
        this.thirdAction = onPause;
    }

    /**
     * Variant 2, for ProfileEditScreen. content, primaryValue and secondaryValue hold
     * app.callbacks2.TextFieldState values, so invoke casts them differently from variant 0.
     */
    public ContentRendererLambda(t_2 eventRepository, g1_2 eventRepository2, app.callbacks2.TextFieldState modifier, g1_2 selectedOption, app.callbacks2.TextFieldState launchSingleTop, app.callbacks2.TextFieldState coordinates, Ij.a_2 actions, Ij.a_2 onEntering, Ij.a_2 onResume, int i) {
        this.variant = 2;
        this.modifier = eventRepository;
        this.state = eventRepository2;
        this.content = modifier;
        this.extraState = selectedOption;
        this.primaryValue = launchSingleTop;
        this.secondaryValue = coordinates;
        this.firstAction = actions;
        this.secondAction = onEntering;
        this.thirdAction = onResume;
    }

    /**
     * Variant 1, for TicketCardList. state and extraState take the two g1_2 arguments, and the
     * four Ij.l callbacks fill secondaryValue and the three actions.
     */
    public ContentRendererLambda(t_2 mode, List elements, v_2 contentPadding, g1_2 actions, g1_2 modeEnabled, Ij.l color, Ij.l capOptions, Ij.l onEntering, Ij.l onResume, int i) {
        this.variant = 1;
        this.modifier = mode;
        this.content = elements;
        this.primaryValue = contentPadding;
        this.state = actions;
        this.extraState = modeEnabled;
        this.secondaryValue = color;
        this.firstAction = capOptions;
        this.secondAction = onEntering;
        this.thirdAction = onResume;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The casts in each branch hold only for fields filled by the constructor that set this
        // variant.
        switch (this.variant) {
            case 0:
                NodeState nodeState = (NodeState) this.content;
                TextFieldState textFieldState = (TextFieldState) this.primaryValue;
                TextFieldState textFieldState2 = (TextFieldState) this.secondaryValue;
                Ij.a_2 noArgAction = (Ij.a_2) this.firstAction;
                Ij.a_2 noArgAction2 = (Ij.a_2) this.secondAction;
                Ij.a_2 noArgAction3 = (Ij.a_2) this.thirdAction;
                o_2 $composer = (o_2) composer;
                ((Integer) changed).getClass();
                // The flags come from a fixed constant, not from the incoming changed value.
                int i = J0.b_2.C(102460465);
                NodeScreenKt.NodeScreen(this.modifier, this.state, nodeState, textFieldState, textFieldState2, this.extraState, noArgAction, noArgAction2, noArgAction3, $composer, i);
                return B_2.a;
            case 1:
                List list = (List) this.content;
                v_2 listState = (v_2) this.primaryValue;
                Ij.l callback1 = (Ij.l) this.secondaryValue;
                Ij.l callback12 = (Ij.l) this.firstAction;
                Ij.l callback13 = (Ij.l) this.secondAction;
                Ij.l callback14 = (Ij.l) this.thirdAction;
                o_2 composer2 = (o_2) composer;
                ((Integer) changed).getClass();
                int i2 = J0.b_2.C(27655);
                TicketComposables.TicketCardList(this.modifier, list, listState, this.state, this.extraState, callback1, callback12, callback13, callback14, composer2, i2);
                return B_2.a;
            // Every variant other than 0 and 1 lands here, and only the third constructor sets
            // one.
            default:
                app.callbacks2.TextFieldState textFieldState3 = (app.callbacks2.TextFieldState) this.content;
                app.callbacks2.TextFieldState textFieldState4 = (app.callbacks2.TextFieldState) this.primaryValue;
                app.callbacks2.TextFieldState textFieldState5 = (app.callbacks2.TextFieldState) this.secondaryValue;
                Ij.a_2 noArgAction4 = (Ij.a_2) this.firstAction;
                Ij.a_2 noArgAction5 = (Ij.a_2) this.secondAction;
                Ij.a_2 noArgAction6 = (Ij.a_2) this.thirdAction;
                o_2 $composer2 = (o_2) composer;
                ((Integer) changed).getClass();
                int i3 = J0.b_2.C(115043761);
                ProfileEditScreenKt.ProfileEditScreen(this.modifier, this.state, textFieldState3, this.extraState, textFieldState4, textFieldState5, noArgAction4, noArgAction5, noArgAction6, $composer2, i3);
                return B_2.a;
        }
    }
}
