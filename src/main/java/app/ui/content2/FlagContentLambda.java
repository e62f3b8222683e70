package app.ui.content2;

import J0.o_2;
import J0.b_2;

import Ij.p_2;

import app.ui2.ComposeScreenHelpers;

import wj.B_2;

/**
 * Re-runs ShowLabel with the captured text, checked and size.
 */
public final class FlagContentLambda implements p_2 {
	public final boolean checked;
	public final float size;
	public final String text;
	public final int changedFlags;

	public FlagContentLambda(String text, boolean checked, float size, int changedFlags) {
		this.text = text;
		this.checked = checked;
		this.size = size;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		// Bit 0 is forced on in the captured flags; changedArg is only unboxed.
		int $changed = b_2.C(this.changedFlags | 1);
		ComposeScreenHelpers.ShowLabel(this.text, this.checked, this.size, $composer, $changed);
		return B_2.a;
	}
}
