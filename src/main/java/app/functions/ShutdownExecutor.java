package app.functions;

import kotlin.Function;

/**
 * Callback taking two untyped arguments (a composable's composer and flags, or a suspend block's
 * receiver and continuation); callers cast the result themselves.
 */
public interface ShutdownExecutor extends Function {
    Object invoke(Object p1, Object p2);
}
