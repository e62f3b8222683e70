package app.ui.content2;

import V0.t_2;

import J0.o_2;
import J0.b_2;

import Ij.p_2;
import Ij.a_2;

import app.ui2.ExpandableButton;

import wj.B_2;

/**
 * Re-runs ExpandableButton.show with the captured arguments, in constructor order.
 */
public final class ButtonContentLambda implements p_2 {
		public final t_2 modifier;
		public final int count;
		public final float weight;
		public final long duration;
		public final boolean expanded;
		public final a_2 content;

	public ButtonContentLambda(t_2 modifier, int count, float weight, long duration, boolean expanded, a_2 content, int flags) {
		this.modifier = modifier;
		this.count = count;
		this.weight = weight;
		this.duration = duration;
		this.expanded = expanded;
		this.content = content;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		// The changed bits are the constant 1, not taken from the caller; changedArg is only
		// unboxed.
		int $changed = b_2.C(1);
		ExpandableButton.show(this.modifier, this.count, this.weight, this.duration, this.expanded, this.content, $composer, $changed);
		return B_2.a;
	}
}
