package app.ui.content2;

import V0.t_2;

import J0.o_2;
import J0.b_2;

import Ij.p_2;
import Ij.a_2;

import app.ui2.IconButtonsKt;

import wj.B_2;

/**
 * Re-runs ClickableVectorIcon with the captured arguments, in constructor order.
 */
public final class IconContentLambda implements p_2 {
		public final t_2 modifier;
		public final long color;
		public final int alpha;
		public final c1.t_2 brush;
		public final boolean enabled;
		public final a_2 onClick;
		public final int changedFlags;
		public final int defaultFlags;

	public IconContentLambda(t_2 modifier, long color, int alpha, c1.t_2 brush, boolean enabled, a_2 onClick, int changedFlags, int defaultFlags) {
		this.modifier = modifier;
		this.color = color;
		this.alpha = alpha;
		this.brush = brush;
		this.enabled = enabled;
		this.onClick = onClick;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		// The changed bits come from the captured flags with bit 0 forced on; the incoming
		// changedArg is ignored.
		int $changed = b_2.C(this.changedFlags | 1);
		IconButtonsKt.ClickableVectorIcon(this.modifier, this.color, this.alpha, this.brush, this.enabled, this.onClick, $composer, $changed, this.defaultFlags);
		return B_2.a;
	}
}
