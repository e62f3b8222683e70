package app.ui.content2;

import c1.t_2;

import Ij.a_2;

/** @noinspection DataFlowIssue*/
public final class SelectedColorProvider implements a_2 {
	public final long trueColor;
	public final long falseColor;
	public final a_2 condition;

	public SelectedColorProvider(a_2 condition, long trueColor, long falseColor) {
		this.condition = condition;
		this.trueColor = trueColor;
		this.falseColor = falseColor;
	}

	@Override
	public final Object invoke() {
		// The condition must return a Boolean; a null return fails on unboxing.
		long selected = ((Boolean)this.condition.invoke()) ? trueColor : falseColor;
		// Each call wraps the chosen color in a new t_2.
		return new t_2(selected);
	}
}
