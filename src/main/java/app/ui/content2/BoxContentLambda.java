/*
 * Captures every argument of a HeaderBar.show call so the call can run again as a Compose
 * Function2 taking a Composer and a changed value. The constructor only stores; invoke hands the
 * fields back, with the composer and recomputed flags, in HeaderBar.show's order.
 */
package app.ui.content2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.ui2.HeaderBar;

import kotlin.Unit;

public final class BoxContentLambda implements Function2 {
		public final Modifier modifier;
		public final String text;
		public final Integer label;
		public final long spacing;
		public final Modifier shape;
		public final TextStyle border;
		public final Function0 onClick;
		/**
		 * These are changed bits recorded at capture time, and invoke sets bit 0 of them before
		 * use.
		 */
		public final int changedFlags;
		public final int defaultFlags;

	public BoxContentLambda(String text, Integer label, Modifier modifier, long spacing, Modifier shape, TextStyle border, Function0 onClick, int changedFlags, int defaultFlags) {
		this.text = text;
		this.label = label;
		this.modifier = modifier;
		this.spacing = spacing;
		this.shape = shape;
		this.border = border;
		this.onClick = onClick;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer $composer = (Composer) composerArg;
		((Number)changedArg).intValue();
		// updateChangedFlags gets changedFlags with bit 0 set, and defaultFlags is forwarded as
		// is.
		int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		HeaderBar.show(this.text, this.label, this.modifier, this.spacing, this.shape, this.border, this.onClick, $composer, $changed, this.defaultFlags);
		return Unit.INSTANCE;
	}
}
