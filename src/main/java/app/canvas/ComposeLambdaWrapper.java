package app.canvas;

import Ij.a_2;
import Ij.l;
import Ij.p_2;

import J0.g1_2;
import J0.o_2;

import V0.t_2;

import app.ui.FilterScreenKt;
import app.ui.ScreenUtils;
import app.ui.SectionTexts;

import app.ui2.SwipeScreens;

import matching.RecommendedUserUIModel;

import wj.B_2;
import wj.c_2;

/**
 * One invoke entry point for four composables. kind selects the target, and the three Object
 * fields hold different types per kind, so each branch's casts must match the constructor that
 * built the instance.
 */
public final class ComposeLambdaWrapper implements p_2 {
    public final a_2 reduce;
    public final a_2 actions;
    public final Object firstFunction;
    public final Object secondFunction;
    public final Object thirdFunction;
    public final int kind;

    /**
     * onApply goes into thirdFunction and onClear into secondFunction, the reverse of parameter
     * order. $changed is not stored.
     */
    public ComposeLambdaWrapper(Object viewModel, a_2 reduce, a_2 actions,
                                c_2 onApply, c_2 onClear, int $changed, int kind) {
        this.kind = kind;
        this.firstFunction = viewModel;
        this.reduce = reduce;
        this.actions = actions;
        this.thirdFunction = onApply;
        this.secondFunction = onClear;

    }

    /**
     * Here swipeState goes into secondFunction and $candidate into thirdFunction. Cases 2 and
     * default cast them back in that layout.
     */
    public ComposeLambdaWrapper(t_2 $modifier, Object $candidate, g1_2 swipeState,
                                a_2 onSwipeRight, a_2 onDelete, int $changed, int kind) {
        this.kind = kind;
        this.firstFunction = $modifier;
        this.thirdFunction = $candidate;
        this.secondFunction = swipeState;
        this.reduce = onSwipeRight;
        this.actions = onDelete;
    }

    // Calls the composable selected by kind with the captured arguments.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0, 1 and 2 are matched explicitly. Any other kind renders NetworkErrorScreen.
        switch (this.kind) {
            case 0:
                // The second argument must be an Integer. A null throws NullPointerException and
                // another type throws ClassCastException.
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                SectionTexts.ShowActionButtons(
                        (EventSender) this.firstFunction,
                        this.reduce,
                        this.actions,
                        (a_2) this.thirdFunction,
                        (a_2) this.secondFunction,
                        composer,
                        J0.b_2.C(1)
                );
                return B_2.a;

            case 1:
                o_2 composer2 = (o_2) obj;
                ((Integer) obj2).getClass();
                FilterScreenKt.FilterOptionItem(
                        (g1_2) this.firstFunction,
                        this.reduce,
                        this.actions,
                        (l) this.thirdFunction,
                        (l) this.secondFunction,
                        composer2,
                        J0.b_2.C(28087)
                );
                return B_2.a;

            case 2:
                o_2 composer3 = (o_2) obj;
                ((Integer) obj2).getClass();
                SwipeScreens.swipeableCard(
                        (t_2) this.firstFunction,
                        (RecommendedUserUIModel) this.thirdFunction,
                        (g1_2) this.secondFunction,
                        this.reduce,
                        this.actions,
                        composer3,
                        J0.b_2.C(1)
                );
                return B_2.a;

            default:
                o_2 composer4 = (o_2) obj;
                ((Integer) obj2).getClass();
                ScreenUtils.NetworkErrorScreen(
                        (t_2) this.firstFunction,
                        (g1_2) this.thirdFunction,
                        (g1_2) this.secondFunction,
                        this.reduce,
                        this.actions,
                        composer4,
                        J0.b_2.C(433)
                );
                return B_2.a;
        }
    }
}
