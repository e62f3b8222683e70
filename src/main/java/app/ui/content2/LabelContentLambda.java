package app.ui.content2;

import V0.t_2;

import J0.o_2;
import J0.b_2;

import Ij.p_2;

import app.ui2.ComponentFactories;

import wj.B_2;

public final class LabelContentLambda implements p_2 {
		public final t_2 modifier;
		public final int index;
		public final float size;
		public final long offset;

	public LabelContentLambda(t_2 modifier, int index, float size, long offset, int flags) {
		this.modifier = modifier;
		this.index = index;
		this.size = size;
		this.offset = offset;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		int $changed = b_2.C(385);
		// The argument order differs from the fields: size, index, changed bits, offset, composer,
		// modifier.
		ComponentFactories.ShowPaddedImage(this.size, this.index, $changed, this.offset, $composer, this.modifier);
		return B_2.a;
	}
}
