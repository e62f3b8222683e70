package app.lazy;

import Ij.r_2;

import J0.o_2;
import J0.t_2;

import V0.q_2;

import dashboard.ChatRows;
import app.ui2.DashboardCards;

import highlights.HighlightItem;

import app.investor.InvestorUiModel;

import java.util.List;

import meetingcard.MeetingCards;

import app.meeting5.MeetingInfo;

import members.MemberItem;

import partner.PartnerUIModel;

import app.picker.InvestorScreens;

import res.Dimens;

import app.thread.model.ThreadUIModel;

import ui.HighlightCards;
import app.ui.MemberCards;

import wj.B_2;

/**
 * Item renderer for a lazy list where kind picks the element type: 0 is MeetingInfo, 1
 * ThreadUIModel, 2 InvestorUiModel, 3 PartnerUIModel, 4 HighlightItem, and any other value
 * MemberItem.
 */
public final class LazyListItemContent implements r_2 {
    public final int kind;
    public final List items;

    /**
     * items must hold the type that kind expects at every index, or the cast in invoke throws
     * ClassCastException.
     */
    public LazyListItemContent(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    /**
     * The arguments are the item scope, the item index, the composer and the changed bit mask, in
     * that order.
     */
    @Override
    public final Object invoke(Object t1, Object t2, Object t3, Object t4) {
        // Each branch renders the item at the given index, or skips when nothing changed.
        switch (kind) {
            case 0:
                {
                    androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) t1;
                    int index = ((Number) t2).intValue();
                    o_2 composer = (o_2) t3;
                    int changed = ((Number) t4).intValue();
                    int dirty;
                    // When bits 1 and 2 of changed are clear, dirty gets 4 or 2 from the scope
                    // check, and otherwise changed is kept as is.
                    if ((changed & 6) == 0) {
                        dirty = (((t_2) composer).f(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Bits 4 and 5 do the same for the index, with 32 or 16 from the index check.
                    if ((changed & 0x30) == 0) {
                        dirty |= ((t_2) composer).d(index) ? 32 : 16;
                    }
                    // Skipping is possible only when dirty & 0x93 equals 146, meaning bits 1, 4
                    // and 7 are set and bit 0 is clear. For example, changed = 128 with both
                    // checks false gives 128|2|16 = 146, so parametersChanged is false, while
                    // changed = 0 gives 18, so it is true.
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    t_2 composerImpl = (t_2) composer;
                    if (composerImpl.N(flags, parametersChanged)) {
                        // List.get throws IndexOutOfBoundsException for an index outside items.
                        MeetingInfo item = (MeetingInfo) items.get(index);
                        composerImpl.W(-1887162929);
                        MeetingCards.MeetingCard(null, item, true, 0L, 0L, null, composerImpl, 384);
                        composerImpl.p(false);
                    } else {
                        composerImpl.Q();
                    }
                    return B_2.a;
                }
            // Same bit handling as case 0, and only the item type and the row drawn differ.
            case 1:
                {
                    androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) t1;
                    int index = ((Number) t2).intValue();
                    o_2 composer = (o_2) t3;
                    int changed = ((Number) t4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((t_2) composer).f(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((t_2) composer).d(index) ? 32 : 16;
                    }
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    t_2 composerImpl = (t_2) composer;
                    if (composerImpl.N(flags, parametersChanged)) {
                        ThreadUIModel item = (ThreadUIModel) items.get(index);
                        composerImpl.W(-460074941);
                        ChatRows.ChatRow(item, composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        composerImpl.Q();
                    }
                    return B_2.a;
                }
            case 2:
                {
                    androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) t1;
                    int index = ((Number) t2).intValue();
                    o_2 composer = (o_2) t3;
                    int changed = ((Number) t4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((t_2) composer).f(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((t_2) composer).d(index) ? 32 : 16;
                    }
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    t_2 composerImpl = (t_2) composer;
                    if (composerImpl.N(flags, parametersChanged)) {
                        InvestorUiModel item = (InvestorUiModel) items.get(index);
                        composerImpl.W(324792098);
                        InvestorScreens.InvestorRow(item, composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        composerImpl.Q();
                    }
                    return B_2.a;
                }
            case 3:
                {
                    androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) t1;
                    int index = ((Number) t2).intValue();
                    o_2 composer = (o_2) t3;
                    int changed = ((Number) t4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((t_2) composer).f(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((t_2) composer).d(index) ? 32 : 16;
                    }
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    t_2 composerImpl = (t_2) composer;
                    if (composerImpl.N(flags, parametersChanged)) {
                        PartnerUIModel item = (PartnerUIModel) items.get(index);
                        composerImpl.W(-89994874);
                        // The modifier arguments here match those of the highlight card in case 4.
                        DashboardCards.PartnerCard(item, androidx.compose.foundation.layout.c_2.m(q_2.c, 135),
                                composerImpl, 48);
                        composerImpl.p(false);
                    } else {
                        composerImpl.Q();
                    }
                    return B_2.a;
                }
            case 4:
                {
                    androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) t1;
                    int index = ((Number) t2).intValue();
                    o_2 composer = (o_2) t3;
                    int changed = ((Number) t4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((t_2) composer).f(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((t_2) composer).d(index) ? 32 : 16;
                    }
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    t_2 composerImpl = (t_2) composer;
                    if (composerImpl.N(flags, parametersChanged)) {
                        HighlightItem item = (HighlightItem) items.get(index);
                        composerImpl.W(-1340862468);
                        HighlightCards.HighlightCard(item, androidx.compose.foundation.layout.c_2.m(q_2.c, 135),
                                composerImpl, 48);
                        composerImpl.p(false);
                    } else {
                        composerImpl.Q();
                    }
                    return B_2.a;
                }
            // Any kind other than 0 to 4 lands here, so a wrong kind renders as MemberItem and
            // fails the cast for other lists.
            default:
                {
                    androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) t1;
                    int index = ((Number) t2).intValue();
                    o_2 composer = (o_2) t3;
                    int changed = ((Number) t4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((t_2) composer).f(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((t_2) composer).d(index) ? 32 : 16;
                    }
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    t_2 composerImpl = (t_2) composer;
                    if (composerImpl.N(flags, parametersChanged)) {
                        MemberItem item = (MemberItem) items.get(index);
                        composerImpl.W(-1259770847);
                        // The padding is read from a dimension resource rather than being fixed.
                        float padding = Dimens.dimen(composerImpl, 2131099824);
                        MemberCards.MemberCard(item, androidx.compose.foundation.layout.a_2.m(q_2.c, padding, 0.0F, 2),
                                false, 2, false, composerImpl, 3072, 20);
                        composerImpl.p(false);
                    } else {
                        composerImpl.Q();
                    }
                    return B_2.a;
                }
        }
    }
}
