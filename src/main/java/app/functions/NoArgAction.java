package app.functions;

import wj.c_2;

/**
 * Zero-argument callback; the invokers shown discard its return value.
 */
public interface NoArgAction extends c_2 {
    Object invoke();
}
