/*
 * Defers one of nine drawing calls and chooses it by variant when invoke runs; each call takes a
 * Modifier2, a NoArgAction and a Composer. Most branches fold value into the flags as value | 1.
 * Variant 1 instead passes value as an ordinary first argument and uses fixed flags.
 */
package app.actions;

import app.functions.Callback2;
import app.functions.NoArgAction;

import app.compose.Composer;
import app.compose.ComposerUtils;

import app.modifiers.Modifier2;

import app.ui.BoxRenderer;
import app.ui.CloseBarComposables;
import app.ui.ColorUtils;
import app.ui.ColumnRenderer;

import app.ui2.BackTopBar;
import app.ui2.MeetingsScreens;

import app.permissions.UserProgressKt;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.M1_2;

import app.lang.Unit;

public final class ScopeDispatcher implements Callback2 {
    public final int variant;
    public final int value;
    public final Modifier2 modifier;
    public final NoArgAction action;

    /**
     * This constructor always builds variant 1, so value reaches DidNotReceiveEmailContent
     * directly. The trailing int is not stored.
     */
    public ScopeDispatcher(int value, Modifier2 modifier, NoArgAction action, int ignored) {
        this.variant = 1;
        this.value = value;
        this.modifier = modifier;
        this.action = action;
    }

    @Override // app.functions.Callback2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // obj must be a Composer and obj2 a non-null Integer. Only the null check and type check
        // are applied to obj2.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                // Setting the low bit leaves odd values alone and adds one to even ones: value 6
                // gives 7, value 7 stays 7, and value 0 gives 1.
                ColumnRenderer.render(this.modifier, this.action, composer, ComposerUtils.changedFlags(this.value | 1));
                break;
            case 1:
                ColorUtils.DidNotReceiveEmailContent(this.value, this.modifier, this.action, composer, ComposerUtils.changedFlags(1));
                break;
            case 2:
                UserProgressKt.BackButton(this.modifier, this.action, composer, ComposerUtils.changedFlags(this.value | 1));
                break;
            case 3:
                CloseBarComposables.CloseBar(this.modifier, this.action, composer, ComposerUtils.changedFlags(this.value | 1));
                break;
            case 4:
                MeetingsScreens.NoConnectionsContent(this.modifier, this.action, composer, ComposerUtils.changedFlags(this.value | 1));
                break;
            case 5:
                BackTopBar.BackTopBarContent(this.modifier, this.action, composer, ComposerUtils.changedFlags(this.value | 1));
                break;
            case 6:
                C1_2.a(this.modifier, this.action, composer, ComposerUtils.changedFlags(this.value | 1));
                break;
            case 7:
                M1_2.a(this.modifier, this.action, composer, ComposerUtils.changedFlags(this.value | 1));
                break;
            default:
                // Reached for every variant outside 0 to 7, for example 8 or -1.
                BoxRenderer.render(this.modifier, this.action, composer, ComposerUtils.changedFlags(this.value | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Lets the caller pick any variant. With 1, the stored value goes to DidNotReceiveEmailContent
     * unchanged instead of into the flags.
     */
    public ScopeDispatcher(Modifier2 modifier, NoArgAction action, int value, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.action = action;
        this.value = value;
    }
}
