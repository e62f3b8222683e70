package app.functions;

import wj.c_2;

/**
 * Callback taking four untyped arguments and returning an untyped result.
 */
public interface Callback4 extends c_2 {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
