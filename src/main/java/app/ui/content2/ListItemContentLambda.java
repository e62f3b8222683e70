package app.ui.content2;

import V0.t_2;

import J0.o_2;
import J0.b_2;

import Ij.p_2;

import app.ui2.InfoSectionKt;

import java.util.List;

import wj.B_2;

/**
 * Re-runs InfoItems with the captured modifier, items and the two booleans.
 */
public final class ListItemContentLambda implements p_2 {
		public final t_2 modifier;
		public final List items;
		public final boolean enabled;
		public final boolean expanded;
		public final int changedFlags;
		public final int defaultFlags;

	public ListItemContentLambda(t_2 modifier, List items, boolean enabled, boolean expanded, int changedFlags, int defaultFlags) {
		this.modifier = modifier;
		this.items = items;
		this.enabled = enabled;
		this.expanded = expanded;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 $composer = (o_2) composerArg;
		((Number)changedArg).intValue();
		// Bit 0 is forced on in the captured flags; the caller's changedArg is ignored.
		int $changed = b_2.C(this.changedFlags | 1);
		InfoSectionKt.InfoItems(this.modifier, this.items, this.enabled, this.expanded, $composer, $changed, this.defaultFlags);
		return B_2.a;
	}
}
