/*
 * Packs the arguments for one of two screen composables so the call can be made later with a
 * composer. Each constructor fixes the variant and fills the same fields, and invoke switches on
 * the variant to cast the fields back and forward them. Several untyped fields hold different
 * types in each variant, so the constructor that set the variant decides how invoke must read
 * them.
 */
package app.ui5;

import app.functions.Callback1;
import app.functions.Callback2;
import app.functions.NoArgAction;
import app.paging4.PagingController;
import app.ui.bravano.BravanoScreenUtils;
import app.ui2.ProfileScreens;

import core.Unit;

import directory.ActionsUiModel;

import graphics.Color2;

import lazylist.ListState;

import modifiers.Modifier2;

import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;

import ui.fling.FlingState;

public final class DualContent implements Callback2 {
    public final NoArgAction callback;
    public final NoArgAction content;
    // 0 renders the profile screen, any other value the bravano screen.
    public final int variant;
    /**
     * scope, state, source, primary, secondary, tertiary, target and model are typed as Object
     * because each variant stores different things in them. For variant 0, state is a Color2 and
     * scope a FlingState; for variant 1, both are ListStates.
     */
    public final Object scope;
    public final Object state;
    public final ComposeState stateFirst;
    public final ComposeState stateFourth;
    public final ComposeState stateSecond;
    public final ComposeState stateThird;
    public final NoArgAction action;
    public final Object source;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object target;
    public final Object model;

    /**
     * Variant 0 constructor: secondary and tertiary hold Callback1 values, source and primary hold
     * NoArgActions, target holds a ComposeState and model holds the ActionsUiModel.
     */
    public DualContent(ComposeState composeState, ComposeState composeState2, ComposeState composeState3, Color2 color2, ComposeState composeState4, FlingState flingState, NoArgAction noArgAction, NoArgAction noArgAction2, Callback1 callback1, Callback1 callback12, NoArgAction noArgAction3, NoArgAction noArgAction4, NoArgAction noArgAction5, ComposeState composeState5, ActionsUiModel actionsUiModel, int changed) {
        this.variant = 0;
        this.stateFirst = composeState;
        this.stateSecond = composeState2;
        this.stateThird = composeState3;
        this.state = color2;
        this.stateFourth = composeState4;
        this.scope = flingState;
        this.callback = noArgAction;
        this.content = noArgAction2;
        this.secondary = callback1;
        this.tertiary = callback12;
        this.action = noArgAction3;
        this.source = noArgAction4;
        this.primary = noArgAction5;
        this.target = composeState5;
        this.model = actionsUiModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // These casts must match what the variant 0 constructor stored. Moving a value to
                // another field without changing both places would fail with a ClassCastException.
                Color2 color2 = (Color2) this.state;
                FlingState flingState = (FlingState) this.scope;
                Callback1 callback1 = (Callback1) this.secondary;
                Callback1 callback12 = (Callback1) this.tertiary;
                NoArgAction noArgAction = (NoArgAction) this.source;
                NoArgAction noArgAction2 = (NoArgAction) this.primary;
                ComposeState composeState = (ComposeState) this.target;
                ActionsUiModel actionsUiModel = (ActionsUiModel) this.model;
                ((Integer) obj2).intValue();
                // The flags sent on come from a fixed mask through updateChangedFlags, not from
                // the second argument, which is only unboxed.
                int flags = ComposerUtils.updateChangedFlags(920153527);
                ProfileScreens.renderProfileScreen(this.stateFirst, this.stateSecond, this.stateThird, color2, this.stateFourth, flingState, this.callback, this.content, callback1, callback12, this.action, noArgAction, noArgAction2, composeState, actionsUiModel, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Variant 1 reads target as the Modifier2, and state, scope and source as the
                // three ListStates. It reads primary through tertiary as PagingControllers and
                // model as a MutableState, matching the second constructor.
                Modifier2 modifier2 = (Modifier2) this.target;
                ListState listState = (ListState) this.state;
                ListState listState2 = (ListState) this.scope;
                ListState listState3 = (ListState) this.source;
                PagingController pagingController = (PagingController) this.primary;
                PagingController pagingController2 = (PagingController) this.secondary;
                PagingController pagingController3 = (PagingController) this.tertiary;
                MutableState mutableState = (MutableState) this.model;
                ((Integer) obj2).intValue();
                // As in variant 0, the incoming int is ignored and a fixed mask goes through
                // updateChangedFlags.
                int flags2 = ComposerUtils.updateChangedFlags(7);
                BravanoScreenUtils.sharedClassLoader(modifier2, this.stateFirst, listState, listState2, listState3, pagingController, pagingController2, pagingController3, this.stateSecond, this.stateThird, this.stateFourth, this.callback, this.content, this.action, mutableState, composer2, flags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1 constructor: the three ListStates go into state, scope and source, and the three
     * PagingControllers into primary, secondary and tertiary, in argument order.
     */
    public DualContent(Modifier2 modifier2, ComposeState composeState, ListState listState, ListState listState2, ListState listState3, PagingController pagingController, PagingController pagingController2, PagingController pagingController3, ComposeState composeState2, ComposeState composeState3, ComposeState composeState4, NoArgAction noArgAction, NoArgAction noArgAction2, NoArgAction noArgAction3, MutableState mutableState, int changed) {
        this.variant = 1;
        this.target = modifier2;
        this.stateFirst = composeState;
        this.state = listState;
        this.scope = listState2;
        this.source = listState3;
        this.primary = pagingController;
        this.secondary = pagingController2;
        this.tertiary = pagingController3;
        this.stateSecond = composeState2;
        this.stateThird = composeState3;
        this.stateFourth = composeState4;
        this.callback = noArgAction;
        this.content = noArgAction2;
        this.action = noArgAction3;
        this.model = mutableState;
    }
}
