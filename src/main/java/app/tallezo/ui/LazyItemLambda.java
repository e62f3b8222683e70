/*
 * Lazy-list item content that looks up the item at the given index in the captured list and
 * renders it with PassAccessDetails using the three captured colours. Before it draws, it works
 * out Compose change flags, so an item whose scope and index are unchanged can be skipped.
 */
package app.tallezo.ui;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui2.ScheduleScreens;

import filter.FilterOptionsUIModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class LazyItemLambda implements Function4 {
    public final List items;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;

    public LazyItemLambda(List list, long j, long j2, long j3) {
        this.items = list;
        this.firstColor = j;
        this.secondColor = j2;
        this.thirdColor = j3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        // The index must be valid for items, or the get call below throws.
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // The 6 mask holds the scope's change bits. When they are unknown, they are filled in: 4
        // if the composer reports the scope changed, otherwise 2.
        int i2 = intValue2 & 6;
        if (i2 == 0) {
            if (!((ComposerImpl) composer).changed(lazyItemScope)) {
                i = 2;
            } else {
                i = 4;
            }
            intValue2 |= i;
        }
        // The same rule applies to the index in the 48 mask: 32 when it changed, 16 when it did
        // not.
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The body runs unless the masked flags equal 146. Otherwise skipToGroupEnd keeps the
        // previous output.
        if (composerImpl.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            FilterOptionsUIModel filterOptionsUIModel = (FilterOptionsUIModel) this.items.get(intValue);
            // The fixed group key wraps the item call and must stay paired with end(false).
            composerImpl.startReplaceableGroup(-1885406322);
            long j = this.thirdColor;
            ScheduleScreens.PassAccessDetails(filterOptionsUIModel, this.firstColor, this.secondColor, j, composerImpl, 0);
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
