/*
 * Lays out a directory screen as a lazy list with a status panel, run as a composable lambda.
 * invoke first builds or reuses the list's item content and draws the list with it. It then builds
 * or reuses a SizeRecorder tied to the interaction state and density, and draws the status panel
 * with a modifier built from it. The interaction state is shared by the list content and the
 * SizeRecorder, while stateFirst, stateSecond and onFirst reach both the list content and the
 * status panel.
 */
package app.ui5;

import androidx.compose.foundation.layout.FillElement;

import app.flow.SizeRecorder;
import app.functions.Callback1;
import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui2.HeaderBar;
import app.ui2.ProfileScreens;

import core.Unit;

import directory.ActionsUiModel;
import directory.DirectoryDetails;

import graphics.Color2;

import lazylist.ListState;

import modifiers.Alignment;
import modifiers.Modifier2;
import modifiers.ModifierCompanion;

import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.MutableState;

import units.Density;

public final class FillLayout implements Callback2 {
    public final DirectoryDetails callbacks;
    public final Color2 content;
    public final NoArgAction onFirst;
    public final NoArgAction onFifth;
    public final NoArgAction onSecond;
    public final Callback1 onThird;
    public final Callback1 onFourth;
    public final ListState modifier;
    public final ComposeState state;
    public final MutableState interaction;
    public final Density density;
    public final ActionsUiModel actions;
    public final ComposeState stateFirst;
    public final ComposeState stateSecond;

    public FillLayout(ListState listState, ComposeState composeState, ComposeState composeState2, DirectoryDetails directoryDetails, NoArgAction noArgAction, NoArgAction noArgAction2, Color2 color2, ComposeState composeState3, Callback1 callback1, Callback1 callback12, NoArgAction noArgAction3, Density density, ActionsUiModel actionsUiModel, MutableState mutableState) {
        this.modifier = listState;
        this.stateFirst = composeState;
        this.stateSecond = composeState2;
        this.callbacks = directoryDetails;
        this.onFirst = noArgAction;
        this.onSecond = noArgAction2;
        this.content = color2;
        this.state = composeState3;
        this.onThird = callback1;
        this.onFourth = callback12;
        this.onFifth = noArgAction3;
        this.density = density;
        this.actions = actionsUiModel;
        this.interaction = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless the low two bits of the flags are 2 and the composer is skipping;
        // in that case the previous output is kept through skipToGroupEnd.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-1224400529);
            // The checks use | rather than ||, so every changed call runs on each pass and the
            // composer sees the same sequence of comparisons every time. callbacks is compared
            // with changedInstance, the rest with changed.
            boolean statesChanged = composerImpl.changed(this.stateFirst) | composerImpl.changed(this.stateSecond);
            DirectoryDetails directoryDetails = this.callbacks;
            boolean anyChanged = statesChanged | composerImpl.changedInstance(directoryDetails) | composerImpl.changed(this.onFirst) | composerImpl.changed(this.onSecond) | composerImpl.changed(this.content) | composerImpl.changed(this.state) | composerImpl.changed(this.onThird) | composerImpl.changed(this.onFourth) | composerImpl.changed(this.onFifth);
            Object remembered = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The list content is rebuilt only when one of its inputs changed.
            if (anyChanged || remembered == empty) {
                LazyColumnContent lazyColumnContent = new LazyColumnContent(this.stateFirst, this.content, directoryDetails, this.state, this.stateSecond, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.interaction);
                // Storing the new instance with updateRememberedValue lets the next pass find it
                // through rememberedValue.
                composerImpl.updateRememberedValue(lazyColumnContent);
                remembered = lazyColumnContent;
            }
            Callback1 callback1 = (Callback1) remembered;
            composerImpl.endGroup(false);
            // The list gets the FillElement, the ListState held in the field named modifier, and
            // the remembered content callback. The other optional arguments are left null or
            // false.
            HeaderBar.lazyColumn(fillElement, this.modifier, null, false, null, null, null, false, null, callback1, composerImpl, 6, 508);
            androidx.compose.foundation.layout.b_2 scopeInstance = androidx.compose.foundation.layout.b_2.a;
            Modifier2 alignedModifier = scopeInstance.a(ModifierCompanion.INSTANCE, Alignment.overlayAlignment);
            composerImpl.startReplaceGroup(-1633490746);
            Density density = this.density;
            boolean densityChanged = composerImpl.changed(density);
            Object rememberedCallback = composerImpl.rememberedValue();
            // The size recorder's change check looks only at density, so a new density builds a
            // new SizeRecorder. The interaction state is captured once per instance.
            if (densityChanged || rememberedCallback == empty) {
                rememberedCallback = new SizeRecorder(this.interaction, density);
                composerImpl.updateRememberedValue(rememberedCallback);
            }
            Callback1 callback12 = (Callback1) rememberedCallback;
            composerImpl.endGroup(false);
            // The panel's enabled flag is read from directoryDetails.isActive() on every run. Its
            // modifier is built from the overlay-aligned modifier and the remembered SizeRecorder,
            // and it is emitted after the list.
            ProfileScreens.renderStatusPanel(androidx.compose.ui.layout.a_2.e(alignedModifier, callback12), this.stateFirst, this.stateSecond, directoryDetails.isActive(), this.actions, this.onFirst, composerImpl, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
