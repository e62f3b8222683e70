/*
 * Draws one icon for iconRes inside a shimmer modifier that showShimmer switches on or off, or
 * skips when the composer has nothing to redo. The first invoke argument is the composer and the
 * second carries the change flags.
 */
package app.actions2;

import app.functions.Callback2;
import app.ui2.ComposablesKt;
import graphics.ColorValue;
import lang.Unit;
import app.agenda.ui.ImageKt;
import modifiers.Modifier;
import modifiers.ModifierCompanion;
import resources.FilterTypeMapper;
import runtime.Composer;
import runtime.ComposerImpl;

public final class IconLambda implements Callback2 {
    public final boolean showShimmer;
    public final int iconRes;

    public IconLambda(int iconRes, boolean showShimmer) {
        this.showShimmer = showShimmer;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(
            Object object,
            Object object2) {

        Composer $composer = (Composer) object;
        // Skips only when the low two flag bits equal 2 and the composer is skipping. For example,
        // flags 2 while skipping jump to the group end, while flags 3 always draw.
        if ((((Number) object2).intValue() & 3) == 2 &&
                ((ComposerImpl) $composer).getSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        } else {
            float size = 22;
            Modifier iconModifier;
            iconModifier = ComposablesKt.shimmer(
                    androidx.compose.foundation.layout.c_2.m(
                            ModifierCompanion.INSTANCE,
                            size
                    ),
                    showShimmer,
                    0.0f,
                    null,
                    14
            );
            ImageKt.DrawImage(
                    FilterTypeMapper.map(iconRes, $composer, 0),
                    null,
                    iconModifier,
                    ColorValue.Unspecified,
                    $composer,
                    3120,
                    0
            );
        }
        return Unit.INSTANCE;
    }
}
