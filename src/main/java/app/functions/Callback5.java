/*
 * Function type taking five arguments and returning an Object.
 */
package app.functions;

import kotlin.Function;

public interface Callback5 extends Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
