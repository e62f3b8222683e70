package app.functions;

import wj.c_2;

/**
 * Callback taking two untyped arguments; implementations cast them per use.
 */
public interface Callback2 extends c_2 {
    Object invoke(Object p1, Object p2);
}
