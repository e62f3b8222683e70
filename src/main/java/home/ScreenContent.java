package home;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import app.lazy.ScrollOffsetUpdater;

import app.paging4.PagingController;

import app.ui.PagingUiComposables;

import J0.g1_2;
import J0.i0_2;
import J0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Lays out the paging list, filling available space and reporting layout changes to measuredState.
 */
public final class ScreenContent implements Function2 {

    public final PagingController pagingController;
    public final i0_2 measuredState;
    public final int firstCount;
    public final int secondCount;
    public final CoroutineScope coroutineScope;
    public final g1_2 firstState;
    public final g1_2 secondState;
    public final g1_2 thirdState;
    public final g1_2 fourthState;
    public final Function0 onAction;
    public final g1_2 fifthState;

    public ScreenContent(PagingController pagingController, i0_2 measuredState, int i, int i2, CoroutineScope coroutineScope, g1_2 firstState, g1_2 secondState, g1_2 thirdState, g1_2 fourthState, Function0 onAction, g1_2 fifthState) {
        this.pagingController = pagingController;
        this.measuredState = measuredState;
        this.firstCount = i;
        this.secondCount = i2;
        this.coroutineScope = coroutineScope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.onAction = onAction;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Modifier modifier;
        // Skips only when the low two flag bits are 2 and the composer is skipping; otherwise it
        // composes.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            FillElement fill = androidx.compose.foundation.layout.c_2.c;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Must stay paired with the end(false) below so the group is closed.
            composerImpl.startReplaceableGroup(5004770);
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == n_2.a) {
                // Created once and then reused; a different measuredState passed later does not
                // replace it.
                rememberedValue = new ScrollOffsetUpdater(this.measuredState, 3);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            composerImpl.end(false);
            modifier = androidx.compose.ui.layout.a_2.e(fill, (Function1) rememberedValue);

            PaddingValues paddingValues = androidx.compose.foundation.layout.a_2.b(0.0f, 20, 7);

            // measuredState goes both to the remembered updater and to InterestSlotContent, so
            // both see the same state.
            PagingUiComposables.loadPagingContent(this.pagingController, R0.d_2.e(-1035198622, composerImpl, new InterestSlotContent(this.firstCount, this.secondCount, this.coroutineScope, this.firstState, this.secondState, this.thirdState, this.fourthState, this.onAction, this.fifthState, this.measuredState)), true, modifier, paddingValues, 0.0f, null, null, composerImpl, 224688, 192);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
