/*
 * Function type taking three arguments and returning an Object.
 */
package app.functions;

import kotlin.Function;

public interface Callback3 extends Function {
    Object invoke(Object p1, Object p2, Object p3);
}
