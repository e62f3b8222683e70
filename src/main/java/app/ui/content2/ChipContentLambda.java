package app.ui.content2;

import V0.t_2;

import J0.o_2;
import J0.b_2;

import R0.c_2;
import Ij.p_2;
import Ij.a_2;

import app.ui2.DialogSection;

import wj.B_2;

/**
 * Re-runs DialogSection.FilledCard with the captured arguments, in constructor order.
 */
public final class ChipContentLambda implements p_2 {
		public final t_2 colors;
		public final long background;
		public final long contentColor;
		public final boolean enabled;
		public final a_2 onClick;
		public final c_2 shape;
		public final int changedFlags;
		public final int defaultFlags;

	public ChipContentLambda(t_2 colors, long background, long contentColor, boolean enabled, a_2 onClick, c_2 shape, int changedFlags, int defaultFlags) {
		this.colors = colors;
		this.background = background;
		this.contentColor = contentColor;
		this.enabled = enabled;
		this.onClick = onClick;
		this.shape = shape;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		// The changed bits come from the captured flags with bit 0 set; the incoming changedArg is
		// ignored.
		int $changed = b_2.C(this.changedFlags | 1);
		DialogSection.FilledCard(this.colors, this.background, this.contentColor, this.enabled, this.onClick, this.shape, $composer, $changed, this.defaultFlags);
		return B_2.a;
	}
}
