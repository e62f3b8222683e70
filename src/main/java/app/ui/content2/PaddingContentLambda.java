package app.ui.content2;

import V0.t_2;

import J0.g1_2;
import J0.o_2;
import J0.b_2;

import c1.S_2;
import Ij.p_2;

import app.ui2.ScrollIndicator;

import wj.B_2;

/**
 * Re-runs renderIndicator with the captured states and dimensions.
 */
public final class PaddingContentLambda implements p_2 {
		public final t_2 modifier;
		public final g1_2 itemCountState;
		public final g1_2 offsetState;
		public final float width;
		public final S_2 shape;
		public final float elevation;
		public final long startOffset;
		public final long endOffset;

	public PaddingContentLambda(t_2 modifier, g1_2 itemCountState, g1_2 offsetState, float width, S_2 shape, float elevation, long startOffset, long endOffset, int flags) {
		this.modifier = modifier;
		this.itemCountState = itemCountState;
		this.offsetState = offsetState;
		this.width = width;
		this.shape = shape;
		this.elevation = elevation;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		// The changed bits are a fixed constant; the constructor's flags are not stored.
		int $changed = b_2.C(27703);
		ScrollIndicator.renderIndicator(this.modifier, this.itemCountState, this.offsetState, this.width, this.shape, this.elevation, this.startOffset, this.endOffset, $composer, $changed);
		return B_2.a;
	}
}
