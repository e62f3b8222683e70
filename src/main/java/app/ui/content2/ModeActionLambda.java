package app.ui.content2;

import V0.t_2;

import J0.o_2;
import J0.b_2;

import Ij.p_2;

import app.ui2.ModeActions;

import app.ui.dividers.ListDividers;

import wj.B_2;

public final class ModeActionLambda implements p_2 {
		public final int mode;
		public final t_2 modifier;

	public ModeActionLambda(t_2 modifier, int flags, int mode) {
		this.modifier = modifier;
		this.mode = mode;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		// default is written before case 1, but the value 1 still reaches its own case. Every
		// branch breaks, so none falls through.
		switch(mode) { case 0:
			int $changed = b_2.C(1);
			ModeActions.show(modifier, $composer, $changed); break;
			default:
			$changed = b_2.C(1);
			ListDividers.showDividerEnd(modifier, $composer, $changed); break;
			case 1:
			$changed = b_2.C(1);
			ListDividers.showDivider(modifier, $composer, $changed); break;
			}

		return B_2.a;
	}
}
