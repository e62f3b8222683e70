/*
 * Adapts one call of MatchmakingScreens.MatchmakingContent to a two-argument callback that takes a
 * Composer and an Integer. The constructor captures twenty-nine values: styling states, layout
 * specs, paging controllers, callbacks and a MutableState. invoke passes them on in the same
 * order, together with the composer it receives. The change mask it passes on is derived from a
 * fixed constant, not from the Integer argument.
 */
package app.ui.placeholder;

import app.functions.Callback2;
import app.functions.NoArgAction;

import app.paging4.PagingController;

import app.ui.MatchmakingScreens;

import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;

import foundation.LayoutSpec;

import layout.Modifier2;

import core.Unit;

public final class ContentWrapper implements Callback2 {

    public final Modifier2 theme;

    public final boolean enabled;

    public final ComposeState modifier;

    public final ComposeState content;

    public final ComposeState header;

    public final ComposeState footer;

    public final LayoutSpec padding;

    public final LayoutSpec spacing;

    public final LayoutSpec alignment;

    public final PagingController border;

    public final PagingController shape;

    public final PagingController elevation;

    public final ComposeState background;

    public final NoArgAction onClick;

    public final ComposeState textStyle;

    public final ComposeState contentColor;

    public final NoArgAction onLongClick;

    public final NoArgAction onFocus;

    public final ComposeState iconTint;

    public final NoArgAction onDispose;

    public final NoArgAction onAppear;

    public final NoArgAction onRetry;

    public final NoArgAction onCancel;

    public final NoArgAction onSubmit;

    public final NoArgAction onReset;

    public final NoArgAction onSelect;

    public final NoArgAction onToggle;

    public final NoArgAction onRefresh;

    /**
     * The only MutableState captured; it is passed last, just before the composer.
     */
    public final MutableState scope;

    /**
     * Each argument is copied into the field of the same name with no checks, so null values reach
     * MatchmakingContent unchanged.
     */
    public ContentWrapper(Modifier2 theme, boolean enabled, ComposeState modifier, ComposeState content, ComposeState header, ComposeState footer, LayoutSpec padding, LayoutSpec spacing, LayoutSpec alignment, PagingController border, PagingController shape, PagingController elevation, ComposeState background, NoArgAction onClick, ComposeState textStyle, ComposeState contentColor, NoArgAction onLongClick, NoArgAction onFocus, ComposeState iconTint, NoArgAction onDispose, NoArgAction onAppear, NoArgAction onRetry, NoArgAction onCancel, NoArgAction onSubmit, NoArgAction onReset, NoArgAction onSelect, NoArgAction onToggle, NoArgAction onRefresh, MutableState scope, int i) {
        this.theme = theme;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.padding = padding;
        this.spacing = spacing;
        this.alignment = alignment;
        this.border = border;
        this.shape = shape;
        this.elevation = elevation;
        this.background = background;
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.contentColor = contentColor;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.iconTint = iconTint;
        this.onDispose = onDispose;
        this.onAppear = onAppear;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onSubmit = onSubmit;
        this.onReset = onReset;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onRefresh = onRefresh;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The Integer argument is only cast and null-checked by the getClass call above; it does
        // not feed into these flags.
        int $changed = ComposerUtils.updateChangedFlags(805531009);
        // Arguments are matched by position, and several neighbours share a type (ComposeState,
        // LayoutSpec, PagingController, NoArgAction). Swapping two of them still compiles but
        // hands the wrong value to MatchmakingContent.
        MatchmakingScreens.MatchmakingContent(theme, enabled, modifier, content, header, footer, padding, spacing, alignment, border, shape, elevation, background, onClick, textStyle, contentColor, onLongClick, onFocus, iconTint, onDispose, onAppear, onRetry, onCancel, onSubmit, onReset, onSelect, onToggle, onRefresh, scope, $composer, $changed);
        return Unit.INSTANCE;
    }
}
