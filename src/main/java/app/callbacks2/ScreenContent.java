/*
 * Replays one ValidatedField call inside Compose. The constructor captures every argument of that
 * call. invoke takes a Composer and an Integer and calls ValidatedField again with the same
 * captured values, recomputing only the two flag words through
 * RecomposeScopeImplKt.updateChangedFlags. The Integer must be non-null but its value is otherwise
 * ignored.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.locale.LazyHolder;

import app.ui.ValidatedFieldKt;

import kotlin.Unit;

public final class ScreenContent implements Function2 {
    public final TextFieldState host;
    public final Modifier style;
    public final LazyHolder font;
    public final int size;
    public final int start;
    public final boolean enabled;
    public final Integer minWidth;
    public final Integer maxWidth;
    public final int flags;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function0 onClick;
    /**
     * changedBits and defaultBits are passed through updateChangedFlags on each invoke; extra is
     * passed through unchanged.
     */
    public final int changedBits;
    public final int defaultBits;
    public final int extra;

    public ScreenContent(TextFieldState textFieldState, Modifier modifier, LazyHolder lazyHolder, int i, int i10, boolean z, Integer num, Integer num2, int i11, Function2 leadingContent, Function2 trailingContent, Function0 clickAction, int i12, int i13, int i14) {
        this.host = textFieldState;
        this.style = modifier;
        this.font = lazyHolder;
        this.size = i;
        this.start = i10;
        this.enabled = z;
        this.minWidth = num;
        this.maxWidth = num2;
        this.flags = i11;
        this.leading = leadingContent;
        this.trailing = trailingContent;
        this.onClick = clickAction;
        this.changedBits = i12;
        this.defaultBits = i13;
        this.extra = i14;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changedBits is ORed with 1 before the update, while defaultBits is not; for example, 6
        // becomes 7 and 7 stays 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits);
        // The argument order must match ValidatedField's parameters: composer goes after onClick,
        // then the two updated flag words, then extra.
        ValidatedFieldKt.ValidatedField(this.host, this.style, this.font, this.size, this.start, this.enabled, this.minWidth, this.maxWidth, this.flags, this.leading, this.trailing, this.onClick, composer, changedFlags, defaultFlags, this.extra);
        return Unit.INSTANCE;
    }
}
