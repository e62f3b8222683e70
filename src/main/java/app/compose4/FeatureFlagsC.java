/*
 * Holds one static ComposableLambda, built once at class load from ComposeLambdaSwitch3.FOURTH.
 */
package app.compose4;

import app.runtime.lambda.ComposableLambda;

public abstract class FeatureFlagsC {
    public static final ComposableLambda flag = new ComposableLambda(-2097062564, ComposeLambdaSwitch3.FOURTH, false);
}
