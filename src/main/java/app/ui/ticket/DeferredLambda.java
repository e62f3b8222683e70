/*
 * Each instance stores up to five arguments in untyped slots plus an int of flags. classId decides
 * how the constructor fills those slots and how invoke casts them back before calling the chosen
 * composable with the composer it receives. The slot names do not describe their contents:
 * $modifier holds a String for classId 4 and a UserUiModel for classId 0.
 */
package app.ui.ticket;

import app.agenda.ui.Awaitable;

import Ij.l;
import Ij.p_2;
import Ij.q_2;

import J0.g1_2;
import J0.o_2;

import V0.t_2;

import app.ui.ComposeScreens;

import app.ui2.DownloadDialogKt;
import app.ui2.ModalSheetComposables;

import c1.S_2;

import app.animation.B_2;
import app.animation.k0_2;
import app.animation.n0_2;
import app.animation.q0_2;

import app.pages.MatchMakingTutorialUser;

import app.user2.UserUiModel;

/** Restart lambda for several composables; classId selects which one is re-invoked. */
public final class DeferredLambda implements p_2 {
    /**
     * Values 0 to 4 pick their own case in invoke; any other value, including 5, runs the default
     * branch.
     */
    public final int classId;
    public final Object $this;
    /**
     * Most cases OR 1 into these flags and pass the result through J0.b_2.C, but case 2 hands them
     * over unchanged as a separate final argument.
     */
    public final int $flags;
    public final Object $modifier;
    public final Object $contentLoader;
    public final Object $body;
    public final Object $target;

    /**
     * Sets classId 2 and stores defaults as $flags, matching the slot order that case 2 reads
     * back.
     */
    public DeferredLambda(t_2 modifier, S_2 shape, p_2 content, R0.c_2 sheetContent, Awaitable awaitable, int changed, int defaults) {
        this.classId = 2;
        this.$modifier = modifier;
        this.$this = shape;
        this.$contentLoader = content;
        this.$body = sheetContent;
        this.$target = awaitable;
        this.$flags = defaults;
    }

    /**
     * Sets classId 5, which the default branch handles; the two actions go to $this and
     * $contentLoader, not in parameter order.
     */
    public DeferredLambda(t_2 modifier, MatchMakingTutorialUser user, g1_2 hideQuizSlotDelegate, Ij.a_2 onPrevAction, Ij.a_2 onNextAction, int flags) {
        this.classId = 5;
        this.$modifier = modifier;
        this.$body = user;
        this.$target = hideQuizSlotDelegate;
        this.$this = onPrevAction;
        this.$contentLoader = onNextAction;
        this.$flags = flags;
    }

    /**
     * General form where the caller supplies classId. It is the only way to build cases 0, 1 and
     * 3, and the slots must hold the types those cases cast to, or invoke throws
     * ClassCastException.
     */
    public DeferredLambda(Object first, Object second, Object third, Object fourth, Object fifth, int flags, int classId) {
        this.classId = classId;
        this.$modifier = first;
        this.$this = second;
        this.$contentLoader = third;
        this.$body = fourth;
        this.$target = fifth;
        this.$flags = flags;
    }

    /**
     * Sets classId 4; the text lands in $modifier and the action in $this, the slots that case 4
     * reads them from.
     */
    public DeferredLambda(String text, g0.c_2 itemKeyProvider, t_2 modifier, q_2 content, Ij.a_2 action, int flags) {
        this.classId = 4;
        this.$modifier = text;
        this.$contentLoader = itemKeyProvider;
        this.$body = modifier;
        this.$target = content;
        this.$this = action;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        wj.B_2 unit = wj.B_2.a;
        switch (this.classId) {
            case 0:
                UserUiModel userUiModel = (UserUiModel) this.$modifier;
                Ij.a_2 noArgAction = (Ij.a_2) this.$this;
                Ij.a_2 noArgAction2 = (Ij.a_2) this.$contentLoader;
                l presenter = (l) this.$body;
                TicketType ticketType = (TicketType) this.$target;
                o_2 composer = (o_2) p0;
                ((Integer) p1).intValue();
                // With $flags 6, 6 | 1 is 7 before J0.b_2.C adjusts it.
                DownloadDialogKt.DownloadDialog(userUiModel, noArgAction, noArgAction2, presenter, ticketType, composer, J0.b_2.C(this.$flags | 1));
                return unit;
            case 1:
                R0.c_2 lambda = (R0.c_2) this.$modifier;
                Float floatValue = (Float) this.$this;
                c1.t_2 fromValue = (c1.t_2) this.$contentLoader;
                c1.t_2 toValue = (c1.t_2) this.$body;
                Float floatValue2 = (Float) this.$target;
                o_2 composer2 = (o_2) p0;
                ((Integer) p1).getClass();
                // Here 1 is ORed after J0.b_2.C returns, while cases 0, 3, 4 and the default OR it
                // into $flags first.
                lambda.b(floatValue, fromValue, toValue, floatValue2, composer2, J0.b_2.C(this.$flags) | 1);
                return unit;
            case 2:
                t_2 input3 = (t_2) this.$modifier;
                S_2 shape = (S_2) this.$this;
                p_2 contentLoader = (p_2) this.$contentLoader;
                R0.c_2 body = (R0.c_2) this.$body;
                Awaitable avatarHandler = (Awaitable) this.$target;
                o_2 composer3 = (o_2) p0;
                ((Integer) p1).getClass();
                // A fixed value goes through J0.b_2.C in place of $flags, and $flags follows as
                // the last argument.
                ModalSheetComposables.ModalSheet(input3, shape, contentLoader, body, avatarHandler, composer3, J0.b_2.C(36225), this.$flags);
                return unit;
            case 3:
                n0_2 from = (n0_2) this.$modifier;
                k0_2 to = (k0_2) this.$this;
                B_2 typeConverter = (B_2) this.$target;
                o_2 composer4 = (o_2) p0;
                ((Integer) p1).intValue();
                final int input6 = J0.b_2.C(this.$flags | 1);
                // Case 3 passes $contentLoader and $body on uncast, so their types are left to
                // q0_2.a.
                q0_2.a(from, to, this.$contentLoader, this.$body, typeConverter, composer4, input6);
                return unit;
            case 4:
                String text = (String) this.$modifier;
                g0.c_2 itemKeyProvider = (g0.c_2) this.$contentLoader;
                t_2 modifier = (t_2) this.$body;
                q_2 composableContent = (q_2) this.$target;
                Ij.a_2 noArgAction3 = (Ij.a_2) this.$this;
                o_2 composer5 = (o_2) p0;
                ((Integer) p1).getClass();
                final int sideEffects3 = J0.b_2.C(this.$flags | 1);
                g0.f_2.c(text, itemKeyProvider, modifier, composableContent, noArgAction3, composer5, sideEffects3);
                return unit;
            default:
                t_2 input7 = (t_2) this.$modifier;
                MatchMakingTutorialUser scope2 = (MatchMakingTutorialUser) this.$body;
                g1_2 hideQuizSlot_delegate2 = (g1_2) this.$target;
                Ij.a_2 producer2 = (Ij.a_2) this.$this;
                Ij.a_2 interactor2 = (Ij.a_2) this.$contentLoader;
                o_2 composer6 = (o_2) p0;
                ((Integer) p1).getClass();
                final int sideEffects4 = J0.b_2.C(this.$flags | 1);
                ComposeScreens.swipeCardContent(input7, scope2, hideQuizSlot_delegate2, producer2, interactor2, composer6, sideEffects4);
                return unit;
        }
    }
}
