/*
 * Keeps one shared composable lambda wrapping EmptyItemLambda.INSTANCE.
 */
package app.ui5;

import composable.ComposableLambda;

public abstract class LambdaSingletons {
    public static final ComposableLambda lambda = new ComposableLambda(927465288, EmptyItemLambda.INSTANCE, false);
}
