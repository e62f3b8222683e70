/*
 * Zero-argument function whose behaviour is fixed by kind at construction: the two-string
 * constructor makes invoke build a width Modifier that depends on whether both strings are
 * present, and the spotlight constructor makes it return a float read from a State, gated by a
 * range check on the spotlight position. The fields left and right hold different types per kind
 * and are cast back in the matching branch.
 */
package app.lazy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;

import app.spotlight.SpotlightViewState;

public final class LazyItemPadding implements Function0 {
    /**
     * 0 from the two-string constructor, 1 from the spotlight one; any value other than 0 takes
     * the spotlight branch.
     */
    public final int kind;
    public final Object left;
    public final float paddingDp;
    public final Object right;

    public LazyItemPadding(float paddingDp, SpotlightViewState left, State right) {
        this.kind = 1;
        this.paddingDp = paddingDp;
        this.left = left;
        this.right = right;
    }

    public LazyItemPadding(String t1, String t2, float paddingDp) {
        this.kind = 0;
        this.left = t1;
        this.right = t2;
        this.paddingDp = paddingDp;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    String first = (String) left;
                    String second = (String) right;
                    Modifier modifier = Modifier.Companion;
                    // Both strings must be non-null and not blank, and otherwise the
                    // fallback modifier from fillMaxWidth is returned.
                    return first != null && !kotlin.text.StringsKt.isBlank(first) && second != null && !kotlin.text.StringsKt.isBlank(second)
                            ? invokeMangled(null, SizeKt.class, "widthIn-VpY3zN4$default", SizeKt.wrapContentWidth(modifier, Alignment.Companion.getCenterHorizontally(), false),
                            0.0F, paddingDp, 1, null) : SizeKt.fillMaxWidth(modifier, 1.0F);
                }
            default:
                {
                    SpotlightViewState state = (SpotlightViewState) left;
                    State value = (State) right;
                    // Rounded to the nearest int; paddingDp 120.6 gives a limit of 121, and NaN
                    // makes roundToInt throw.
                    int limit = kotlin.math.MathKt.roundToInt(paddingDp);
                    // Lower 32 bits of the packed size value.
                    int height = (int) (((Long) invokeMangled(state.getPosition().getValue(), IntOffset.class, "unbox-impl")) & 0xffffffffL);
                    // The int cast reads the low bits as signed, so they must land in [0, limit):
                    // with limit 121, a value of 50 returns the State's float, while 121 or a
                    // negative value returns 0.
                    return height >= 0 && height < limit ? ((Number) value.getValue()).floatValue() : 0.0F;
                }
        }
    }

    // Kotlin mangles members whose signature has an inline class (Dp, IntOffset), so Java cannot
    // name them and reaches them reflectively.
    private static Object invokeMangled(Object target, Class<?> owner, String name, Object... args) {
        try {
            for (java.lang.reflect.Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    // Runs the first public method with that name and argument count; target is
                    // null for the static helpers used here, and boxed Float and Integer arguments
                    // are unboxed by reflection.
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(owner.getName() + "." + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
