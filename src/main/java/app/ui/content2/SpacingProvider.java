/*
 * Computes a Dp from a live item count on every invocation: density per item plus spacing between
 * items, with the count capped at 5. The result is boxed through Dp's mangled box-impl member.
 */
package app.ui.content2;

import androidx.compose.runtime.State;

import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;

public final class SpacingProvider implements Function0 {
		public final float density;
		public final State itemCountState;
		public final float spacing;

	public SpacingProvider(float density, State itemCountState, float spacing) {
		this.density = density;
		this.itemCountState = itemCountState;
		this.spacing = spacing;
	}

	@Override
	public final Object invoke() {
		// Both count and remaining end up as the item count capped at 5. For example, 3 items with
		// density 8 and spacing 4 give 24 + 4*2 = 32, and 7 items give 40 + 4*4 = 56.
		int count = Math.min(((Number)this.itemCountState.getValue()).intValue(), 5);
		float totalSpacing = density * count;
		int remaining = 5;
		int current = ((Number)this.itemCountState.getValue()).intValue();
		if (current <= 5) {
			remaining = current;
		}

		// With zero items, remaining - 1 is -1, so the result is minus spacing.
		float totalHeight = totalSpacing + spacing * (float)(remaining - 1);
		return invokeMangled(null, Dp.class, "box-impl", totalHeight);
	}
    // Kotlin mangles members whose signature has an inline class (Color, TextUnit), so Java cannot
    // name them and reaches them reflectively.
    private static Object invokeMangled(Object target, Class<?> owner, String name, Object... args) {
        // The lookup goes by name and argument count; the float is boxed on the way in, and any
        // reflective failure becomes IllegalStateException.
        try {
            for (java.lang.reflect.Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(owner.getName() + "." + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
