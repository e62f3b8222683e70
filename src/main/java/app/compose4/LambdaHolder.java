/*
 * Keeps one shared composable lambda built from ComposeLambdaSwitch3.FIRST.
 */
package app.compose4;

import composable.ComposableLambda;

public abstract class LambdaHolder {
    public static final ComposableLambda lambda = new ComposableLambda(-385354314, ComposeLambdaSwitch3.FIRST, false);
}
