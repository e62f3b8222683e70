/*
 * Captures the arguments of an IconButtonsKt.ClickableVectorIcon call, an onClick Function0 among
 * them, and replays that call with the composer Compose passes to invoke.
 */
package app.ui.content2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui2.IconButtonsKt;

import kotlin.Unit;

public final class IconContentLambda implements Function2 {
		public final Modifier modifier;
		public final long color;
		public final int alpha;
		/**
		 * This is the boxed Color class, whereas color is a raw long.
		 */
		public final androidx.compose.ui.graphics.Color brush;
		public final boolean enabled;
		public final Function0 onClick;
		public final int changedFlags;
		public final int defaultFlags;

	public IconContentLambda(Modifier modifier, long color, int alpha, androidx.compose.ui.graphics.Color brush, boolean enabled, Function0 onClick, int changedFlags, int defaultFlags) {
		this.modifier = modifier;
		this.color = color;
		this.alpha = alpha;
		this.brush = brush;
		this.enabled = enabled;
		this.onClick = onClick;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer $composer = (Composer) composerArg;
		((Number)changedArg).intValue();
		// changedFlags with bit 0 set go through updateChangedFlags, and defaultFlags is forwarded
		// last, after $changed.
		int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		IconButtonsKt.ClickableVectorIcon(this.modifier, this.color, this.alpha, this.brush, this.enabled, this.onClick, $composer, $changed, this.defaultFlags);
		return Unit.INSTANCE;
	}
}
