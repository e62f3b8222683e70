/*
 * Composable lambda that renders a message item with AgendaScreens when kind is 0 and with
 * ConnectionCards for any other kind.
 */
package app.chat2;

import app.ui2.AgendaScreens;
import app.ui2.ConnectionCards;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.chat.items.MessageUiModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatImageSwitch implements Function2 {
    public final int kind;
    public final MessageUiModel item;

    /**
     * The changed argument is ignored; only the item and kind are kept.
     */
    public ChatImageSwitch(MessageUiModel message, int changed, int kind) {
        this.kind = kind;
        this.item = message;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AgendaScreens.render(item, composer, changed);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ConnectionCards.render(item, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
