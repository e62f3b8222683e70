/*
 * Singleton Encoder whose static block builds six ScopeOwner field descriptors, tagged 1 through 6
 * in ascending order, all with TagEncoding.DEFAULT. The block runs once, when the class is first
 * initialized, after INSTANCE has been assigned.
 */
package app.ui2;

import encoding.Encoder;
import support.FieldDescriptors;

public final class DefaultBindingsL implements Encoder {
    public static final DefaultBindingsL INSTANCE = new DefaultBindingsL();

    static {
        FieldDescriptors.build(FieldDescriptors.property(ScopeOwner.class, new TagValue(1, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.property(ScopeOwner.class, new TagValue(2, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.property(ScopeOwner.class, new TagValue(3, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.property(ScopeOwner.class, new TagValue(4, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.property(ScopeOwner.class, new TagValue(5, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.property(ScopeOwner.class, new TagValue(6, TagEncoding.DEFAULT)));
    }

    /**
     * No value is encoded here: encode throws whatever FieldDescriptors.unsupported returns, so
     * callers get an exception for every input.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw FieldDescriptors.unsupported(value);
    }
}
