/*
 * Captures a modifier, an index, a size and an offset, and replays
 * ComponentFactories.ShowPaddedImage with them when Compose invokes it.
 */
package app.ui.content2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.ui2.ComponentFactories;

import kotlin.Unit;

public final class LabelContentLambda implements Function2 {
		public final Modifier modifier;
		public final int index;
		public final float size;
		public final long offset;

	public LabelContentLambda(Modifier modifier, int index, float size, long offset, int flags) {
		this.modifier = modifier;
		this.index = index;
		this.size = size;
		this.offset = offset;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer $composer = (Composer) composerArg;
		((Number)changedArg).intValue();
		// The changed bits come from the fixed value 385. ShowPaddedImage takes its arguments in a
		// different order from the fields: size, index, $changed, offset, composer, modifier.
		int $changed = RecomposeScopeImplKt.updateChangedFlags(385);
		ComponentFactories.ShowPaddedImage(this.size, this.index, $changed, this.offset, $composer, this.modifier);
		return Unit.INSTANCE;
	}
}
