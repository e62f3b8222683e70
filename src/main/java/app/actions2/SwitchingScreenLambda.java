/*
 * Wraps a modifier and a ComposableLambda content block. On invoke, it passes them to one of seven
 * composables picked by kind: HeaderSection, CenteredColumnContent, TicketContainer,
 * TicketBottomSheet, render, ResolveContentHost, and ProvideStateContent for any other kind. Each
 * call gets the composer cast from the first invoke argument.
 */
package app.actions2;

import app.functions.Callback2;
import app.ui.LoginScreenKt;
import app.ui.ProfileComposablesKt;
import app.ui.TextSelectionUtilsKt;
import app.ui.TicketComposablesKt;
import lambdas.ComposableLambda;
import lang.Unit;
import modifiers.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;
import status.StatusComposablesKt;

public final class SwitchingScreenLambda implements Callback2{
    /**
     * Neither field is read or changed here; both are handed over as given.
     */
    public final Modifier modifier;
    public final ComposableLambda content;
    public final int changed;
    public final int kind;

    /**
     * Stores kind as given, so values 0 to 5 select a specific composable and any other value
     * selects ProvideStateContent.
     */
    public SwitchingScreenLambda(Modifier modifier, ComposableLambda content, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    /**
     * This overload takes changed before content and always stores kind 0, whatever kind is
     * passed. Objects built through it therefore always render HeaderSection.
     */
    public SwitchingScreenLambda(Modifier modifier, int changed, ComposableLambda products, int kind) {
        this.kind = 0;
        this.modifier = modifier;
        this.changed = changed;
        this.content = products;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        int kind = this.kind;
        Composer $composer = (Composer) object;
        ((Number) object2).intValue();
        {
            switch (kind){
                case 0 -> {
                    // Kind 0 differs from the others: the stored changed goes in as
                    // HeaderSection's second argument, and the flags come from the constant 385
                    // through updateChangedFlags.
                    LoginScreenKt.HeaderSection(
                            modifier,
                            changed,
                            content,
                            $composer,
                            ComposerUtils.updateChangedFlags(385));
                }
                case 1 -> {
                    // Kinds 1 to 5 and the default pass changed with its lowest bit set through
                    // updateChangedFlags, so changed 4 becomes 5 before the update.
                    TextSelectionUtilsKt.CenteredColumnContent(
                            modifier,
                            content,
                            $composer,
                            ComposerUtils.updateChangedFlags(changed | 1)
                    );
                }
                case 2 -> {
                    TicketComposablesKt.TicketContainer(
                            modifier,
                            content,
                            $composer,
                            ComposerUtils.updateChangedFlags(changed | 1)
                    );
                }
                case 3 -> {
                    TicketComposablesKt.TicketBottomSheet(
                            modifier,
                            content,
                            $composer,
                            ComposerUtils.updateChangedFlags(changed | 1)
                    );
                }
                case 4 -> {
                    StatusComposablesKt.render(
                            modifier,
                            content,
                            $composer,
                            ComposerUtils.updateChangedFlags(changed | 1)
                    );
                }
                case 5 -> {
                    ProfileComposablesKt.ResolveContentHost(
                                        modifier,
                                        content,
                                        $composer,
                                        ComposerUtils.updateChangedFlags(changed | 1)
                    );
                    }
                default -> {
                    ProfileComposablesKt.ProvideStateContent(
                            modifier,
                            content,
                            $composer,
                            ComposerUtils.updateChangedFlags(changed | 1)
                    );
                }
            }
        }
        return Unit.INSTANCE;
    }
}
