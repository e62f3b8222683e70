package app.ui.content2;

import F1.P_2;
import Ij.p_2;

import V0.t_2;

import J0.o_2;
import J0.b_2;

import Q1.k;

import app.ui2.ImageView2;

import wj.B_2;

/**
 * Re-runs ImageView2.show with the captured arguments, in constructor order.
 */
public final class GroupContentLambda implements p_2 {
		public final k state;
		public final t_2 modifier;
		public final int width;
		public final int height;
		public final P_2 padding;
		public final long startColor;
		public final long endColor;
		public final String text;
		public final int changedFlags;
		public final int defaultFlags;

	public GroupContentLambda(String text, t_2 modifier, k state, int width, int height, P_2 padding, long startColor, long endColor, int changedFlags, int defaultFlags) {
		this.text = text;
		this.modifier = modifier;
		this.state = state;
		this.width = width;
		this.height = height;
		this.padding = padding;
		this.startColor = startColor;
		this.endColor = endColor;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		// The changed bits come from the captured flags with bit 0 forced on; changedArg is
		// ignored.
		int $changed = b_2.C(this.changedFlags | 1);
		ImageView2.show(this.text, this.modifier, this.state, this.width, this.height, this.padding, this.startColor, this.endColor, $composer, $changed, this.defaultFlags);
		return B_2.a;
	}
}
