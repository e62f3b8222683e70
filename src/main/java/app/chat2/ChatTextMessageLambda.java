/*
 * Composable lambda that renders a captured string with one of three renderers picked by kind:
 * AgendaListComposables for 0, SectionTexts for 1 and ChatComponentsKt otherwise.
 */
package app.chat2;

import app.ui.SectionTexts;
import app.ui2.AgendaListComposables;
import app.ui2.ChatComponentsKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatTextMessageLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;

    /**
     * The changed argument is dropped; only text and kind are kept.
     */
    public ChatTextMessageLambda(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AgendaListComposables.render(this.text, composer, changed);
                break;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SectionTexts.render(this.text, composer, changed);
                break;
            }
            // Any kind other than 0 or 1, negatives included, lands here.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatComponentsKt.render(this.text, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
