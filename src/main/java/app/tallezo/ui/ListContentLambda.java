/*
 * Replays the filter-list composable with the same list, position, scroll state and four colours
 * it was built with. Compose uses it as the restart lambda when that scope recomposes.
 */
package app.tallezo.ui;

import androidx.compose.runtime.Composer;

import app.ui2.FilterListComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final int position;
    public final LazyListState state;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final int changed;

    public ListContentLambda(List list, int i, LazyListState state, long j, long j2, long j3, long j4, int i2) {
        this.items = list;
        this.position = i;
        this.state = state;
        this.firstColor = j;
        this.secondColor = j2;
        this.thirdColor = j3;
        this.fourthColor = j4;
        // Holds the caller's changed flags, so a restart can reuse them.
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 1 on the stored flags forces the recomposition, and updateChangedFlags
        // adjusts the rest for reuse.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FilterListComposables.showFilterList(this.items, this.position, this.state, this.firstColor, this.secondColor, this.thirdColor, this.fourthColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
