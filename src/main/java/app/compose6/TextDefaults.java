package app.compose6;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TextDefaults {
    /**
     * Created once at class load and shared; it wraps LazyItemContent.INSTANCE.
     */
    public static final ComposableLambda textStyle = ComposableLambdaKt.composableLambdaInstance(221315790, false, LazyItemContent.INSTANCE);
}
