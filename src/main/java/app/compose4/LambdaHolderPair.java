/*
 * Keeps two shared composable lambdas, each created once: one built from
 * ComposeLambdaSwitch3.SECOND and one from ComposeLambdaSwitch2.DETAIL.
 */
package app.compose4;

import composable.ComposableLambda;

public abstract class LambdaHolderPair {
    public static final ComposableLambda lambdaFirst = new ComposableLambda(-993798544, ComposeLambdaSwitch3.SECOND, false);
    public static final ComposableLambda lambdaSecond = new ComposableLambda(-1699614795, ComposeLambdaSwitch2.DETAIL, false);
}
