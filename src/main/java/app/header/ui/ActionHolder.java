/*
 * Holds one shared composable lambda, built once in the static initializer, that renders
 * HeaderTextContent by passing along the composer and changed flags it receives.
 */
package app.header.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ActionHolder {
    public static final ComposableLambda DEFAULT_ACTION;

    static {
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-557671630, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { HeaderTextContentKt.HeaderTextContent(composer, changed); return Unit.INSTANCE; });
        DEFAULT_ACTION = composableLambda;
    }
}
