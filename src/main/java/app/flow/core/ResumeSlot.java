/*
 * Per-collector slot for SharedFlowImpl. It holds the collector's next index, which is -1 while
 * the slot is free, and its waiter.
 */
package app.flow.core;

public final class ResumeSlot extends Wj.d_2 {
    public long index;

    public Sj.k waiter;

    @Override
    public final yj.c_2[] b(Wj.b_2 slotNode) {
        SharedFlowImpl sharedFlowImpl = (SharedFlowImpl) slotNode;
        // Frees the slot by resetting index to -1 and waiter to null, then returns what takeSlots
        // gives for the old index.
        long j = this.index;
        this.index = -1L;
        this.waiter = null;
        return sharedFlowImpl.takeSlots(j);
    }

    @Override
    public final boolean a(Wj.b_2 slotNode) {
        SharedFlowImpl sharedFlowImpl = (SharedFlowImpl) slotNode;
        long j = this.index;
        // A non-negative index means the slot is already in use, so allocation is refused and
        // returns false.
        if (j >= 0) {
            return false;
        }
        long headIndex = sharedFlowImpl.headIndex;
        // Lowers minCollectorIndex to headIndex when needed, so minCollectorIndex never exceeds
        // the index this slot starts from.
        if (headIndex < sharedFlowImpl.minCollectorIndex) {
            sharedFlowImpl.minCollectorIndex = headIndex;
        }
        this.index = headIndex;
        return true;
    }
}
