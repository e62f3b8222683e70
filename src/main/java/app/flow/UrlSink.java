/*
 * Stateless measure policy that measures every child with the incoming constraints. It sizes the
 * layout to the widest and tallest child, then places each child at the top-left corner.
 */
package app.flow;

import layout.Measurable;
import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Placeable;

import java.util.ArrayList;
import java.util.List;

public final class UrlSink implements MeasurePolicy {
    public static final UrlSink INSTANCE = new UrlSink();

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            Placeable placeable = ((Measurable) list.get(i3)).measure(j);
            i = Math.max(i, placeable.width);
            i2 = Math.max(i2, placeable.height);
            arrayList.add(placeable);
        }
        // With no children, both sizes stay 0. Children of 30x10 and 20x40 give a 30x40 layout.
        return MeasureScope.layout(measureScope, i, i2, new PlacementLambda(0, arrayList));
    }
}
