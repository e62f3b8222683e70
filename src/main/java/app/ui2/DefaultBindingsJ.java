/*
 * Singleton Encoder that builds two ScopeOwner field descriptors, tags 1 and 2 with
 * TagEncoding.DEFAULT, during class initialization.
 */
package app.ui2;

import encoding.Encoder;
import support.FieldDescriptors;

public final class DefaultBindingsJ implements Encoder {
    public static final DefaultBindingsJ INSTANCE = new DefaultBindingsJ();

    static {
        FieldDescriptors.build(FieldDescriptors.property(ScopeOwner.class, new TagValue(1, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.property(ScopeOwner.class, new TagValue(2, TagEncoding.DEFAULT)));
    }

    /**
     * Any value makes encode throw the result of FieldDescriptors.unsupported.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw FieldDescriptors.unsupported(value);
    }
}
