package app.ui.content2;

import V0.t_2;

import J0.o_2;
import J0.b_2;

import s0.e_2;
import Ij.p_2;
import Ij.a_2;

import app.ui2.IconButtonsKt;

import wj.B_2;

/**
 * Re-runs SizedClickableIcon with all captured arguments, in constructor order.
 */
public final class SliderContentLambda implements p_2 {
		public final t_2 modifier;
		public final long color;
		public final float elevation;
		public final e_2 textStyle;
		public final boolean visible;
		public final int maxLines;
		public final c1.t_2 contentPadding;
		public final a_2 content;
		public final int changedFlags;
		public final int defaultFlags;

	public SliderContentLambda(t_2 modifier, long color, float elevation, e_2 textStyle, boolean visible, int maxLines, c1.t_2 contentPadding, a_2 content, int changedFlags, int defaultFlags) {
		this.modifier = modifier;
		this.color = color;
		this.elevation = elevation;
		this.textStyle = textStyle;
		this.visible = visible;
		this.maxLines = maxLines;
		this.contentPadding = contentPadding;
		this.content = content;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		// The changed bits come from the captured changedFlags with bit 0 set. The caller's
		// changedArg is unboxed and then ignored. defaultFlags is passed unchanged.
		int $changed = b_2.C(this.changedFlags | 1);
		IconButtonsKt.SizedClickableIcon(this.modifier, this.color, this.elevation, this.textStyle, this.visible, this.maxLines, this.contentPadding, this.content, $composer, $changed, this.defaultFlags);
		return B_2.a;
	}
}
