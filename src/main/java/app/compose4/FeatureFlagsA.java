/*
 * Holds one static ComposableLambda, built once at class load from ComposeLambdaSwitch3.THIRD.
 */
package app.compose4;

import app.runtime.lambda.ComposableLambda;

public abstract class FeatureFlagsA {
    public static final ComposableLambda flag = new ComposableLambda(209306968, ComposeLambdaSwitch3.THIRD, false);
}
