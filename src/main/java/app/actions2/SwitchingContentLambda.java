/*
 * Renders PerformanceSection with the stored states and action, and skips when the composer
 * reports no work. Kind chooses between two fixed pairs of int arguments: kind 0 uses one pair and
 * every other kind uses the other. The modifier argument is always null and the flags are always
 * 0.
 */
package app.actions2;

import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui.PerformanceSectionKt;
import lang.Unit;
import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerImpl;

public final class SwitchingContentLambda implements Callback2{
    public final ComposeState primary;
    public final ComposeState secondary;
    public final NoArgAction action;

    /**
     * The parameter order is kind, primary, action, secondary, which differs from the field order,
     * so action is the third argument.
     */
    public SwitchingContentLambda(int kind, ComposeState primary, NoArgAction action, ComposeState secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.action = action;
    }

    public final int kind;

    @Override
    public final Object invoke(Object object, Object object2) {

        Composer $composer = (Composer) object;
        switch (kind){
            case 0 -> {
                // Skips only when the low two bits of the second argument equal 2 and the composer
                // is skipping. For example, flags 2 while skipping jump to the group end, while
                // flags 0 render.
                if ((((Number) object2).intValue() & 3) == 2 &&
                        ((ComposerImpl) $composer).getSkipping()) {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                } else {
                    PerformanceSectionKt.PerformanceSection(
                            primary,
                            2131821132,
                            2131821135,
                            null,
                            secondary,
                            action,
                            $composer,
                            0);
                }
            }
            default -> {
                if ((((Number) object2).intValue() & 3) == 2 &&
                        ((ComposerImpl) $composer).getSkipping()) {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                } else {
                    PerformanceSectionKt.PerformanceSection(
                            primary,
                            2131821133,
                            2131821136,
                            null,
                            secondary,
                            action,
                            $composer,
                            0);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
