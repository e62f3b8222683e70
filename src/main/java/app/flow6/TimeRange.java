/*
 * Immutable pair of start and end times in milliseconds; the int constructor argument is ignored.
 */
package app.flow6;

public final class TimeRange {
    public final long endMillis;
    public final long startMillis;

    public TimeRange(int i, long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
