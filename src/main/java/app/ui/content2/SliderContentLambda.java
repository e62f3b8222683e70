/*
 * Captures the arguments of an IconButtonsKt.SizedClickableIcon call, among them a
 * RoundedCornerShape, a boxed Color and a Function0. It replays that call with the composer
 * Compose hands to invoke.
 */
package app.ui.content2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui2.IconButtonsKt;

import kotlin.Unit;

public final class SliderContentLambda implements Function2 {
		public final Modifier modifier;
		public final long color;
		public final float elevation;
		public final RoundedCornerShape textStyle;
		public final boolean visible;
		public final int maxLines;
		/**
		 * This is the boxed Color class, while color above is a raw long.
		 */
		public final androidx.compose.ui.graphics.Color contentPadding;
		public final Function0 content;
		public final int changedFlags;
		public final int defaultFlags;

	/**
	 * The arguments arrive in SizedClickableIcon's order and are stored one to one.
	 */
	public SliderContentLambda(Modifier modifier, long color, float elevation, RoundedCornerShape textStyle, boolean visible, int maxLines, androidx.compose.ui.graphics.Color contentPadding, Function0 content, int changedFlags, int defaultFlags) {
		this.modifier = modifier;
		this.color = color;
		this.elevation = elevation;
		this.textStyle = textStyle;
		this.visible = visible;
		this.maxLines = maxLines;
		this.contentPadding = contentPadding;
		this.content = content;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer $composer = (Composer) composerArg;
		((Number)changedArg).intValue();
		// changedFlags with bit 0 set go through updateChangedFlags, and defaultFlags is forwarded
		// after $changed.
		int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		IconButtonsKt.SizedClickableIcon(this.modifier, this.color, this.elevation, this.textStyle, this.visible, this.maxLines, this.contentPadding, this.content, $composer, $changed, this.defaultFlags);
		return Unit.INSTANCE;
	}
}
