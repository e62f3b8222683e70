/*
 * Builds two lookup tables that map enum ordinals to fixed case numbers, so that switches over
 * MediaType and SelectionMode can branch on stable small ints. Each table is sized to its enum's
 * current constants, and any slot left unset stays 0.
 */
package app.imagepicker.wiring;

import app.imagepicker.model.MediaType;
import ui.options.SelectionMode;

public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$app$imagepicker$model$MediaType;
    public static final int[] $SwitchMap$app$imagepicker$model$SelectionMode;

    static {
        int[] iArr = new int[MediaType.values().length];
        // Each write is guarded against NoSuchFieldError, so a constant missing at runtime leaves
        // its slot at 0 instead of failing class initialization.
        try {
            iArr[MediaType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[MediaType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[MediaType.IMAGE_AND_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$imagepicker$model$MediaType = iArr;
        int[] iArr2 = new int[SelectionMode.values().length];
        try {
            iArr2[SelectionMode.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr2[SelectionMode.MULTI.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$imagepicker$model$SelectionMode = iArr2;
    }
}
