/*
 * Zero-argument reader whose kind selects what to derive from one held state, read at call time.
 * Kinds 0 and 1 copy an offset, and kind 2 and the default map a number to a dp of 0 or 0.5. Kinds
 * 3 to 11 read spotlight and tutorial fields, and kind 12 builds a size from bounds. Kind 13 picks
 * an int from a boolean, kind 14 returns a list size, and kind 15 tests a toast's swipe side.
 */
package app.flow;

import animation.Vector2;

import geometry.Bounds;
import geometry.OffsetValue;
import geometry.SizeValue;

import kotlin.jvm.functions.Function0;

import runtime.ComposeState;

import app.swipe.Side;

import toast.Toast;

import tutorial.SpotlightData;
import tutorial.Tutorial;

import units.DpValue;

import java.util.List;

public final class StateReader implements Function0 {
    public final int kind;
    public final ComposeState state;

    public StateReader(ComposeState composeState, int i) {
        this.kind = i;
        this.state = composeState;
    }

    public final Object invoke() {
        float f;
        int i = this.kind;
        ComposeState composeState = this.state;
        int i2 = 0;
        switch (i) {
            case 0:
                // Wraps the packed long in a new OffsetValue instead of returning the stored
                // instance.
                return new OffsetValue(((OffsetValue) composeState.getValue()).packed);
            case 1:
                Vector2 unspecified = SelectionDefaults.UNSPECIFIED_OFFSET;
                return new OffsetValue(((OffsetValue) composeState.getValue()).packed);
            case 2:
                // Any nonzero number, including a negative value or NaN, gives 0.5. Only zero, or
                // negative zero, gives 0.
                if (((Number) composeState.getValue()).floatValue() != 0.0f) {
                    f = 0.5f;
                } else {
                    f = 0.0f;
                }
                return new DpValue(f);
            case 3:
                return ((SpotlightData) composeState.getValue()).tutorialType;
            case 4:
                return ((SpotlightData) composeState.getValue()).rect;
            case 5:
                return ((Tutorial) composeState.getValue()).getBackgroundAlpha();
            case 6:
                return ((Tutorial) composeState.getValue()).getTargetShape();
            case 7:
                return new DpValue(((Tutorial) composeState.getValue()).getTooltipHorizontalSpacing());
            case 8:
                return ((Tutorial) composeState.getValue()).getContent();
            case 9:
                return ((Tutorial) composeState.getValue()).getTooltipShape();
            case 10:
                return ((Tutorial) composeState.getValue()).getTitle();
            case 11:
                return ((Tutorial) composeState.getValue()).getShowIndicator();
            case 12:
                // A null bounds gives 0 for both sides. For example, left 10, right 50, top 5 and
                // bottom 25 yield width 40 and height 20.
                Bounds bounds = (Bounds) composeState.getValue();
                float f2 = 0.0f;
                float f3 = bounds != null ? bounds.right - bounds.left : 0.0f;
                Bounds bounds2 = (Bounds) composeState.getValue();
                if (bounds2 != null) {
                    f2 = bounds2.bottom - bounds2.top;
                }
                // Width in the high and height in the low 32 bits.
                return new SizeValue((((long) Float.floatToRawIntBits(f3)) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L));
            case 13:
                // false and true pick between two fixed integer constants, which are returned
                // boxed.
                if (!((Boolean) composeState.getValue()).booleanValue()) {
                    i2 = 2131821166;
                } else {
                    i2 = 2131821170;
                }
                return Integer.valueOf(i2);
            case 14:
                return Integer.valueOf(((List) composeState.getValue()).size());
            case 15:
                // True only for Side.Right; any other side gives false.
                return Boolean.valueOf(((Toast) composeState.getValue()).swipeDirection == Side.Right);
            default:
                // Any kind not listed gets the same rule as kind 2.
                if (((Number) composeState.getValue()).floatValue() != 0.0f) {
                    f = 0.5f;
                } else {
                    f = 0.0f;
                }
                return new DpValue(f);
        }
    }
}
