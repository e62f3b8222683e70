package app.ui.content2;

import V0.t_2;

import J0.o_2;
import J0.b_2;

import Ij.p_2;

import app.ui2.ComposeUiPanels;

import wj.B_2;

/**
 * Re-runs dataCard with the captured arguments, in constructor order.
 */
public final class HeaderContentLambda implements p_2 {
		public final t_2 modifier;
		public final int count;
		public final Integer icon;
		public final c1.t_2 textStyle;
		public final Ij.l content;
		public final String title;
		public final boolean selected;
		public final long activeColor;
		public final long inactiveColor;

	public HeaderContentLambda(t_2 modifier, int count, Integer icon, String title, boolean selected, c1.t_2 textStyle, long activeColor, long inactiveColor, Ij.l content, int flags) {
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
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		// The changed bits are the constant 1; the flags passed to the constructor are not stored.
		int $changed = b_2.C(1);
		ComposeUiPanels.dataCard(this.modifier, this.count, this.icon, this.title, this.selected, this.textStyle, this.activeColor, this.inactiveColor, this.content, $composer, $changed);
		return B_2.a;
	}
}
