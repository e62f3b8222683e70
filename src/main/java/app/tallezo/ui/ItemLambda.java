/*
 * Captures one filter option and three colours, and when Compose invokes it, renders that option
 * through ScheduleScreens.PassAccessDetails. The last constructor argument is not stored.
 */
package app.tallezo.ui;

import androidx.compose.runtime.Composer;

import app.ui2.ScheduleScreens;

import filter.FilterOptionsUIModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
    public final FilterOptionsUIModel model;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;

    public ItemLambda(FilterOptionsUIModel filterOptionsUIModel, long j, long j2, long j3, int i) {
        this.model = filterOptionsUIModel;
        this.firstColor = j;
        this.secondColor = j2;
        this.thirdColor = j3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored. The changed flags are always built from
        // updateChangedFlags(1), so the call never relies on change bits passed in by the caller.
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ScheduleScreens.PassAccessDetails(this.model, this.firstColor, this.secondColor, this.thirdColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
