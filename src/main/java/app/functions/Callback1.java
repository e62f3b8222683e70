/*
 * Function type taking one argument and returning an Object.
 */
package app.functions;

import kotlin.Function;

public interface Callback1 extends Function {
    Object invoke(Object p1);
}
