/*
 * Captures the arguments of a DialogSection.FilledCard call, a ComposableLambdaImpl among them,
 * and replays that call each time Compose invokes it with a composer and a changed value.
 */
package app.ui.content2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui2.DialogSection;

import kotlin.Unit;

public final class ChipContentLambda implements Function2 {
		public final Modifier colors;
		public final long background;
		public final long contentColor;
		public final boolean enabled;
		public final Function0 onClick;
		public final ComposableLambdaImpl shape;
		public final int changedFlags;
		public final int defaultFlags;

	/**
	 * The arguments are stored in FilledCard's own order, so invoke forwards the fields one to
	 * one.
	 */
	public ChipContentLambda(Modifier colors, long background, long contentColor, boolean enabled, Function0 onClick, ComposableLambdaImpl shape, int changedFlags, int defaultFlags) {
		this.colors = colors;
		this.background = background;
		this.contentColor = contentColor;
		this.enabled = enabled;
		this.onClick = onClick;
		this.shape = shape;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer $composer = (Composer) composerArg;
		((Number)changedArg).intValue();
		// changedFlags with bit 0 set go through updateChangedFlags, and defaultFlags reaches
		// FilledCard as is, after $changed.
		int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		DialogSection.FilledCard(this.colors, this.background, this.contentColor, this.enabled, this.onClick, this.shape, $composer, $changed, this.defaultFlags);
		return Unit.INSTANCE;
	}
}
