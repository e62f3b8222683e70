/*
 * Captures the arguments of a NotificationComponentsKt.NotificationItem call, an onClick Function0
 * among them, and replays that call each time Compose invokes it with a composer.
 */
package app.ui.content2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui2.NotificationComponentsKt;

import kotlin.Unit;

public final class TextContentLambda implements Function2 {
		public final Modifier modifier;
		public final int maxLines;
		public final String label;
		public final boolean enabled;
		public final Function0 onClick;
		public final int changedFlags;
		public final int defaultFlags;

	/**
	 * The parameter order matches NotificationItem's, so invoke forwards the fields one to one.
	 */
	public TextContentLambda(Modifier modifier, int maxLines, String label, boolean enabled, Function0 onClick, int changedFlags, int defaultFlags) {
		this.modifier = modifier;
		this.maxLines = maxLines;
		this.label = label;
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
		// last.
		int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		NotificationComponentsKt.NotificationItem(this.modifier, this.maxLines, this.label, this.enabled, this.onClick, $composer, $changed, this.defaultFlags);
		return Unit.INSTANCE;
	}
}
