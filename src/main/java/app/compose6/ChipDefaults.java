/*
 * Holds one shared composable lambda, built once at class load from
 * MatchmakingStatusContent.INSTANCE under a fixed key.
 */
package app.compose6;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChipDefaults {
    public static final ComposableLambda chipStyle = ComposableLambdaKt.composableLambdaInstance(1519905413, false, MatchmakingStatusContent.INSTANCE);
}
