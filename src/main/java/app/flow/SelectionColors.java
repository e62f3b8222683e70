/*
 * Immutable pair of packed color longs for the selection handle and the background. Equality
 * compares both longs with ColorValue.equalsValue, and the hash is built from both.
 */
package app.flow;

import graphics.ColorValue;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long j, long j2) {
        this.handleColor = j;
        this.backgroundColor = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        if (!ColorValue.equalsValue(this.handleColor, selectionColors.handleColor) || !ColorValue.equalsValue(this.backgroundColor, selectionColors.backgroundColor)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = ColorValue.STABILITY;
        // The hash is the handle hash times 31 plus the background hash, so swapping the two
        // colors usually changes the result.
        return Long.hashCode(this.backgroundColor) + ((Long.hashCode(this.handleColor) + 0) * 31);
    }

    public final String toString() {
        return "SelectionColors(selectionHandleColor=" + ColorValue.describe(this.handleColor) + ", selectionBackgroundColor=" + ColorValue.describe(this.backgroundColor) + ")";
    }
}
