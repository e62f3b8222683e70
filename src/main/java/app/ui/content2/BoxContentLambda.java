package app.ui.content2;

import V0.t_2;

import J0.o_2;
import J0.b_2;

import F1.P_2;
import Ij.p_2;
import Ij.a_2;
import app.ui2.HeaderBar;

import wj.B_2;

/**
 * Re-runs HeaderBar.show with the captured arguments, in constructor order.
 */
public final class BoxContentLambda implements p_2 {
		public final t_2 modifier;
		public final String text;
		public final Integer label;
		public final long spacing;
		public final t_2 shape;
		public final P_2 border;
		public final a_2 onClick;
		public final int changedFlags;
		public final int defaultFlags;

	public BoxContentLambda(String text, Integer label, t_2 modifier, long spacing, t_2 shape, P_2 border, a_2 onClick, int changedFlags, int defaultFlags) {
		this.text = text;
		this.label = label;
		this.modifier = modifier;
		this.spacing = spacing;
		this.shape = shape;
		this.border = border;
		this.onClick = onClick;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		// The changed bits come from the captured flags, with bit 0 forced on.
		int $changed = b_2.C(this.changedFlags | 1);
		HeaderBar.show(this.text, this.label, this.modifier, this.spacing, this.shape, this.border, this.onClick, $composer, $changed, this.defaultFlags);
		return B_2.a;
	}
}
