package app.ui.content2;

import F1.P_2;
import Ij.p_2;

import V0.t_2;

import J0.o_2;
import J0.b_2;

import app.ui2.CollapsingToolbarComposables;

import wj.B_2;

/**
 * Re-runs StyledText with the captured title, icon, modifier, count and width, in constructor
 * order.
 */
public final class ListContentLambda implements p_2 {
		public final P_2 icon;
		public final t_2 modifier;
		public final int count;
		public final int width;
		public final String title;
		public final int changedFlags;
		public final int defaultFlags;

	public ListContentLambda(String title, P_2 icon, t_2 modifier, int count, int width, int changedFlags, int defaultFlags) {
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
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		// Bit 0 is forced on in the captured flags; the incoming changedArg value is ignored.
		int $changed = b_2.C(this.changedFlags | 1);
		CollapsingToolbarComposables.StyledText(this.title, this.icon, this.modifier, this.count, this.width, $composer, $changed, this.defaultFlags);
		return B_2.a;
	}
}
