/*
 * Item-content lambda for a lazy list: kind, fixed at construction, picks both the element type
 * expected in items and the card composable that draws it. Each call to invoke receives the item
 * scope, the index, the Composer and the caller's change flags, merges those flags with its own
 * comparisons into a dirty mask, and then either draws items.get(index) inside a replace group or
 * tells the Composer to skip to the group's end. Kinds 0 to 4 map to meeting, chat, investor,
 * partner and highlight cards, and every other value draws a member card.
 */
package app.lazy;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class LazyListItemContent implements Function4 {
    /**
     * Selects the branch in invoke; the elements of items must be of the type that branch casts
     * to.
     */
    public final int kind;
    /**
     * Read by index on each invoke, so the list must hold every index the lazy list asks for, or
     * get throws.
     */
    public final List items;

    public LazyListItemContent(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object t1, Object t2, Object t3, Object t4) {
        // Each branch renders the item at the given index, or skips when nothing changed.
        switch (kind) {
            case 0:
                {
                    LazyItemScope scope = (LazyItemScope) t1;
                    int index = ((Number) t2).intValue();
                    Composer composer = (Composer) t3;
                    int changed = ((Number) t4).intValue();
                    int dirty;
                    // Bits 1 and 2 (mask 6) describe the scope; when the caller left them zero,
                    // the composer compares the scope itself and records 4 if it changed or 2 if
                    // not, keeping the caller's other bits.
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Bits 4 and 5 (mask 0x30) play the same part for index: 32 when it changed,
                    // 16 when it did not; the test reads changed, not dirty, so the scope step
                    // above cannot affect it.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    // Skipping is possible only when the bits under 0x93 equal exactly 0x92: bit 0
                    // clear, bits 1, 4 and 7 set. With changed 0x80 and an unchanged scope and
                    // index, dirty is 0x80|2|16 = 0x92, so this is false; if the index changed
                    // instead, dirty & 0x93 is 0x82 and the item is drawn. With changed 0, bit 7
                    // stays clear and this is true.
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    Composer composerImpl = composer;
                    // Even with unchanged inputs the item is drawn when the composer is not
                    // skipping, for example during the first composition.
                    if (parametersChanged || !composerImpl.getSkipping()) {
                        // The cast ties kind 0 to MeetingInfo elements; another type throws
                        // ClassCastException and an index outside the list throws
                        // IndexOutOfBoundsException.
                        MeetingInfo item = (MeetingInfo) items.get(index);
                        // Opens a group that endReplaceGroup below must close in the same branch,
                        // so the composer's group structure stays balanced whatever the card
                        // emits.
                        composerImpl.startReplaceGroup(-1887162929);
                        MeetingCards.MeetingCard(null, item, true, 0L, 0L, null, composerImpl, 384);
                        composerImpl.endReplaceGroup();
                    } else {
                        // Moves past the content recorded earlier for this group, leaving the
                        // previously drawn card in place.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyItemScope scope = (LazyItemScope) t1;
                    int index = ((Number) t2).intValue();
                    Composer composer = (Composer) t3;
                    int changed = ((Number) t4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    Composer composerImpl = composer;
                    if (parametersChanged || !composerImpl.getSkipping()) {
                        // Kind 1 expects ThreadUIModel elements and draws each as a chat row.
                        ThreadUIModel item = (ThreadUIModel) items.get(index);
                        composerImpl.startReplaceGroup(-460074941);
                        ChatRows.ChatRow(item, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LazyItemScope scope = (LazyItemScope) t1;
                    int index = ((Number) t2).intValue();
                    Composer composer = (Composer) t3;
                    int changed = ((Number) t4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    Composer composerImpl = composer;
                    if (parametersChanged || !composerImpl.getSkipping()) {
                        // Kind 2 expects InvestorUiModel elements, drawn by InvestorRow.
                        InvestorUiModel item = (InvestorUiModel) items.get(index);
                        composerImpl.startReplaceGroup(324792098);
                        InvestorScreens.InvestorRow(item, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    LazyItemScope scope = (LazyItemScope) t1;
                    int index = ((Number) t2).intValue();
                    Composer composer = (Composer) t3;
                    int changed = ((Number) t4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    Composer composerImpl = composer;
                    if (parametersChanged || !composerImpl.getSkipping()) {
                        PartnerUIModel item = (PartnerUIModel) items.get(index);
                        composerImpl.startReplaceGroup(-89994874);
                        // Kind 3 draws PartnerUIModel elements into a modifier of 135 dp for both
                        // width and height, built through the mangled size function.
                        DashboardCards.PartnerCard(item, (Modifier) invokeMangled(null, SizeKt.class, "size-3ABfNKs", Modifier.Companion, 135.0F),
                                composerImpl, 48);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    LazyItemScope scope = (LazyItemScope) t1;
                    int index = ((Number) t2).intValue();
                    Composer composer = (Composer) t3;
                    int changed = ((Number) t4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    Composer composerImpl = composer;
                    if (parametersChanged || !composerImpl.getSkipping()) {
                        HighlightItem item = (HighlightItem) items.get(index);
                        composerImpl.startReplaceGroup(-1340862468);
                        // Kind 4 uses the same 135 dp square modifier for HighlightItem cards.
                        HighlightCards.HighlightCard(item, (Modifier) invokeMangled(null, SizeKt.class, "size-3ABfNKs", Modifier.Companion, 135.0F),
                                composerImpl, 48);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Catches every kind other than 0 to 4, so an unexpected kind still reads items as
            // MemberItem.
            default:
                {
                    LazyItemScope scope = (LazyItemScope) t1;
                    int index = ((Number) t2).intValue();
                    Composer composer = (Composer) t3;
                    int changed = ((Number) t4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    Composer composerImpl = composer;
                    if (parametersChanged || !composerImpl.getSkipping()) {
                        MemberItem item = (MemberItem) items.get(index);
                        composerImpl.startReplaceGroup(-1259770847);
                        // The dimension is resolved inside this group, through the composer,
                        // before the modifier is built.
                        float padding = Dimens.dimen(composerImpl, 2131099824);
                        // The resolved dimension goes in the first Dp slot of padding, the
                        // horizontal one, with vertical padding 0.
                        MemberCards.MemberCard(item, (Modifier) invokeMangled(null, PaddingKt.class, "padding-VpY3zN4$default", Modifier.Companion, padding, 0.0F, 2, null),
                                false, 2, false, composerImpl, 3072, 20);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    // Kotlin mangles members whose signature has an inline class (Dp), so Java cannot name them
    // and reaches them reflectively.
    private static Object invokeMangled(Object target, Class<?> owner, String name, Object... args) {
        try {
            // Scans the owner's public methods for the first match on name and argument count; no
            // match raises NoSuchMethodException, which is wrapped below.
            for (java.lang.reflect.Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(owner.getName() + "." + name);
        } catch (ReflectiveOperationException e) {
            // Lookup, access and target failures all arrive here as ReflectiveOperationException
            // and leave as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
