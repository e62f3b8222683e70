/*
 * Final p_2 subclass that passes the given s_2 to the superclass constructor.
 */
package app.proto.schema;

public final class GeneratedMessageWrapper extends com.google.protobuf.p_2 {
    public GeneratedMessageWrapper(com.google.protobuf.s_2 message) {
        super(message);
    }
}
