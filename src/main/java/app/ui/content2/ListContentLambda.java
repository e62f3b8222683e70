/*
 * Captures a title, a TextStyle, a modifier and two ints for
 * CollapsingToolbarComposables.StyledText, and replays that call whenever Compose invokes it with
 * a composer.
 */
package app.ui.content2;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui2.CollapsingToolbarComposables;

import kotlin.Unit;

public final class ListContentLambda implements Function2 {
		public final TextStyle icon;
		public final Modifier modifier;
		public final int count;
		public final int width;
		public final String title;
		public final int changedFlags;
		public final int defaultFlags;

	/**
	 * The parameter order here matches StyledText's, so invoke forwards the fields one to one.
	 */
	public ListContentLambda(String title, TextStyle icon, Modifier modifier, int count, int width, int changedFlags, int defaultFlags) {
		this.title = title;
		this.icon = icon;
		this.modifier = modifier;
		this.count = count;
		this.width = width;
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
		CollapsingToolbarComposables.StyledText(this.title, this.icon, this.modifier, this.count, this.width, $composer, $changed, this.defaultFlags);
		return Unit.INSTANCE;
	}
}
