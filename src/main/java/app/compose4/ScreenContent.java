/*
 * Captures the 28 values the agenda screen needs and, when invoked with a composer, passes them
 * unchanged to AgendaScreenKt.AgendaContent. The constructor only stores, and each invoke replays
 * the same captured values.
 */
package app.compose4;

import app.runtime.Composer;

import app.runtime.ComposeState;

import app.runtime.ComposerUtils;

import app.runtime.MutableState;

import app.ui.graphics.Color2;

import app.ui.modifier.Modifier2;

import app.functions.Callback1;

import app.functions.Callback2;

import app.functions.NoArgAction;

import app.ui2.AgendaScreenKt;

import app.core.Unit;

public final class ScreenContent implements Callback2 {
    public final boolean enabled;
    public final Modifier2 modifier;
    public final ComposeState titleState;
    public final NoArgAction onDismiss;
    public final Color2 backgroundColor;
    public final Callback1 onClick;
    public final ComposeState footerState;
    public final MutableState selection;
    public final ComposeState sheetState;
    public final NoArgAction onRetry;
    public final NoArgAction onRefresh;
    public final Color2 iconTint;
    public final Callback1 onSelect;
    public final Callback1 onLongPress;
    public final Callback1 onOpen;
    public final NoArgAction onClose;
    public final Callback1 onToggle;
    public final NoArgAction onSave;
    public final NoArgAction onCancel;
    public final NoArgAction onDelete;
    public final NoArgAction onConfirm;
    public final ComposeState listState;
    public final MutableState dialogVisible;
    public final MutableState menuVisible;
    public final Callback1 onItem;
    public final Callback1 onTap;
    public final ComposeState contentState;
    public final Color2 tint;

    /**
     * Many neighbouring parameters share a type (several NoArgAction, Callback1, ComposeState,
     * MutableState and Color2 values), so the compiler will not catch two of them being swapped
     * here or in the call below. Keep the constructor, the field assignments and the AgendaContent
     * argument list in the same order.
     */
    public ScreenContent(boolean enabled, Modifier2 modifier, ComposeState titleState, NoArgAction onDismiss, Color2 backgroundColor, Callback1 onClick, ComposeState footerState, MutableState selection, ComposeState sheetState, NoArgAction onRetry, NoArgAction onRefresh, Color2 iconTint, Callback1 onSelect, Callback1 onLongPress, Callback1 onOpen, NoArgAction onClose, Callback1 onToggle, NoArgAction onSave, NoArgAction onCancel, NoArgAction onDelete, NoArgAction onConfirm, ComposeState listState, MutableState dialogVisible, MutableState menuVisible, Callback1 onItem, Callback1 onTap, ComposeState contentState, Color2 tint, int unused) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.titleState = titleState;
        this.onDismiss = onDismiss;
        this.backgroundColor = backgroundColor;
        this.onClick = onClick;
        this.footerState = footerState;
        this.selection = selection;
        this.sheetState = sheetState;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.iconTint = iconTint;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onToggle = onToggle;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onConfirm = onConfirm;
        this.listState = listState;
        this.dialogVisible = dialogVisible;
        this.menuVisible = menuVisible;
        this.onItem = onItem;
        this.onTap = onTap;
        this.contentState = contentState;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // All 28 fields go out in declaration order, followed by the composer and a flags value
        // built from the fixed constant 115043335 through updateChangedFlags; the caller's int
        // does not affect the flags.
        AgendaScreenKt.AgendaContent(this.enabled, this.modifier, this.titleState, this.onDismiss, this.backgroundColor, this.onClick, this.footerState, this.selection, this.sheetState, this.onRetry, this.onRefresh, this.iconTint, this.onSelect, this.onLongPress, this.onOpen, this.onClose, this.onToggle, this.onSave, this.onCancel, this.onDelete, this.onConfirm, this.listState, this.dialogVisible, this.menuVisible, this.onItem, this.onTap, this.contentState, this.tint, composer, ComposerUtils.updateChangedFlags(115043335));
        return Unit.INSTANCE;
    }
}
