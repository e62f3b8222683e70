/*
 * Holds the arguments of one composable call and replays it when invoked with a Composer and an
 * Integer. The kind field picks one of four screens. invoke casts the five shared slots to that
 * screen's parameter types, so the constructor used and the kind must agree. The $changed argument
 * of either constructor is not stored; each case passes its own fixed constant through
 * updateChangedFlags instead.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.FilterScreenKt;
import app.ui.ScreenUtils;
import app.ui.SectionTexts;

import app.ui2.SwipeScreens;

import matching.RecommendedUserUIModel;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * reduce and actions are passed straight through as Function0 callbacks in every case. The
     * other three slots are typed only by the casts in invoke.
     */
    public final Function0 reduce;
    public final Function0 actions;
    /**
     * These slots are untyped, and their real type depends on kind. A wrong type is only caught
     * when invoke casts it and throws ClassCastException.
     */
    public final Object firstFunction;
    public final Object secondFunction;
    public final Object thirdFunction;
    public final int kind;

    /**
     * Stores viewModel as firstFunction, onApply as thirdFunction and onClear as secondFunction.
     * Cases 0 and 1 read them back in that order: first, then third, then second.
     */
    public ComposeLambdaWrapper(Object viewModel, Function0 reduce, Function0 actions,
                                Function onApply, Function onClear, int $changed, int kind) {
        this.kind = kind;
        this.firstFunction = viewModel;
        this.reduce = reduce;
        this.actions = actions;
        this.thirdFunction = onApply;
        this.secondFunction = onClear;

    }

    /**
     * Stores $candidate as thirdFunction and swipeState as secondFunction. Case 2 reads these back
     * as RecommendedUserUIModel and State, and the default case reads the same slots as two
     * States.
     */
    public ComposeLambdaWrapper(Modifier $modifier, Object $candidate, State swipeState,
                                Function0 onSwipeRight, Function0 onDelete, int $changed, int kind) {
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
        switch (this.kind) {
            case 0:
                // The Integer argument is only cast, so a null or a non-Integer throws here. It
                // does not feed the changed bits.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SectionTexts.ShowActionButtons(
                        (EventSender) this.firstFunction,
                        this.reduce,
                        this.actions,
                        (Function0) this.thirdFunction,
                        (Function0) this.secondFunction,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike case 0, firstFunction must hold a State here and the third and second
                // slots must hold Function1 lambdas, or the casts throw.
                FilterScreenKt.FilterOptionItem(
                        (State) this.firstFunction,
                        this.reduce,
                        this.actions,
                        (Function1) this.thirdFunction,
                        (Function1) this.secondFunction,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(28087)
                );
                return Unit.INSTANCE;

            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                SwipeScreens.swipeableCard(
                        (Modifier) this.firstFunction,
                        (RecommendedUserUIModel) this.thirdFunction,
                        (State) this.secondFunction,
                        this.reduce,
                        this.actions,
                        composer3,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;

            // Any kind other than 0, 1 or 2, negatives included, lands here and shows
            // NetworkErrorScreen.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                ScreenUtils.NetworkErrorScreen(
                        (Modifier) this.firstFunction,
                        (State) this.thirdFunction,
                        (State) this.secondFunction,
                        this.reduce,
                        this.actions,
                        composer4,
                        RecomposeScopeImplKt.updateChangedFlags(433)
                );
                return Unit.INSTANCE;
        }
    }
}
