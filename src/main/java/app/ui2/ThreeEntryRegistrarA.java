/*
 * Registers three TaggedField entries with HashUtils on class load. Its encoder rejects every
 * value.
 */
package app.ui2;

import app.ui.text.HashUtils;

import encoding.ValueEncoder;

public final class ThreeEntryRegistrarA implements ValueEncoder {
    public static final ThreeEntryRegistrarA INSTANCE = new ThreeEntryRegistrarA();

    static {
        // Runs once, on first use of the class. Tags 1 to 3 share StyleBase.DEFAULT.
        HashUtils.register(HashUtils.entry(TaggedField.class, new TaggedFieldValue(1, StyleBase.DEFAULT)));
        HashUtils.register(HashUtils.entry(TaggedField.class, new TaggedFieldValue(2, StyleBase.DEFAULT)));
        HashUtils.register(HashUtils.entry(TaggedField.class, new TaggedFieldValue(3, StyleBase.DEFAULT)));
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Never returns normally. The thrown value is built by HashUtils.unsupported.
        throw HashUtils.unsupported(obj);
    }
}
