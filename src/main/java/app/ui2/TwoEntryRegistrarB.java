/*
 * Registers two TaggedField entries with HashUtils on class load. Its encoder rejects every value.
 */
package app.ui2;

import app.ui.text.HashUtils;

import encoding.ValueEncoder;

public final class TwoEntryRegistrarB implements ValueEncoder {
    public static final TwoEntryRegistrarB INSTANCE = new TwoEntryRegistrarB();

    static {
        // Runs once, on first use of the class. Tags 1 and 2 share StyleBase.DEFAULT.
        HashUtils.register(HashUtils.entry(TaggedField.class, new TaggedFieldValue(1, StyleBase.DEFAULT)));
        HashUtils.register(HashUtils.entry(TaggedField.class, new TaggedFieldValue(2, StyleBase.DEFAULT)));
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Never returns normally. It throws what HashUtils.unsupported builds.
        throw HashUtils.unsupported(obj);
    }
}
