package app.functions;

import wj.c_2;

/**
 * Callback taking three untyped arguments and returning an untyped result.
 */
public interface Callback3 extends c_2 {
    Object invoke(Object p1, Object p2, Object p3);
}
