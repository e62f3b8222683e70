/*
 * Holds one static ComposableLambda, built once at class load from
 * ComposeLambdaSwitch2.PLACEHOLDER.
 */
package app.compose4;

import app.runtime.lambda.ComposableLambda;

public abstract class FeatureFlagsB {
    public static final ComposableLambda flag = new ComposableLambda(-1957936685, ComposeLambdaSwitch2.PLACEHOLDER, false);
}
