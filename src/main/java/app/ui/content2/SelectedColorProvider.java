package app.ui.content2;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function0;

/** @noinspection DataFlowIssue*/
public final class SelectedColorProvider implements Function0 {
	public final long trueColor;
	public final long falseColor;
	public final Function0 condition;

	public SelectedColorProvider(Function0 condition, long trueColor, long falseColor) {
		this.condition = condition;
		this.trueColor = trueColor;
		this.falseColor = falseColor;
	}

	@Override
	public final Object invoke() {
		// The condition must return a Boolean; a null return fails on unboxing.
		long selected = ((Boolean)this.condition.invoke()) ? trueColor : falseColor;
		// Each call wraps the chosen color in a new boxed Color.
		return invokeMangled(null, Color.class, "box-impl", selected);
	}
    // Kotlin mangles members whose signature has an inline class (Color, TextUnit), so Java cannot
    // name them and reaches them reflectively.
    private static Object invokeMangled(Object target, Class<?> owner, String name, Object... args) {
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