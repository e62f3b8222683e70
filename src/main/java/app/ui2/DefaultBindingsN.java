/*
 * Singleton Encoder that builds ScopeOwner field descriptors tagged 1, 2 and 3, each with
 * TagEncoding.DEFAULT, at class initialization.
 */
package app.ui2;

import encoding.Encoder;
import support.FieldDescriptors;

public final class DefaultBindingsN implements Encoder {
    public static final DefaultBindingsN INSTANCE = new DefaultBindingsN();

    static {
        FieldDescriptors.build(FieldDescriptors.property(ScopeOwner.class, new TagValue(1, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.property(ScopeOwner.class, new TagValue(2, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.property(ScopeOwner.class, new TagValue(3, TagEncoding.DEFAULT)));
    }

    /**
     * encode never returns normally; any value leads to the throwable from
     * FieldDescriptors.unsupported.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw FieldDescriptors.unsupported(value);
    }
}
