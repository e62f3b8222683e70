/*
 * Packages the arguments of a ShapePickerDialog.ShowLabeledIcon call, including a TextStyle, a
 * Shape and a click callback, and replays them as a Function2 of a Composer and an int. The int is
 * only checked to be a Number and is then dropped.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.ShapePickerDialog;

public final class IconButtonComposable implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final float weight;
    /**
     * The field alignment holds a TextStyle and textStyle holds a Shape. The call passes them by
     * position in that order.
     */
    public final TextStyle alignment;
    public final Shape textStyle;
    public final Function0 onClick;
    public final int changed;
    public final int changedTwo;

    public IconButtonComposable(Modifier modifier, int count, float weight, TextStyle alignment, Shape textStyle, Function0 onClick, int changed, int changedTwo) {
        this.modifier = modifier;
        this.count = count;
        this.weight = weight;
        this.alignment = alignment;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        int changedFlags;
        composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the first mask is normalised, with bit 0 set. changedTwo reaches ShowLabeledIcon
        // exactly as stored, whereas ButtonLayoutComposable also normalises its second mask.
        changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ShapePickerDialog.ShowLabeledIcon(modifier, count, weight, alignment, textStyle, onClick, composer, changedFlags, changedTwo);
        return Unit.INSTANCE;
    }
}
