/*
 * Function type taking two arguments and returning an Object.
 */
package app.functions;

import kotlin.Function;

public interface Callback2 extends Function {
    Object invoke(Object p1, Object p2);
}
