/*
 * Captures everything the session list needs and, when invoked with a composer, renders it through
 * AgendaListComposables.renderSessionList. The constructor only stores its arguments, and each
 * invoke replays those same values against the composer it is given.
 */
package app.compose4;

import app.runtime.ComposeState;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.runtime.MutableState;

import app.functions.Callback1;

import app.functions.Callback2;

import app.ui2.AgendaListComposables;

import app.core.Unit;

import java.util.List;

public final class ItemListContent implements Callback2 {
    public final int columns;
    public final int count;
    public final List listState;
    public final Callback1 onClick;
    public final Callback1 onLongClick;
    public final ComposeState scrollState;
    public final MutableState selected;
    public final MutableState expanded;
    public final ComposeState items;
    public final Callback1 onItemClick;

    /**
     * The two ComposeState parameters go to items and then scrollState, matching the order
     * renderSessionList later receives them; swapping them here would still compile but hand each
     * state to the other parameter.
     */
    public ItemListContent(List list, Callback1 callback1, Callback1 callback12, ComposeState composeState, ComposeState composeState2, int count, int columns, MutableState selected, MutableState expanded, Callback1 onItemClick, int unused) {
        this.listState = list;
        this.onClick = callback1;
        this.onLongClick = callback12;
        this.items = composeState;
        this.scrollState = composeState2;
        this.count = count;
        this.columns = columns;
        this.selected = selected;
        this.expanded = expanded;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags argument is updateChangedFlags(7) on every call, independent of the int passed
        // in as the second argument.
        AgendaListComposables.renderSessionList(this.listState, this.onClick, this.onLongClick, this.items, this.scrollState, this.count, this.columns, this.selected, this.expanded, this.onItemClick, composer, ComposerUtils.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
