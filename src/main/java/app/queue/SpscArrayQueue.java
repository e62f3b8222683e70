/*
 * Unbounded single-producer single-consumer queue made of linked fixed-size arrays. Offer touches
 * only producer fields and poll only consumer fields; the two AtomicLong indices and the array
 * slots carry the handoff. When the producer finds its array full, it allocates a same-size array,
 * links it from the last slot of the old one and leaves a jump marker where the element would have
 * gone, and the consumer follows that marker. Producer and consumer fields are plain, so at most
 * one thread may offer and one may poll at a time.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.internal.fuseable.SimplePlainQueue;

public final class SpscArrayQueue<E> implements SimplePlainQueue<E> {

    public static final Object JUMP_MARKER = new Object();
    /**
     * A system property can override the lookahead cap; the default is 4096.
     */
    public static final int LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public final int consumerMask;
    public AtomicReferenceArray<Object> consumerBuffer;
    public long producerLimit;
    public final int mask;
    public AtomicReferenceArray<Object> producerBuffer;
    public final int lookAheadStep;
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();

    public SpscArrayQueue(int i) {
        // Capacity is rounded up to a power of two; the extra slot links to the next buffer.
        this.producerBuffer = new AtomicReferenceArray<>((1 << 32 -
                Integer.numberOfLeadingZeros(Math.max(8, i) - 1)) + 1);
        // Example: i = 10 gives capacity 16 and length 17, so mask is 15, producerLimit 14 and
        // lookAheadStep min(17 / 4, 4096) = 4.
        int length = ((AtomicReferenceArray<?>) this.producerBuffer).length();
        // Element offsets are index & mask, so they never reach the last slot at mask + 1, which
        // holds only the link.
        this.mask = length - 2;
        this.consumerBuffer = this.producerBuffer;
        this.consumerMask = this.mask;
        // Below this index the producer writes without reading the buffer.
        this.producerLimit = this.mask - 1;
        this.lookAheadStep = Math.min(length / 4, LOOKAHEAD_STEP);
        this.producerIndex.lazySet(0L);
    }

    @Override
    public final void clear() {
        // Polling consumes elements, so clear must run on the consumer thread; it stops only when
        // poll returns null and the indices match.
        while (poll() != null || !isEmpty()) {
        }
    }

    @Override
    public final boolean isEmpty() {
        // Reads two indices owned by different threads, so the answer may already be stale when
        // the other thread is running.
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public final boolean offer(E e) {
        // Null is refused because an empty slot is represented by null.
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        AtomicReferenceArray<Object> buffer = this.producerBuffer;
        long index = this.producerIndex.get();
        int bufferMask = this.mask;
        int offset = ((int) index) & bufferMask;
        if (index < this.producerLimit) {
            // The element is stored before the index advances, so the index never counts a slot
            // whose element is not yet written.
            buffer.lazySet(offset, e);
            this.producerIndex.lazySet(index + 1);
            return true;
        }
        // Slots are freed in order, so a free slot lookAheadStep ahead means all slots before it
        // are free; with mask 15 and step 4, index 14 checks slot 2 and, if it is null, raises the
        // limit to 17.
        long lookAheadIndex = index + this.lookAheadStep;
        if (buffer.get(((int) lookAheadIndex) & bufferMask) == null) {
            this.producerLimit = lookAheadIndex - 1;
            buffer.lazySet(offset, e);
            this.producerIndex.lazySet(index + 1);
            return true;
        } else if (buffer.get(((int) (index + 1)) & bufferMask) == null) {
            buffer.lazySet(offset, e);
            this.producerIndex.lazySet(index + 1);
            return true;
        } else {
            // The next slot is taken, so the array is full; a same-length array takes the element
            // at the same offset.
            AtomicReferenceArray<Object> nextBuffer = new AtomicReferenceArray<>(buffer.length());
            this.producerBuffer = nextBuffer;
            // Leaves nearly a full array of writes before the next check.
            this.producerLimit = (index + bufferMask) - 1;
            nextBuffer.lazySet(offset, e);
            // The link is stored before the marker, so a consumer that sees the marker always
            // finds the link.
            buffer.lazySet(buffer.length() - 1, nextBuffer);
            buffer.lazySet(offset, JUMP_MARKER);
            this.producerIndex.lazySet(index + 1);
            return true;
        }
    }

    @Override
    public final E poll() {
        boolean isJump;
        AtomicReferenceArray<Object> buffer = this.consumerBuffer;
        long index = this.consumerIndex.get();
        int bufferMask = this.consumerMask;
        int offset = ((int) index) & bufferMask;
        Object obj = buffer.get(offset);
        // The marker means this slot's element went into the next array at the same offset.
        if (obj == JUMP_MARKER) {
            isJump = true;
        } else {
            isJump = false;
        }
        if (obj != null && !isJump) {
            buffer.lazySet(offset, null);
            this.consumerIndex.lazySet(index + 1);
            return (E) obj;
        } else if (!isJump) {
            // A null slot means the queue looks empty from the consumer's side.
            return null;
        } else {
            AtomicReferenceArray<Object> nextBuffer = (AtomicReferenceArray) buffer.get(bufferMask + 1);
            // Clearing the link lets the old array be garbage collected once the consumer moves
            // on.
            buffer.lazySet(bufferMask + 1, null);
            this.consumerBuffer = nextBuffer;
            E e = (E) nextBuffer.get(offset);
            if (e != null) {
                nextBuffer.lazySet(offset, null);
                this.consumerIndex.lazySet(index + 1);
            }
            return e;
        }
    }
}
