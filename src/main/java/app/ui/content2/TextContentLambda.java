package app.ui.content2;

import V0.t_2;

import J0.o_2;
import J0.b_2;

import Ij.p_2;
import Ij.a_2;

import app.ui2.NotificationComponentsKt;

import wj.B_2;

/**
 * Re-runs NotificationItem with the captured arguments, in constructor order.
 */
public final class TextContentLambda implements p_2 {
		public final t_2 modifier;
		public final int maxLines;
		public final String label;
		public final boolean enabled;
		public final a_2 onClick;
		public final int changedFlags;
		public final int defaultFlags;

	public TextContentLambda(t_2 modifier, int maxLines, String label, boolean enabled, a_2 onClick, int changedFlags, int defaultFlags) {
		this.modifier = modifier;
		this.maxLines = maxLines;
		this.label = label;
		this.enabled = enabled;
		this.onClick = onClick;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		// Bit 0 is forced on in the captured flags; changedArg is unboxed but ignored.
		int $changed = b_2.C(this.changedFlags | 1);
		NotificationComponentsKt.NotificationItem(this.modifier, this.maxLines, this.label, this.enabled, this.onClick, $composer, $changed, this.defaultFlags);
		return B_2.a;
	}
}
