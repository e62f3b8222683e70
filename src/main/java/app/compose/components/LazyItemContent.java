/*
 * Renders one row of a lazy list from an item scope, an index, a Composer and an int of flags. It
 * first adds change bits for the scope and the index, then either renders items.get(index) through
 * SessionItemView.SessionItem inside a replaceable group or skips to the group end.
 */
package app.compose.components;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerImpl;
import app.functions.Callback4;
import app.session.SessionUIModel;
import app.ui.SessionItemView;
import app.util.Unit;

import java.util.List;

// sessionList wrapper, second arg is index
public final class LazyItemContent implements Callback4 {
    public final List items;
    public final float spacing;

    public LazyItemContent(List list, float spacing) {
        this.items = list;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue4 = ((Number) obj4).intValue();
        int i5;
        // Change bits are added only when the caller left the matching flag bits clear: 4 or 2 for
        // the scope, 32 or 16 for the index.
        if ((intValue4 & 6) == 0) {
            i5 = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | intValue4;
        } else {
            i5 = intValue4;
        }

        if ((intValue4 & 48) == 0) {
            i5 |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }

        // With incoming flags 0, i5 is at least 2|16 = 18 and 18 & 147 = 18, so bl2 is true;
        // incoming flags of 146 are kept as they are and give false.
        boolean bl2 = (i5 & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i5 & 1, bl2)) {
            SessionUIModel sessionUIModel = (SessionUIModel) this.items.get(intValue);
            composerImpl.startReplaceableGroup(160637727);
            SessionItemView.SessionItem(
                    androidx.compose.foundation.layout.c_2.e(itemScope.b(this.spacing), 200),
                    sessionUIModel, 0, composerImpl, 0);
            composerImpl.endReplaceableGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
