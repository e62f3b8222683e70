/*
 * Composable lambda that renders a message either with TimelineComposables or as a meeting card,
 * chosen by kind, and passes the captured click handler through.
 */
package app.chat2;

import app.ui2.MeetingCards;
import app.ui2.TimelineComposables;
import kotlin.Unit;
import app.chat.items.MessageUiModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatBubbleSwitch implements Function2 {
    public final int kind;
    public final MessageUiModel message;
    public final Function1 onClick;

    /**
     * The changed argument is accepted but not stored; the flags given to the renderer are
     * recomputed on each call.
     */
    public ChatBubbleSwitch(MessageUiModel message, Function1 onClick, int changed, int kind) {
        this.kind = kind;
        this.message = message;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TimelineComposables.render(message, onClick, composer, changed);
                break;
            }
            // Any kind other than 0, negatives included, falls through to MeetingCards.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                MeetingCards.render(message, onClick, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
