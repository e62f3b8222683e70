/*
 * Key type of which every instance counts as equal to every other, with a constant hash and the
 * text Event; the shared EVENT instance wraps Alignment.EVENT_VALUE.
 */
package app.model4;

import app.chat.spacing.Alignment;

public final class EventKey extends Identifier {

    public static final EventKey EVENT = new EventKey(Alignment.EVENT_VALUE);

    public EventKey(long value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        // The stored value is ignored, so instances built with different longs still compare
        // equal.
        return this == obj ? true : obj instanceof EventKey;
    }

    @Override
    public int hashCode() {
        return 869721636;
    }

    @Override
    public String toString() {
        return "Event";
    }
}
