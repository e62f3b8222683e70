/*
 * Placement block handed to a layout result. Kind 0 places each held Placeable at the origin. Kind
 * 1 places every placeable of each list item at its stored offset plus the item's visual offset.
 * Any other kind places each Placeable at the origin with placeRelative. Lists are walked by
 * index, so earlier entries are placed first.
 */
package app.flow;

import checks.Checks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layout.LayoutScope;
import layout.Placeable;

import lazy.ListItem;

import units.IntOffsetValue;

import java.util.ArrayList;
import java.util.List;

public final class PlacementLambda implements Function1 {
    public final int kind;
    public final ArrayList items;

    public PlacementLambda(int i, ArrayList arrayList) {
        this.kind = i;
        this.items = arrayList;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LayoutScope layoutScope = (LayoutScope) obj;
                ArrayList arrayList = this.items;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    // Uses place rather than placeRelative, which is the only difference from the
                    // default case.
                    LayoutScope.place(layoutScope, (Placeable) arrayList.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            case 1:
                LayoutScope layoutScope2 = (LayoutScope) obj;
                ArrayList arrayList2 = this.items;
                int size2 = arrayList2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ListItem listItem = (ListItem) arrayList2.get(i2);
                    List list = listItem.placeables;
                    boolean z = listItem.layered;
                    // Integer.MIN_VALUE marks an item whose position has not been set yet; placing
                    // such an item is reported through Checks.fail.
                    if (listItem.position == Integer.MIN_VALUE) {
                        Checks.fail("position() should be called first");
                    }
                    int size3 = list.size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        Placeable placeable = (Placeable) list.get(i3);
                        int[] offsets = listItem.offsets;
                        // Offsets hold two ints per placeable, so placeable n reads entries 2n and
                        // 2n+1. For example, the third placeable uses offsets[4] and offsets[5].
                        int i4 = i3 * 2;
                        // Offsets hold x and y pairs; pack them as x in the high and y in the low 32 bits.
                        long j = ((long) offsets[i4]) << 32;
                        // Masking y to its low 32 bits stops a negative y from sign-extending into
                        // the x half. For y = -1, the packed long keeps x intact in the high word.
                        long c = IntOffsetValue.plus((offsets[i4 + 1] & 4294967295L) | j, listItem.visualOffset);
                        if (z) {
                            LayoutScope.placeAtOffset(layoutScope2, placeable, c);
                        } else {
                            LayoutScope.placeRelativeAtOffset(layoutScope2, placeable, c);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                LayoutScope layoutScope3 = (LayoutScope) obj;
                ArrayList arrayList3 = this.items;
                int size4 = arrayList3.size();
                for (int i4 = 0; i4 < size4; i4++) {
                    LayoutScope.placeRelative(layoutScope3, (Placeable) arrayList3.get(i4), 0, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
