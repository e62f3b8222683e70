/*
 * Shared selection animation constants: an unspecified offset vector of two NaNs, a value
 * converter built from two lambdas, and an elevation config wrapping the packed default size.
 */
package app.flow;

import animation.AnimationConfig;
import animation.ValueConverter;
import animation.Vector2;

import geometry.OffsetValue;

import app.db.adapters.SessionQueryLambda;

public abstract class SelectionDefaults {
    public static final Vector2 UNSPECIFIED_OFFSET = new Vector2(Float.NaN, Float.NaN);
    public static final ValueConverter DEFAULT_SHAPE = new ValueConverter(new SessionQueryLambda(20), new SessionQueryLambda(21));
    /**
     * Packs the raw float bits of 0.01 into both 32-bit halves, giving an offset whose x and y are
     * both 0.01. The low half is masked so it cannot sign-extend.
     */
    public static final long DEFAULT_SIZE = (((long) Float.floatToRawIntBits(0.01f)) << 32) | (Float.floatToRawIntBits(0.01f) & 4294967295L);
    public static final AnimationConfig DEFAULT_ELEVATION;

    static {
        OffsetValue offsetValue = new OffsetValue(DEFAULT_SIZE);
        DEFAULT_ELEVATION = new AnimationConfig(offsetValue, 3);
    }
}
