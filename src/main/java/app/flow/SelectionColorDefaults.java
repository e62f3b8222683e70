/*
 * Holds the default selection colors and a composition local for them. The background is the
 * handle color copied at 0.4 alpha, so both colors change together if the base color changes. The
 * local's default comes from DefaultFactory(8).
 */
package app.flow;

import defaults.DefaultFactory;
import graphics.BorderStyle;
import graphics.ColorValue;
import runtime.StaticLocal;

public abstract class SelectionColorDefaults {
    public static final StaticLocal LOCAL_SELECTION_COLORS = new StaticLocal(new DefaultFactory(8));
    public static final SelectionColors DEFAULT_SELECTION_COLORS;

    static {
        long jd = BorderStyle.fromArgb(4282550004L);
        DEFAULT_SELECTION_COLORS = new SelectionColors(jd, ColorValue.copyWithAlpha(jd, 0.4f, 14));
    }
}
