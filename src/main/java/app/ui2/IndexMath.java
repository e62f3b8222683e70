/*
 * Holds an offset calculation over four ints with a reverse flag, and a check that throws
 * NullPointerException on null.
 */
package app.ui2;

public abstract class IndexMath {
    /**
     * Examples, not reversed with rowHeight 20: itemCount 10 and viewportSize 5 give 10−5 = 5;
     * itemCount 3 gives 3; viewportSize 30 gives 20−30 = −10.
     */
    public static final int clampOffset(int itemCount, int viewportSize, int rowHeight, boolean isReverse) {
        if (viewportSize >= rowHeight) {
            return !isReverse ? rowHeight - viewportSize : 0;
        }
        if (!isReverse ? viewportSize <= itemCount : rowHeight - viewportSize > itemCount) {
            if (!isReverse) {
                return itemCount - viewportSize;
            }
        } else {
            if (isReverse ? viewportSize > itemCount : rowHeight - viewportSize <= itemCount) {
                return !isReverse ? 0 : rowHeight - viewportSize;
            }
            if (isReverse) {
                return itemCount - viewportSize;
            }
        }
        return itemCount;
    }

    public static void requireNonNullResult(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
