/*
 * Composable body that draws one clickable surface for the item model held in holder. On each pass
 * it first checks whether the composer may skip. Otherwise it reads remembered slots in a fixed
 * order: requester, interaction source, a Boolean state, derived modifiers and a node state. It
 * rebuilds the measure policy, toggle action and click callback only when their slot is empty or
 * their key changed. Finally it calls SurfaceContent.surface with an ItemContentLambda built from
 * those values and the captured fields. Kind 0 treats holder as a SessionUIModel and any other
 * kind as an AgendaItemUiModel; both branches run the same sequence.
 */
package app.compose4;

import app.runtime.Composer;

import app.runtime.ComposerEmpty;

import app.runtime.ComposerImpl;

import app.runtime.ComposerUtils;

import app.runtime.EmptyMarker;

import app.runtime.MutableState;

import app.ui.focus.FocusRequester;

import app.ui.focus.InteractionSource;

import app.ui.focus.Modifiers;

import app.ui.semantics.ClickableModifier;

import app.runtime.lambda.ComposableLambdas;

import app.ui.unit.Density;

import app.ui.modifier.Modifier2;

import app.agenda2.AgendaItemUiModel;

import app.camera.ReflectionHelpers;

import app.functions.Callback1;

import app.functions.Callback2;

import app.functions.NoArgAction;

import app.session.SessionUIModel;

import app.shimmer2.ShimmerConfig;

import app.ui.layout.MeasurePolicy;

import app.ui.layout.SurfaceContent;

import ui.constraints.ApplyConstraintSet;

import ui.constraints.MeasurePolicyImpl;

import ui.constraints.ToggleAction;

import app.ui.platform.CompositionLocals;

import app.core.Unit;

public final class PlayerScaffoldContent implements Callback2 {
    /**
     * Chooses the branch in invoke: 0 for a SessionUIModel holder, anything else for an
     * AgendaItemUiModel holder. Each branch also hardcodes its own variant constants (24 or 27,
     * and 0 or 1) for the helper constructors.
     */
    public final int kind;
    public final Modifier2 modifier;
    /**
     * Declared as ShimmerConfig but cast in invoke to the model type that matches kind, so the
     * caller must pass an object of that model type.
     */
    public final ShimmerConfig holder;
    public final boolean enabled;
    public final Callback1 onAction;
    public final NoArgAction onDismiss;
    public final int count;
    public final int columns;
    /**
     * Forwarded unchanged to ItemContentLambda along with enabled, onAction, onDismiss, count and
     * columns; nothing else in this class reads it.
     */
    public final long methodName;

    public PlayerScaffoldContent(Modifier2 modifier2, ShimmerConfig shimmerConfig, boolean z, Callback1 callback1, NoArgAction noArgAction, int count, int columns, long j, int kind) {
        this.kind = kind;
        this.modifier = modifier2;
        this.holder = shimmerConfig;
        this.enabled = z;
        this.onAction = callback1;
        this.onDismiss = noArgAction;
        this.count = count;
        this.columns = columns;
        this.methodName = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        var composer = (Composer) obj;
        // Only the two low bits of the flags matter here. For example, 6 & 3 = 2 allows skipping,
        // while 7 & 3 = 3 never takes the skip path.
        int iIntValue = ((Number) obj2).intValue() & 3;
        Unit unit = Unit.INSTANCE;
        // Skipping happens only when those bits equal 2 and the composer reports it can skip. In
        // that case the whole group is skipped and none of the slots below are read.
        if (iIntValue == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return unit;
            }
        }
        switch (this.kind) {
            case 0:
                SessionUIModel sessionUIModel = (SessionUIModel) this.holder;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // The outer group opened here is closed after the surface call at the end of the
                // branch, while the inner one is closed at once; every start must keep its
                // matching end.
                composerImpl2.startReplaceableGroup(-1003410150);
                composerImpl2.startReplaceableGroup(212064437);
                composerImpl2.endReplaceableGroup(false);
                // Density is read on every pass but used only when the requester slot is empty, so
                // a later density change does not rebuild the requester.
                Density density = (Density) composerImpl2.consume(CompositionLocals.localDensity);
                // Each nextSlot call returns the value remembered at this position on earlier
                // passes, or ComposerEmpty.EMPTY on the first pass. The reads below must keep this
                // order, because moving one would hand later reads the values of other positions.
                Object next = composerImpl2.nextSlot();
                EmptyMarker empty = ComposerEmpty.EMPTY;
                if (next == empty) {
                    next = ReflectionHelpers.rememberWrapper(density, composerImpl2);
                }
                FocusRequester requester = (FocusRequester) next;
                Object next2 = composerImpl2.nextSlot();
                if (next2 == empty) {
                    next2 = ReflectionHelpers.rememberNewState(composerImpl2);
                }
                InteractionSource interactionSource = (InteractionSource) next2;
                Object next3 = composerImpl2.nextSlot();
                if (next3 == empty) {
                    // mutableStateOf is not given the composer, so the new Boolean state
                    // (initially false) is stored here with updateRemembered, whereas the helper
                    // calls receive the composer.
                    next3 = ComposerUtils.mutableStateOf(Boolean.FALSE);
                    composerImpl2.updateRemembered(next3);
                }
                MutableState mutableState = (MutableState) next3;
                Object next4 = composerImpl2.nextSlot();
                if (next4 == empty) {
                    next4 = ReflectionHelpers.rememberDerivedState(interactionSource, composerImpl2);
                }
                Modifiers modifiers = (Modifiers) next4;
                Object next5 = composerImpl2.nextSlot();
                if (next5 == empty) {
                    next5 = ReflectionHelpers.rememberNode(unit, EmptyMarker.MARKER, composerImpl2);
                }
                MutableState mutableState2 = (MutableState) next5;
                // The non-short-circuit | runs both changed calls on every pass, so the number of
                // composer calls does not depend on whether the requester changed.
                boolean changed = composerImpl2.changed(requester) | composerImpl2.changed(257);
                Object next6 = composerImpl2.nextSlot();
                // The measure policy is rebuilt on the first pass or when either changed check
                // reports a change; otherwise the remembered instance is reused.
                if (changed || next6 == empty) {
                    next6 = new MeasurePolicyImpl(mutableState2, requester, modifiers, mutableState, 24);
                    composerImpl2.updateRemembered(next6);
                }
                MeasurePolicy lambdaBuilder2 = (MeasurePolicy) next6;
                Object next7 = composerImpl2.nextSlot();
                // The toggle action has no key, so it is created once and then reused; it shares
                // the Boolean state and modifiers read above.
                if (next7 == empty) {
                    next7 = new ToggleAction(mutableState, modifiers, 24);
                    composerImpl2.updateRemembered(next7);
                }
                NoArgAction noArgAction = (NoArgAction) next7;
                boolean changed2 = composerImpl2.changed(requester);
                Object next8 = composerImpl2.nextSlot();
                // The click callback is rebuilt only on the first pass or when the requester
                // changes.
                if (changed2 || next8 == empty) {
                    next8 = new ApplyConstraintSet(requester, 24);
                    composerImpl2.updateRemembered(next8);
                }
                Modifier2 modifier2 = ClickableModifier.clickable(this.modifier, false, (Callback1) next8);
                // The surface content is wrapped by ComposableLambdas.composableLambda with a
                // fixed key; the final ItemContentLambda argument 0 belongs to this SessionUIModel
                // branch.
                SurfaceContent.surface(modifier2, ComposableLambdas.composableLambda(1200550679, composerImpl2, new ItemContentLambda(mutableState2, interactionSource, noArgAction, sessionUIModel, this.enabled, this.onAction, this.onDismiss, this.count, this.columns, this.methodName, 0)), lambdaBuilder2, composerImpl2, 48);
                composerImpl2.endReplaceableGroup(false);
                break;
            default:
                // Mirrors the kind 0 branch step for step with an AgendaItemUiModel holder; only
                // the model type and the variant constants differ.
                AgendaItemUiModel agendaItemUiModel = (AgendaItemUiModel) this.holder;
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                composerImpl3.startReplaceableGroup(-1003410150);
                composerImpl3.startReplaceableGroup(212064437);
                composerImpl3.endReplaceableGroup(false);
                Density density2 = (Density) composerImpl3.consume(CompositionLocals.localDensity);
                Object next9 = composerImpl3.nextSlot();
                EmptyMarker empty2 = ComposerEmpty.EMPTY;
                if (next9 == empty2) {
                    next9 = ReflectionHelpers.rememberWrapper(density2, composerImpl3);
                }
                FocusRequester requester2 = (FocusRequester) next9;
                Object next10 = composerImpl3.nextSlot();
                if (next10 == empty2) {
                    next10 = ReflectionHelpers.rememberNewState(composerImpl3);
                }
                InteractionSource interactionSource2 = (InteractionSource) next10;
                Object next11 = composerImpl3.nextSlot();
                if (next11 == empty2) {
                    next11 = ComposerUtils.mutableStateOf(Boolean.FALSE);
                    composerImpl3.updateRemembered(next11);
                }
                MutableState mutableState3 = (MutableState) next11;
                Object next12 = composerImpl3.nextSlot();
                if (next12 == empty2) {
                    next12 = ReflectionHelpers.rememberDerivedState(interactionSource2, composerImpl3);
                }
                Modifiers modifiers2 = (Modifiers) next12;
                Object next13 = composerImpl3.nextSlot();
                if (next13 == empty2) {
                    next13 = ReflectionHelpers.rememberNode(unit, EmptyMarker.MARKER, composerImpl3);
                }
                MutableState mutableState4 = (MutableState) next13;
                boolean changed3 = composerImpl3.changed(requester2) | composerImpl3.changed(257);
                Object next14 = composerImpl3.nextSlot();
                if (changed3 || next14 == empty2) {
                    // This branch uses variant 27 where the other uses 24, and the toggle action
                    // and click callback below use the same value.
                    next14 = new MeasurePolicyImpl(mutableState4, requester2, modifiers2, mutableState3, 27);
                    composerImpl3.updateRemembered(next14);
                }
                MeasurePolicy lambdaBuilder3 = (MeasurePolicy) next14;
                Object next15 = composerImpl3.nextSlot();
                if (next15 == empty2) {
                    next15 = new ToggleAction(mutableState3, modifiers2, 27);
                    composerImpl3.updateRemembered(next15);
                }
                NoArgAction noArgAction2 = (NoArgAction) next15;
                boolean changed4 = composerImpl3.changed(requester2);
                Object next16 = composerImpl3.nextSlot();
                if (changed4 || next16 == empty2) {
                    next16 = new ApplyConstraintSet(requester2, 27);
                    composerImpl3.updateRemembered(next16);
                }
                Modifier2 modifier22 = ClickableModifier.clickable(this.modifier, false, (Callback1) next16);
                // The trailing 1 distinguishes this branch's ItemContentLambda from the 0 used in
                // the SessionUIModel branch.
                SurfaceContent.surface(modifier22, ComposableLambdas.composableLambda(1200550679, composerImpl3, new ItemContentLambda(mutableState4, interactionSource2, noArgAction2, agendaItemUiModel, this.enabled, this.onAction, this.onDismiss, this.count, this.columns, this.methodName, 1)), lambdaBuilder3, composerImpl3, 48);
                composerImpl3.endReplaceableGroup(false);
                break;
        }
        return unit;
    }
}
