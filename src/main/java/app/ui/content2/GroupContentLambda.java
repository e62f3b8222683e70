/*
 * Captures ten values for an ImageView2.show call, among them a TextAlign, a TextStyle and two
 * long values. It replays that call with the composer passed to invoke.
 */
package app.ui.content2;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.style.TextAlign;

import app.ui2.ImageView2;

import kotlin.Unit;

public final class GroupContentLambda implements Function2 {
		public final TextAlign state;
		public final Modifier modifier;
		public final int width;
		public final int height;
		public final TextStyle padding;
		public final long startColor;
		public final long endColor;
		public final String text;
		public final int changedFlags;
		public final int defaultFlags;

	/**
	 * The arguments are stored one to one, and invoke forwards them in the same order as these
	 * parameters.
	 */
	public GroupContentLambda(String text, Modifier modifier, TextAlign state, int width, int height, TextStyle padding, long startColor, long endColor, int changedFlags, int defaultFlags) {
		this.text = text;
		this.modifier = modifier;
		this.state = state;
		this.width = width;
		this.height = height;
		this.padding = padding;
		this.startColor = startColor;
		this.endColor = endColor;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer $composer = (Composer) composerArg;
		((Number)changedArg).intValue();
		// changedFlags with bit 0 set go through updateChangedFlags, and defaultFlags follows
		// $changed as the last argument of ImageView2.show.
		int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		ImageView2.show(this.text, this.modifier, this.state, this.width, this.height, this.padding, this.startColor, this.endColor, $composer, $changed, this.defaultFlags);
		return Unit.INSTANCE;
	}
}
