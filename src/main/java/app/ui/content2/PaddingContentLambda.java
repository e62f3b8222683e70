/*
 * Captures the arguments of ScrollIndicator's renderIndicator member, two State objects among
 * them, and replays it when Compose invokes this Function2. Because that member's name is mangled,
 * invoke reaches it through invokeMangled, which finds it by name and argument count at call time.
 */
package app.ui.content2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

import app.ui2.ScrollIndicator;

import kotlin.Unit;

public final class PaddingContentLambda implements Function2 {
		public final Modifier modifier;
		public final State itemCountState;
		public final State offsetState;
		public final float width;
		public final Shape shape;
		public final float elevation;
		public final long startOffset;
		public final long endOffset;

	public PaddingContentLambda(Modifier modifier, State itemCountState, State offsetState, float width, Shape shape, float elevation, long startOffset, long endOffset, int flags) {
		this.modifier = modifier;
		this.itemCountState = itemCountState;
		this.offsetState = offsetState;
		this.width = width;
		this.shape = shape;
		this.elevation = elevation;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer $composer = (Composer) composerArg;
		((Number)changedArg).intValue();
		// The changed bits come from the fixed value 27703, and a literal 0 follows $changed as
		// the last of the eleven arguments.
		int $changed = RecomposeScopeImplKt.updateChangedFlags(27703);
		invokeMangled(ScrollIndicator.INSTANCE, ScrollIndicator.class, "renderIndicator-CY5OxiY", this.modifier, this.itemCountState, this.offsetState, this.width, this.shape, this.elevation, this.startOffset, this.endOffset, $composer, $changed, 0);
		return Unit.INSTANCE;
	}

	// Kotlin mangles members whose signature has an inline class (Dp, Color), so Java cannot
	// name them and reaches them reflectively.
	private static Object invokeMangled(Object target, Class<?> owner, String name, Object... args) {
		// The lookup matches on name and parameter count only and takes the first public method
		// found, inherited or static ones included. Primitives in args arrive boxed and
		// Method.invoke unboxes them. A missing method, an access failure or an exception thrown
		// by the target each surface as IllegalStateException.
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
