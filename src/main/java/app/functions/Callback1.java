package app.functions;

import wj.c_2;

/**
 * Callback taking one untyped argument; callers cast the result themselves.
 */
public interface Callback1 extends c_2 {
    Object invoke(Object p1);
}
