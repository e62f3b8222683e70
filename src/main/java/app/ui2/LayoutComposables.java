/*
 * A composable that lays out caller content in a surface with a remembered measure policy, plus a
 * helper that packs an int into a long. ShowLayoutContent reads Density and fetches or creates its
 * remembered objects in a fixed slot order. From them it builds a MeasurePolicyImpl, a
 * ToggleAction and an ApplyConstraintSet, then passes the click callback, a ScreenContentLambda
 * wrapping the content, and the policy to SurfaceContent.Content. Later objects take earlier ones
 * as inputs, so their creation order matters.
 */
package app.ui2;

import app.camera.ReflectionHelpers;
import app.flow.ModifierContentScope;
import app.functions.Callback1;
import app.functions.NoArgAction;
import app.input2.PackedValues;
import app.ui.content2.ScreenContentLambda;
import base.Unit;
import composable.ComposableLambda;
import composable.ComposableLambdas;
import gestures.ClickableModifier;
import layout.MeasurePolicy;
import layout.SurfaceContent;
import measure.SourceTracker;
import modifier.Modifier2;
import modifier.ModifierCompanion;
import platform.CompositionLocals;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.RecomposeScopeImpl;
import ui.constraints.ApplyConstraintSet;
import ui.constraints.MeasurePolicyImpl;
import ui.constraints.ToggleAction;
import units.Density;

public abstract class LayoutComposables {
    public static final void ShowLayoutContent(Modifier2 modifier, ComposableLambda composableLambda, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1096294459);
        Modifier2 appliedModifier;
        // When skipping, the caller's modifier reaches the restart block. Otherwise
        // appliedModifier becomes ModifierCompanion.INSTANCE, and that is what a restart passes
        // back.
        if (((changed | 6) & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            appliedModifier = modifier;
        } else {
            appliedModifier = ModifierCompanion.INSTANCE;
            // The chain starts from ModifierCompanion.INSTANCE, not the caller's modifier: c_2.d
            // with 1.0F, then c_2.r with 3.
            Modifier2 paddedModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.d(appliedModifier, 1.0F),
                    3);
            composerImpl.startReplaceGroup(-1003410150);
            // This nested group opens and closes with nothing inside; the group opened on the line
            // above is closed only at the end of the else branch.
            composerImpl.startReplaceGroup(212064437);
            composerImpl.end(false);
            Density density = (Density) composerImpl.consume(CompositionLocals.density);
            // Each rememberedValue call reads the next slot, so these reads must keep this order;
            // adding or removing one shifts every value after it. An empty slot means the first
            // composition, when a helper creates the value.
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.VALUE;
            Y1.C_2 focusRequester = (Y1.C_2) (remembered == empty ? ReflectionHelpers.rememberWrapper(density, composerImpl) : remembered);
            Object rememberedSource = composerImpl.rememberedValue();
            Y1.n_2 interactionSource = (Y1.n_2) (rememberedSource == empty ? ReflectionHelpers.rememberNewState(composerImpl) : rememberedSource);
            Object rememberedFocus = composerImpl.rememberedValue();
            if (rememberedFocus == empty) {
                rememberedFocus = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedFocus);
            }
            MutableState isFocused = (MutableState) rememberedFocus;
            Object rememberedTracker = composerImpl.rememberedValue();
            SourceTracker onFocusOnVisible = (SourceTracker) (rememberedTracker == empty ? ReflectionHelpers.rememberDerivedState(interactionSource, composerImpl) : rememberedTracker);
            Object rememberedScope = composerImpl.rememberedValue();
            MutableState scope = (MutableState) (rememberedScope == empty ? ReflectionHelpers.rememberNode(Unit.INSTANCE, EmptyMarker.NEVER_EQUAL, composerImpl) : rememberedScope);
            // The policy is rebuilt when the focusRequester instance differs from the last
            // composition; the changed call on the constant also takes part in the slot sequence.
            boolean policyInvalid = composerImpl.changedInstance(focusRequester) | composerImpl.changed(257);
            Object rememberedPolicy = composerImpl.rememberedValue();
            if (policyInvalid || rememberedPolicy == empty) {
                rememberedPolicy = new MeasurePolicyImpl(scope, focusRequester, onFocusOnVisible, isFocused, 10);
                composerImpl.updateRememberedValue(rememberedPolicy);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedPolicy;
            Object rememberedClear = composerImpl.rememberedValue();
            // Only an empty slot creates this action; later compositions reuse it together with
            // the isFocused and onFocusOnVisible it captured.
            if (rememberedClear == empty) {
                rememberedClear = new ToggleAction(isFocused, onFocusOnVisible, 10);
                composerImpl.updateRememberedValue(rememberedClear);
            }
            NoArgAction onClearFocus = (NoArgAction) rememberedClear;
            boolean callbackInvalid = composerImpl.changedInstance(focusRequester);
            Object rememberedCallback = composerImpl.rememberedValue();
            if (callbackInvalid || rememberedCallback == empty) {
                rememberedCallback = new ApplyConstraintSet(focusRequester, 10);
                composerImpl.updateRememberedValue(rememberedCallback);
            }
            // ClickableModifier.apply gets false and the remembered callback, which is recreated
            // only for a new focusRequester instance.
            SurfaceContent.Content(ClickableModifier.apply(paddedModifier, false, (Callback1) rememberedCallback),
                    ComposableLambdas.rememberLambda(1200550679, composerImpl, new ScreenContentLambda(scope, interactionSource, onClearFocus, composableLambda, 0)),
                    measurePolicy, composerImpl, 48);
            composerImpl.end(false);
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        scopeUpdateScope.block = new ModifierContentScope(appliedModifier, composableLambda, changed, 1);
    }

    /**
     * The cast to long comes before the shift, because an int shifted by 32 would shift by 0.
     * Example: i = 3 gives 12884901888; i = −1 gives 0xFFFFFFFF00000000, since the sign fills the
     * top half.
     */
    public static final long packIntPair(int i) {
        int base = PackedValues.BASE;
        // The value goes into the high 32 bits, the low bits stay zero.
        return (long) i << 32 | 0 & 0xffffffffL;
    }
}
