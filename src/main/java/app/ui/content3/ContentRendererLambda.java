/*
 * Compose content lambda that renders one of three screens, chosen by variant: 0 calls NodeScreen,
 * 1 calls TicketCardList and 2 calls ProfileEditScreen. Each constructor fixes the variant and
 * spreads its arguments over shared generically typed fields. invoke casts those fields back to
 * the types that variant stored. The first invoke argument is the Composer, and the second must be
 * a non-null Integer. Each variant passes its own constant mask to updateChangedFlags.
 */
package app.ui.content3;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import Qa.TextFieldState;
import Y1.NodeScreenKt;
import Y5.ProfileEditScreenKt;
import Y5.TicketComposables;
import a1.NodeState;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRendererLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2, and it selects the branch in invoke.
     */
    public final int variant;
    public final Modifier modifier;
    public final State state;
    /**
     * Holds a NodeState in variant 0, a List in variant 1, and an app.callbacks2.TextFieldState in
     * variant 2.
     */
    public final Object content;
    /**
     * Holds a Qa.TextFieldState in variant 0, a LazyListState in variant 1, and an
     * app.callbacks2.TextFieldState in variant 2.
     */
    public final Object primaryValue;
    /**
     * Holds a Qa.TextFieldState in variant 0, the first Function1 callback in variant 1, and an
     * app.callbacks2.TextFieldState in variant 2.
     */
    public final Object secondaryValue;
    public final State extraState;
    /**
     * The three action fields hold Function0 values in variants 0 and 2 and Function1 values in
     * variant 1. The shared Function type lets one field carry either.
     */
    public final Function firstAction;
    public final Function secondAction;
    public final Function thirdAction;

    /**
     * Variant 0: mode, coordinates and actions become modifier, state and extraState. scrollBlock
     * and progress fill primaryValue and secondaryValue in that order.
     */
    public ContentRendererLambda(Modifier mode, State coordinates, NodeState nodeState, TextFieldState scrollBlock, TextFieldState progress, State actions, Function0 onEntering, Function0 onResume, Function0 onPause, int i) {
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
     * Variant 2: the parameter named modifier is a TextFieldState stored as content, and
     * selectedOption becomes extraState.
     */
    public ContentRendererLambda(Modifier eventRepository, State eventRepository2, app.callbacks2.TextFieldState modifier, State selectedOption, app.callbacks2.TextFieldState launchSingleTop, app.callbacks2.TextFieldState coordinates, Function0 actions, Function0 onEntering, Function0 onResume, int i) {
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
     * Variant 1, for TicketCardList. state and extraState take the two State arguments, and the
     * four Function1 callbacks fill secondaryValue and the three actions.
     */
    public ContentRendererLambda(Modifier mode, List elements, LazyListState contentPadding, State actions, State modeEnabled, Function1 color, Function1 capOptions, Function1 onEntering, Function1 onResume, int i) {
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
        // Each branch casts the fields to its own types, so a constructor that stored a different
        // type would cause a ClassCastException here.
        switch (this.variant) {
            case 0:
                NodeState nodeState = (NodeState) this.content;
                TextFieldState textFieldState = (TextFieldState) this.primaryValue;
                TextFieldState textFieldState2 = (TextFieldState) this.secondaryValue;
                Function0 noArgAction = (Function0) this.firstAction;
                Function0 noArgAction2 = (Function0) this.secondAction;
                Function0 noArgAction3 = (Function0) this.thirdAction;
                Composer $composer = (Composer) composer;
                ((Integer) changed).getClass();
                // The flag value comes from a constant, not from the changed argument.
                int i = RecomposeScopeImplKt.updateChangedFlags(102460465);
                NodeScreenKt.NodeScreen(this.modifier, this.state, nodeState, textFieldState, textFieldState2, this.extraState, noArgAction, noArgAction2, noArgAction3, $composer, i);
                return Unit.INSTANCE;
            case 1:
                List list = (List) this.content;
                LazyListState listState = (LazyListState) this.primaryValue;
                Function1 callback1 = (Function1) this.secondaryValue;
                Function1 callback12 = (Function1) this.firstAction;
                Function1 callback13 = (Function1) this.secondAction;
                Function1 callback14 = (Function1) this.thirdAction;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(27655);
                // The four Function1 callbacks reach TicketCardList in the order the variant 1
                // constructor took them: color, capOptions, onEntering, onResume.
                TicketComposables.TicketCardList(this.modifier, list, listState, this.state, this.extraState, callback1, callback12, callback13, callback14, composer2, i2);
                return Unit.INSTANCE;
            // Variant 2 lands here, because no constructor sets any value other than 0, 1 or 2.
            default:
                app.callbacks2.TextFieldState textFieldState3 = (app.callbacks2.TextFieldState) this.content;
                app.callbacks2.TextFieldState textFieldState4 = (app.callbacks2.TextFieldState) this.primaryValue;
                app.callbacks2.TextFieldState textFieldState5 = (app.callbacks2.TextFieldState) this.secondaryValue;
                Function0 noArgAction4 = (Function0) this.firstAction;
                Function0 noArgAction5 = (Function0) this.secondAction;
                Function0 noArgAction6 = (Function0) this.thirdAction;
                Composer $composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(115043761);
                // ProfileEditScreen takes extraState between the first and second text fields,
                // whereas NodeScreen takes it after both.
                ProfileEditScreenKt.ProfileEditScreen(this.modifier, this.state, textFieldState3, this.extraState, textFieldState4, textFieldState5, noArgAction4, noArgAction5, noArgAction6, $composer2, i3);
                return Unit.INSTANCE;
        }
    }
}
