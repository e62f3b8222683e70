package login2;

import Ij.a_2;
import Ij.p_2;

import J0.b_2;
import J0.g1_2;
import J0.o_2;

import Qa.l;

import V0.t_2;

import app.ui.LoginScreen;

import wj.B_2;

public final class ScreenContent implements p_2 {
    public final a_2 $footer;
    public final a_2 $header;
    public final boolean $isFeaturedFooter;
    public final g1_2 $lazyListState;
    public final g1_2 $modifier;
    public final a1.t_2 $onDestinationChanged;
    public final l $onMessageSent;
    public final l $onVoiceSend;
    public final a_2 $body;
    public final t_2 $screenModifier;

    /**
     * Fields are assigned by position: composeState goes to $modifier, composeState2 to
     * $lazyListState, noArgAction to $header and noArgAction2 to $footer. The trailing int is not
     * stored.
     */
    public ScreenContent(t_2 screenModifier, g1_2 composeState, l textFieldState, l textFieldState2, a1.t_2 nodeState, boolean z, g1_2 composeState2, a_2 body, a_2 noArgAction, a_2 noArgAction2, int i) {
        this.$screenModifier = screenModifier;
        this.$modifier = composeState;
        this.$onMessageSent = textFieldState;
        this.$onVoiceSend = textFieldState2;
        this.$onDestinationChanged = nodeState;
        this.$isFeaturedFooter = z;
        this.$lazyListState = composeState2;
        this.$body = body;
        this.$header = noArgAction;
        this.$footer = noArgAction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        // The argument order here must match LoginContent's parameter order. The last value,
        // b_2.C(920325553), is passed as given.
        LoginScreen.LoginContent(this.$screenModifier, this.$modifier, this.$onMessageSent, this.$onVoiceSend, this.$onDestinationChanged, this.$isFeaturedFooter, this.$lazyListState, this.$body, this.$header, this.$footer, composer, b_2.C(920325553));
        return B_2.a;
    }
}
