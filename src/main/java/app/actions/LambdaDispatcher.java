/*
 * Stores the arguments for one of seven screen-drawing calls and makes that call later, when
 * invoke receives a Composer. Each constructor fixes variant and fills the shared Object slots
 * primary, secondary, tertiary and extra, plus state and action. invoke switches on variant, casts
 * each slot back to the type that constructor stored, and passes a fixed constant through
 * ComposerUtils.changedFlags as the last argument. Nothing is reassigned after construction, so
 * the same instance can be invoked repeatedly.
 */
package app.actions;

import app.functions.Callback1;
import app.functions.Callback2;
import app.functions.NoArgAction;

import app.compose.ComposeState;
import app.compose.Composer;
import app.compose.ComposerUtils;
import app.compose.MutableState;

import app.modifiers.Modifier2;

import app.graphics.Color2;

import app.nodes.NodeState;

import app.content.TextFieldState;

import app.ui.ComposeScreens;
import app.ui.UserLinksDialog;

import app.ui2.FavouritesSection;
import app.ui2.SearchFieldComposables;

import app.settings.SettingsScreensKt;

import com.bumptech.glide.f_2;

import java.util.List;

import app.lang.Unit;

public final class LambdaDispatcher implements Callback2 {
    /**
     * Selects the branch in invoke. Values 0 to 5 each name one call. Every other value goes to
     * the default branch, including any value other than 2 given to the List constructor.
     */
    public final int variant;
    /**
     * The Object-typed slots hold different types per variant. The constructor that set variant
     * decides what each slot holds, and invoke must cast with those same types.
     */
    public final Object secondary;
    public final ComposeState state;
    public final Object primary;
    public final Object tertiary;
    public final Object extra;
    public final NoArgAction action;

    /**
     * Builds variant 4, and the trailing int is not stored. Here extra holds an Integer rather
     * than an action.
     */
    public LambdaDispatcher(MutableState secondary, MutableState state, Modifier2 modifier, MutableState tertiary, Integer extra, NoArgAction action, int ignored) {
        this.variant = 4;
        this.secondary = secondary;
        this.state = state;
        this.primary = modifier;
        this.tertiary = tertiary;
        this.extra = extra;
        this.action = action;
    }

    public LambdaDispatcher(ComposeState state, ComposeState primary, ComposeState secondary, ComposeState tertiary, NoArgAction action, ComposeState extra, int ignored) {
        this.variant = 3;
        this.state = state;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.action = action;
        this.extra = extra;
    }

    public LambdaDispatcher(Modifier2 modifier, ComposeState state, ComposeState secondary, NoArgAction action, NoArgAction extra, ComposeState tertiary, int ignored) {
        this.variant = 5;
        this.primary = modifier;
        this.state = state;
        this.secondary = secondary;
        this.action = action;
        this.extra = extra;
        this.tertiary = tertiary;
    }

    public LambdaDispatcher(Modifier2 modifier, ComposeState state, Color2 secondary, Color2 tertiary, NoArgAction action, NoArgAction extra, int ignored) {
        this.variant = 1;
        this.primary = modifier;
        this.state = state;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.action = action;
        this.extra = extra;
    }

    /**
     * This is the only constructor that takes variant from the caller. With 2, the stored List and
     * Callback1 reach UserLinksContent. Any other value reaches the default branch, which casts
     * secondary to Color2 and tertiary to Callback1.
     */
    public LambdaDispatcher(Modifier2 modifier, ComposeState state, List list, NoArgAction action, Callback1 callback, NoArgAction extra, int ignored, int variant) {
        this.variant = variant;
        this.primary = modifier;
        this.state = state;
        this.secondary = list;
        this.action = action;
        this.tertiary = callback;
        this.extra = extra;
    }

    public LambdaDispatcher(Modifier2 modifier, TextFieldState secondary, ComposeState state, NodeState tertiary, NoArgAction action, NoArgAction extra, int ignored) {
        this.variant = 0;
        this.primary = modifier;
        this.secondary = secondary;
        this.state = state;
        this.tertiary = tertiary;
        this.action = action;
        this.extra = extra;
    }

    @Override // app.functions.Callback2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer, or the cast or the getClass() call
        // throws. The Integer's value is not read further.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                ComposeScreens.emailEntryScreen((Modifier2) this.primary, (TextFieldState) this.secondary, this.state, (NodeState) this.tertiary, this.action, (NoArgAction) this.extra, composer, ComposerUtils.changedFlags(221617));
                break;
            case 1:
                SettingsScreensKt.SettingsContent((Modifier2) this.primary, this.state, (Color2) this.secondary, (Color2) this.tertiary, this.action, (NoArgAction) this.extra, composer, ComposerUtils.changedFlags(224689));
                break;
            case 2:
                UserLinksDialog.UserLinksContent((Modifier2) this.primary, this.state, (List) this.secondary, this.action, (Callback1) this.tertiary, (NoArgAction) this.extra, composer, ComposerUtils.changedFlags(224305));
                break;
            case 3:
                // Unlike the other branches, state is the first argument here, and primary holds a
                // ComposeState rather than a Modifier2.
                FavouritesSection.FavouritesContent(this.state, (ComposeState) this.primary, (ComposeState) this.secondary, (ComposeState) this.tertiary, this.action, (ComposeState) this.extra, composer, ComposerUtils.changedFlags(1));
                break;
            case 4:
                // The slots are passed out of field order: secondary and state first, then
                // primary, tertiary, extra and action. This matches the parameter order of the
                // variant-4 constructor.
                SearchFieldComposables.SearchTextField((MutableState) this.secondary, (MutableState) this.state, (Modifier2) this.primary, (MutableState) this.tertiary, (Integer) this.extra, this.action, composer, ComposerUtils.changedFlags(385));
                break;
            case 5:
                SettingsScreensKt.AnimatedTopBar((Modifier2) this.primary, this.state, (ComposeState) this.secondary, this.action, (NoArgAction) this.extra, (ComposeState) this.tertiary, composer, ComposerUtils.changedFlags(1));
                break;
            default:
                f_2.a((Modifier2) this.primary, this.state, (Color2) this.secondary, this.action, (Callback1) this.tertiary, (NoArgAction) this.extra, composer, ComposerUtils.changedFlags(224689));
                break;
        }
        // invoke always returns Unit.INSTANCE, whichever branch ran.
        return Unit.INSTANCE;
    }
}
