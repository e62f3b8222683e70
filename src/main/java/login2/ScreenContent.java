/*
 * Holds the ten arguments for LoginScreen.LoginContent and replays them as a Compose content
 * callback. The constructor stores each value unchanged, and invoke pairs them with the Composer
 * it receives, renders LoginContent and returns Unit.
 */
package login2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import Qa.l;

import app.ui.LoginScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2<Object, Object, Object> {
    public final Function0 $footer;
    public final Function0 $header;
    public final boolean $isFeaturedFooter;
    public final State $lazyListState;
    /**
     * $modifier holds the first State argument and $lazyListState the second, so passing the two
     * States in the other order swaps them inside LoginContent.
     */
    public final State $modifier;
    public final FocusRequester $onDestinationChanged;
    public final l $onMessageSent;
    public final l $onVoiceSend;
    public final Function0 $body;
    public final Modifier $screenModifier;

    /**
     * The trailing int is not stored, so its value has no effect on what invoke renders.
     */
    public ScreenContent(Modifier screenModifier, State composeState, l textFieldState, l textFieldState2, FocusRequester nodeState, boolean z, State composeState2, Function0 body, Function0 noArgAction, Function0 noArgAction2, int i) {
        this.$screenModifier = screenModifier;
        this.$modifier = composeState;
        this.$onMessageSent = textFieldState;
        this.$onVoiceSend = textFieldState2;
        this.$onDestinationChanged = nodeState;
        this.$isFeaturedFooter = z;
        this.$lazyListState = composeState2;
        this.$body = body;
        // $header takes the first of the two trailing Function0 arguments and $footer the second.
        this.$header = noArgAction;
        this.$footer = noArgAction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order here must match LoginContent's parameter order. The last value,
        // updateChangedFlags(920325553), is passed as given.
        LoginScreen.LoginContent(this.$screenModifier, this.$modifier, this.$onMessageSent, this.$onVoiceSend, this.$onDestinationChanged, this.$isFeaturedFooter, this.$lazyListState, this.$body, this.$header, this.$footer, composer, RecomposeScopeImplKt.updateChangedFlags(920325553));
        return Unit.INSTANCE;
    }
}
