/*
 * Captures a text, a checked flag and a size, and replays ComposeScreenHelpers.ShowLabel with them
 * whenever Compose invokes it with a composer.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.ui2.ComposeScreenHelpers;

import kotlin.Unit;

public final class FlagContentLambda implements Function2 {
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
		Composer $composer = (Composer) composerArg;
		((Number)changedArg).intValue();
		// changedFlags with bit 0 set go through updateChangedFlags, and ShowLabel takes no
		// default-flags argument.
		int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		ComposeScreenHelpers.ShowLabel(this.text, this.checked, this.size, $composer, $changed);
		return Unit.INSTANCE;
	}
}
