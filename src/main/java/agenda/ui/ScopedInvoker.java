/*
 * Wraps one of several composable calls as a two-argument function taking a Composer and an int.
 * Each constructor stores four captured objects in the fields captured0 to captured3 and sets
 * kind. invoke switches on kind, casts the four fields to that composable's parameter types, and
 * calls it with the Composer. Kinds 0 to 9 each have their own composable, and any other kind
 * renders IconRow. Every branch returns Unit.
 */
package agenda.ui;

import app.paging2.PageInfo;

import androidx.compose.material.Typography;
import androidx.compose.material.Colors;
import androidx.compose.material.Shapes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import app.ui.AuthScreens;
import app.ui.CameraUiHelper;
import app.ui.ScreenComposables2;
import app.ui.FilterHeaderKt;
import app.ui.ProfileDetailsScreenKt;
import app.ui.ThemedContentKt;

import app.ui2.PullRefreshView;
import app.ui2.MessageInputBarKt;

import java.util.List;

import styling.IconStyle;

import confirm.ConfirmPanelKt;
import confirm.ConfirmPanelState;
import confirm.ConfirmPanelActions;

import app.paging4.PagingController;

import kotlin.Unit;

import app.meetings.ProfileDetails;

import ui.caughtup.CaughtUpContentKt;

import resources.IconResources;

public final class ScopedInvoker implements Function2 {
    public final Object captured2;
    public final Object captured3;
    public final Object captured0;
    public final Object captured1;
    public final int kind;

    /**
     * Arguments are stored crosswise: parameter captured0 goes into field captured2, captured1
     * into captured3, captured2 into captured0, and captured3 into captured1. Example: new
     * ScopedInvoker(mod, info, a, b, x, 0) makes case 0 call EmailNotReceivedScreen(mod, info, a,
     * b, ...). Because the parameters are Object, a wrong type only fails later, with a
     * ClassCastException inside invoke.
     */
    public ScopedInvoker(
            Object captured0,
            Object captured1,
            Object captured2,
            Object captured3,
            int slot_a,
            int slot_b
    ) {
        // The last parameter picks the branch in invoke; any value outside 0 to 9 falls through to
        // IconRow.
        this.kind = slot_b;
        this.captured2 = captured0;
        this.captured3 = captured1;
        this.captured0 = captured2;
        this.captured1 = captured3;
    }

    /**
     * Kind is fixed at 5, and the callbacks are stored straight, so ModeMessage receives them in
     * the order they were passed.
     */
    public ScopedInvoker(Function0 arg0, Function0 arg1, Function0 arg2, Function0 arg3, int slot) {
        this.kind = 5;
        this.captured0 = arg0;
        this.captured1 = arg1;
        this.captured2 = arg2;
        this.captured3 = arg3;
    }

    /**
     * Kind is fixed at 8, and the fields are arranged so that ConfirmPanel gets onConfirm, mod,
     * state and cb in constructor order.
     */
    public ScopedInvoker(Function0 onConfirm, Modifier mod, ConfirmPanelState state, ConfirmPanelActions cb, int slot) {
        this.kind = 8;
        this.captured2 = mod;
        this.captured3 = state;
        this.captured0 = onConfirm;
        this.captured1 = cb;
    }

    /**
     * Kind is fixed at 7, and PullRefreshContent receives state, onRefresh, controller and
     * onComplete in constructor order.
     */
    public ScopedInvoker(MutableState state, Function0 onRefresh, PagingController controller, Function0 onComplete, int slot) {
        this.kind = 7;
        this.captured2 = state;
        this.captured0 = onRefresh;
        this.captured3 = controller;
        this.captured1 = onComplete;
    }

    /**
     * Kind is fixed at 2; FilterHeader takes its arguments in a different order: flags first, then
     * onHeaderClick, onFilterSelect, the Composer, state and mod.
     */
    public ScopedInvoker(Modifier mod, State state, Function0 onHeaderClick, Function1 onFilterSelect, int slot) {
        this.kind = 2;
        this.captured3 = state;
        this.captured2 = mod;
        this.captured0 = onHeaderClick;
        this.captured1 = onFilterSelect;
    }

    // kind selects which composable is rendered with the captured arguments
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch casts p1 to Composer and unboxes p2 only as a cast check, never using its
        // value; the changed flags come from a per-case constant passed through
        // updateChangedFlags.
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                AuthScreens.EmailNotReceivedScreen(((Modifier) this.captured2), (PageInfo) this.captured3,
                        ((Function0) this.captured0), ((Function0) this.captured1), c,
                        RecomposeScopeImplKt.updateChangedFlags(3457));
                break;
            }
            case 1: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                // This branch needs Colors, Typography, Shapes and a ComposableLambda, so only the
                // general constructor with kind 1 can build it.
                ThemedContentKt.ThemedContent(((Colors) this.captured2), ((Typography) this.captured3), ((Shapes) this.captured0),
                        ((ComposableLambda) this.captured1), c, RecomposeScopeImplKt.updateChangedFlags(433));
                break;
            }
            case 2: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                // The flags argument comes first here, unlike in the other branches, where it
                // follows the Composer.
                FilterHeaderKt.FilterHeader(RecomposeScopeImplKt.updateChangedFlags(1), ((Function0) this.captured0),
                        ((Function1) this.captured1), c, ((State) this.captured3), ((Modifier) this.captured2));
                break;
            }
            case 3: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                ProfileDetailsScreenKt.ProfileDetailsScreen(((ProfileDetails) this.captured2), ((MutableState) this.captured3),
                        ((MutableState) this.captured0), ((MutableState) this.captured1), c,
                        RecomposeScopeImplKt.updateChangedFlags(3511));
                break;
            }
            case 4: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                MessageInputBarKt.MessageInputBar(((MutableState) this.captured2), ((Function1) this.captured3),
                        ((Function0) this.captured0), ((Function1) this.captured1), c,
                        RecomposeScopeImplKt.updateChangedFlags(3505));
                break;
            }
            case 5: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                ScreenComposables2.ModeMessage(((Function0) this.captured0), ((Function0) this.captured1),
                        ((Function0) this.captured2), ((Function0) this.captured3), c,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 6: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                // captured0 must hold a List here, while the other slots hold a Modifier and two
                // States.
                CameraUiHelper.DotIndicator(((Modifier) this.captured2), ((State) this.captured3),
                        ((List) this.captured0), ((State) this.captured1), c,
                        RecomposeScopeImplKt.updateChangedFlags(3127));
                break;
            }
            case 7: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                PullRefreshView.PullRefreshContent(((MutableState) this.captured2),
                        ((Function0) this.captured0), ((PagingController) this.captured3),
                        ((Function0) this.captured1), c, RecomposeScopeImplKt.updateChangedFlags(3511));
                break;
            }
            case 8: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                ConfirmPanelKt.ConfirmPanel(((Function0) this.captured0), ((Modifier) this.captured2),
                        ((ConfirmPanelState) this.captured3), ((ConfirmPanelActions) this.captured1), c, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 9: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                CaughtUpContentKt.renderCaughtUpContent(((Modifier) this.captured2), ((State) this.captured3),
                        ((Function0) this.captured0), ((Function0) this.captured1), c,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            // Any kind not handled above ends here, including negative numbers and numbers above
            // 9.
            default: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                IconResources.IconRow(((Modifier) this.captured2), ((State) this.captured3),
                        ((PagingController) this.captured0), ((IconStyle) this.captured1), c,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        // The result is the same whichever composable ran.
        return Unit.INSTANCE;
    }
}
