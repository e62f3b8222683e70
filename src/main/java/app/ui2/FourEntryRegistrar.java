/*
 * Registers four TaggedField entries with HashUtils when the class loads. Its encoder method
 * rejects every value.
 */
package app.ui2;

import app.ui.text.HashUtils;

import encoding.ValueEncoder;

public final class FourEntryRegistrar implements ValueEncoder {
    public static final FourEntryRegistrar INSTANCE = new FourEntryRegistrar();

    static {
        // Runs once at class initialization, for example on first use of INSTANCE. Tags 1 to 4 all
        // share StyleBase.DEFAULT.
        HashUtils.register(HashUtils.entry(TaggedField.class, new TaggedFieldValue(1, StyleBase.DEFAULT)));
        HashUtils.register(HashUtils.entry(TaggedField.class, new TaggedFieldValue(2, StyleBase.DEFAULT)));
        HashUtils.register(HashUtils.entry(TaggedField.class, new TaggedFieldValue(3, StyleBase.DEFAULT)));
        HashUtils.register(HashUtils.entry(TaggedField.class, new TaggedFieldValue(4, StyleBase.DEFAULT)));
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Never returns normally. The thrown value comes from HashUtils.unsupported for obj.
        throw HashUtils.unsupported(obj);
    }
}
