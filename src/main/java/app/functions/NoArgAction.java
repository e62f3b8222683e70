/*
 * Function type taking no arguments and returning an Object.
 */
package app.functions;

import kotlin.Function;

public interface NoArgAction extends Function {
    Object invoke();
}
