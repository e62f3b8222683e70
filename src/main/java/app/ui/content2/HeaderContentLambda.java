/*
 * Captures the arguments of a ComposeUiPanels.dataCard call, a Function1 and a boxed Color among
 * them, and replays that call whenever Compose invokes it with a composer.
 */
package app.ui.content2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.ui2.ComposeUiPanels;

import kotlin.Unit;

public final class HeaderContentLambda implements Function2 {
		public final Modifier modifier;
		public final int count;
		public final Integer icon;
		/**
		 * This is held as the boxed Color class, unlike activeColor and inactiveColor, which are
		 * raw longs.
		 */
		public final androidx.compose.ui.graphics.Color textStyle;
		public final kotlin.jvm.functions.Function1 content;
		public final String title;
		public final boolean selected;
		public final long activeColor;
		public final long inactiveColor;

	public HeaderContentLambda(Modifier modifier, int count, Integer icon, String title, boolean selected, androidx.compose.ui.graphics.Color textStyle, long activeColor, long inactiveColor, kotlin.jvm.functions.Function1 content, int flags) {
		this.modifier = modifier;
		this.count = count;
		this.icon = icon;
		this.title = title;
		this.selected = selected;
		this.textStyle = textStyle;
		this.activeColor = activeColor;
		this.inactiveColor = inactiveColor;
		this.content = content;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer $composer = (Composer) composerArg;
		((Number)changedArg).intValue();
		// $changed starts from the constant 1, and dataCard takes no default-flags argument, so
		// nothing captured affects the flags.
		int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
		ComposeUiPanels.dataCard(this.modifier, this.count, this.icon, this.title, this.selected, this.textStyle, this.activeColor, this.inactiveColor, this.content, $composer, $changed);
		return Unit.INSTANCE;
	}
}
