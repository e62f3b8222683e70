/*
 * Composable content lambda that draws one bubble through BubbleLayout.bubble, using the enabled
 * flag, modifier, text style and alignment value captured at construction.
 */
package app.chat2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import app.chat.spacing.AlignmentValue;
import app.agenda.ui.BubbleLayout;
import app.agenda.ui.TextStyleHolder;

public final class ChatBubbleContent implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final j0.k modifier;
    public final TextStyleHolder textStyle;
    public final AlignmentValue shape;

    public ChatBubbleContent(boolean enabled, j0.k modifier, TextStyleHolder textStyleHolder, AlignmentValue alignmentValue) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.textStyle = textStyleHolder;
        this.shape = alignmentValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of the changed argument equal 2 and the composer reports that it
        // is skipping, the group is skipped and nothing is drawn; otherwise the bubble is emitted.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Both float arguments are 0.0f, and the flags value is a fixed constant rather than one
        // derived from changedArg.
        BubbleLayout.INSTANCE.bubble(enabled, modifier, textStyle, shape, 0.0f, 0.0f, composer, 12582960);
        return Unit.INSTANCE;
    }
}
