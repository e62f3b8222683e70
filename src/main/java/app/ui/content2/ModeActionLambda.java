/*
 * Replays one of three composables on a captured modifier, chosen by mode: 0 runs
 * ModeActions.show, 1 runs ListDividers.showDivider, and any other value runs
 * ListDividers.showDividerEnd.
 */
package app.ui.content2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.ui2.ModeActions;

import app.ui.dividers.ListDividers;

import kotlin.Unit;

public final class ModeActionLambda implements Function2 {
		public final int mode;
		public final Modifier modifier;

	public ModeActionLambda(Modifier modifier, int flags, int mode) {
		this.modifier = modifier;
		this.mode = mode;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer $composer = (Composer) composerArg;
		((Number)changedArg).intValue();
		// $changed is declared under case 0, but its scope is the whole switch, so each later
		// label must assign it before use. Every branch starts from the constant 1.
		switch(mode) { case 0:
			int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
			ModeActions.show(modifier, $composer, $changed); break;
			default:
			$changed = RecomposeScopeImplKt.updateChangedFlags(1);
			ListDividers.showDividerEnd(modifier, $composer, $changed); break;
			case 1:
			$changed = RecomposeScopeImplKt.updateChangedFlags(1);
			ListDividers.showDivider(modifier, $composer, $changed); break;
			}

		return Unit.INSTANCE;
	}
}
