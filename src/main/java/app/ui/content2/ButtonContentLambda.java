/*
 * Captures the arguments of an ExpandableButton.show call and replays them, with the composer it
 * is given, each time Compose invokes it as a Function2.
 */
package app.ui.content2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui2.ExpandableButton;

import kotlin.Unit;

public final class ButtonContentLambda implements Function2 {
		public final Modifier modifier;
		public final int count;
		public final float weight;
		public final long duration;
		public final boolean expanded;
		public final Function0 content;

	public ButtonContentLambda(Modifier modifier, int count, float weight, long duration, boolean expanded, Function0 content, int flags) {
		this.modifier = modifier;
		this.count = count;
		this.weight = weight;
		this.duration = duration;
		this.expanded = expanded;
		this.content = content;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer $composer = (Composer) composerArg;
		((Number)changedArg).intValue();
		// $changed is built from the constant 1, not from a captured value, and
		// ExpandableButton.show takes no default-flags argument.
		int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
		ExpandableButton.show(this.modifier, this.count, this.weight, this.duration, this.expanded, this.content, $composer, $changed);
		return Unit.INSTANCE;
	}
}
