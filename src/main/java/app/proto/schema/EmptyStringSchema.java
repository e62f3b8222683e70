/*
 * Creates, once at class load, a shared N_2 from the STRING constant given twice and an empty
 * string.
 */
package app.proto.schema;

import com.google.protobuf.z0_2;

public abstract class EmptyStringSchema {
    public static final com.google.protobuf.N_2 emptyStringField;

    static {
        z0_2 stringType = z0_2.STRING;
        emptyStringField = new com.google.protobuf.N_2(stringType, stringType, "");
    }
}
