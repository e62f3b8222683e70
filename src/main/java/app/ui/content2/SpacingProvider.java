package app.ui.content2;

import J0.g1_2;

import S1.f_2;
import Ij.a_2;

public final class SpacingProvider implements a_2 {
		public final float density;
		public final g1_2 itemCountState;
		public final float spacing;

	public SpacingProvider(float density, g1_2 itemCountState, float spacing) {
		this.density = density;
		this.itemCountState = itemCountState;
		this.spacing = spacing;
	}

	@Override
	public final Object invoke() {
		// The count is capped at 5. For example, 3 items with density 48 and spacing 8 give 144 +
		// 16 = 160.
		int count = Math.min(((Number)this.itemCountState.getValue()).intValue(), 5);
		float totalSpacing = density * count;
		int remaining = 5;
		int current = ((Number)this.itemCountState.getValue()).intValue();
		if (current <= 5) {
			remaining = current;
		}

		// With 0 items, this yields -spacing.
		float totalHeight = totalSpacing + spacing * (float)(remaining - 1);
		return new f_2(totalHeight);
	}
}
