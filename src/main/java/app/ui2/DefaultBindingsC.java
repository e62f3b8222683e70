/*
 * Singleton Encoder whose static block builds one ScopeOwner field descriptor with tag 1 and
 * TagEncoding.DEFAULT.
 */
package app.ui2;

import encoding.Encoder;
import support.FieldDescriptors;

public final class DefaultBindingsC implements Encoder {
    public static final DefaultBindingsC INSTANCE = new DefaultBindingsC();

    static {
        FieldDescriptors.build(FieldDescriptors.property(ScopeOwner.class, new TagValue(1, TagEncoding.DEFAULT)));
    }

    /**
     * Any value makes encode throw FieldDescriptors.unsupported's result.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw FieldDescriptors.unsupported(value);
    }
}
