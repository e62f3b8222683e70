package agenda.ui;

import app.paging2.PageInfo;

import F0.A3_2;
import F0.I_2;
import F0.K1_2;

import Ij.l;
import Ij.p_2;

import J0.d0_2;
import J0.g1_2;
import J0.o_2;

import V0.t_2;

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

import wj.B_2;

import app.meetings.ProfileDetails;

import ui.caughtup.CaughtUpContentKt;

import resources.IconResources;

/**
 * Each instance renders one composable, chosen by kind, using four captured values. invoke casts
 * them back to the types that composable takes.
 */
public final class ScopedInvoker implements p_2 {
    public final Object captured2;
    public final Object captured3;
    public final Object captured0;
    public final Object captured1;
    public final int kind;

    public ScopedInvoker(
            Object captured0,
            Object captured1,
            Object captured2,
            Object captured3,
            int slot_a,
            int slot_b
    ) {
        // kind picks the branch in invoke. Values 0 to 9 each name one composable, and any other
        // value renders IconRow.
        this.kind = slot_b;
        // The first two arguments go to captured2 and captured3, and the last two to captured0 and
        // captured1. invoke reads them under these field names, so the casts there must match this
        // mapping.
        this.captured2 = captured0;
        this.captured3 = captured1;
        this.captured0 = captured2;
        this.captured1 = captured3;
    }

    /**
     * Always renders ModeMessage (kind 5), and the arguments keep their order.
     */
    public ScopedInvoker(Ij.a_2 arg0, Ij.a_2 arg1, Ij.a_2 arg2, Ij.a_2 arg3, int slot) {
        this.kind = 5;
        this.captured0 = arg0;
        this.captured1 = arg1;
        this.captured2 = arg2;
        this.captured3 = arg3;
    }

    /**
     * Always renders ConfirmPanel (kind 8). onConfirm and cb are read from captured0 and
     * captured1.
     */
    public ScopedInvoker(Ij.a_2 onConfirm, t_2 mod, ConfirmPanelState state, ConfirmPanelActions cb, int slot) {
        this.kind = 8;
        this.captured2 = mod;
        this.captured3 = state;
        this.captured0 = onConfirm;
        this.captured1 = cb;
    }

    /**
     * Always renders PullRefreshContent (kind 7). The controller is read from captured3.
     */
    public ScopedInvoker(d0_2 state, Ij.a_2 onRefresh, PagingController controller, Ij.a_2 onComplete, int slot) {
        this.kind = 7;
        this.captured2 = state;
        this.captured0 = onRefresh;
        this.captured3 = controller;
        this.captured1 = onComplete;
    }

    /**
     * Always renders FilterHeader (kind 2). The state is read from captured3 and the modifier from
     * captured2.
     */
    public ScopedInvoker(t_2 mod, g1_2 state, Ij.a_2 onHeaderClick, l onFilterSelect, int slot) {
        this.kind = 2;
        this.captured3 = state;
        this.captured2 = mod;
        this.captured0 = onHeaderClick;
        this.captured1 = onFilterSelect;
    }

    // kind selects which composable is rendered with the captured arguments
    @Override
    public final Object invoke(Object p1, Object p2) {
        // If the captured values do not have the types this branch casts to, the cast throws
        // ClassCastException. Unboxing p2 also throws if it is null or not an Integer.
        switch (this.kind) {
            case 0: {
                o_2 c = (o_2) p1;
                ((Integer) p2).intValue();
                AuthScreens.EmailNotReceivedScreen(((t_2) this.captured2), (PageInfo) this.captured3,
                        ((Ij.a_2) this.captured0), ((Ij.a_2) this.captured1), c,
                        J0.b_2.C(3457));
                break;
            }
            case 1: {
                o_2 c = (o_2) p1;
                ((Integer) p2).intValue();
                ThemedContentKt.ThemedContent(((I_2) this.captured2), ((A3_2) this.captured3), ((K1_2) this.captured0),
                        ((R0.c_2) this.captured1), c, J0.b_2.C(433));
                break;
            }
            case 2: {
                o_2 c = (o_2) p1;
                ((Integer) p2).intValue();
                // FilterHeader takes the constant first and the state and modifier last, unlike
                // the other branches.
                FilterHeaderKt.FilterHeader(J0.b_2.C(1), ((Ij.a_2) this.captured0),
                        ((l) this.captured1), c, ((g1_2) this.captured3), ((t_2) this.captured2));
                break;
            }
            case 3: {
                o_2 c = (o_2) p1;
                ((Integer) p2).intValue();
                ProfileDetailsScreenKt.ProfileDetailsScreen(((ProfileDetails) this.captured2), ((d0_2) this.captured3),
                        ((d0_2) this.captured0), ((d0_2) this.captured1), c,
                        J0.b_2.C(3511));
                break;
            }
            case 4: {
                o_2 c = (o_2) p1;
                ((Integer) p2).intValue();
                MessageInputBarKt.MessageInputBar(((d0_2) this.captured2), ((l) this.captured3),
                        ((Ij.a_2) this.captured0), ((l) this.captured1), c,
                        J0.b_2.C(3505));
                break;
            }
            case 5: {
                o_2 c = (o_2) p1;
                ((Integer) p2).intValue();
                ScreenComposables2.ModeMessage(((Ij.a_2) this.captured0), ((Ij.a_2) this.captured1),
                        ((Ij.a_2) this.captured2), ((Ij.a_2) this.captured3), c,
                        J0.b_2.C(1));
                break;
            }
            case 6: {
                o_2 c = (o_2) p1;
                ((Integer) p2).intValue();
                CameraUiHelper.DotIndicator(((t_2) this.captured2), ((g1_2) this.captured3),
                        ((List) this.captured0), ((g1_2) this.captured1), c,
                        J0.b_2.C(3127));
                break;
            }
            case 7: {
                o_2 c = (o_2) p1;
                ((Integer) p2).intValue();
                PullRefreshView.PullRefreshContent(((d0_2) this.captured2),
                        ((Ij.a_2) this.captured0), ((PagingController) this.captured3),
                        ((Ij.a_2) this.captured1), c, J0.b_2.C(3511));
                break;
            }
            case 8: {
                o_2 c = (o_2) p1;
                ((Integer) p2).intValue();
                ConfirmPanelKt.ConfirmPanel(((Ij.a_2) this.captured0), ((t_2) this.captured2),
                        ((ConfirmPanelState) this.captured3), ((ConfirmPanelActions) this.captured1), c, J0.b_2.C(1));
                break;
            }
            case 9: {
                o_2 c = (o_2) p1;
                ((Integer) p2).intValue();
                CaughtUpContentKt.renderCaughtUpContent(((t_2) this.captured2), ((g1_2) this.captured3),
                        ((Ij.a_2) this.captured0), ((Ij.a_2) this.captured1), c,
                        J0.b_2.C(1));
                break;
            }
            // Any kind outside 0 to 9 falls through to IconRow.
            default: {
                o_2 c = (o_2) p1;
                ((Integer) p2).intValue();
                IconResources.IconRow(((t_2) this.captured2), ((g1_2) this.captured3),
                        ((PagingController) this.captured0), ((IconStyle) this.captured1), c,
                        J0.b_2.C(1));
                break;
            }
        }
        return B_2.a;
    }
}
