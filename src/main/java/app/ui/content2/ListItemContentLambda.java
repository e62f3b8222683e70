/*
 * Captures a modifier, a raw List and two booleans for InfoSectionKt.InfoItems, and replays that
 * call with the composer Compose passes to invoke.
 */
package app.ui.content2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.ui2.InfoSectionKt;

import java.util.List;

import kotlin.Unit;

public final class ListItemContentLambda implements Function2 {
		public final Modifier modifier;
		/**
		 * This keeps the very List reference the caller passed, and InfoItems receives that same
		 * reference.
		 */
		public final List items;
		public final boolean enabled;
		public final boolean expanded;
		public final int changedFlags;
		public final int defaultFlags;

	public ListItemContentLambda(Modifier modifier, List items, boolean enabled, boolean expanded, int changedFlags, int defaultFlags) {
		this.modifier = modifier;
		this.items = items;
		this.enabled = enabled;
		this.expanded = expanded;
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
		InfoSectionKt.InfoItems(this.modifier, this.items, this.enabled, this.expanded, $composer, $changed, this.defaultFlags);
		return Unit.INSTANCE;
	}
}
