package app.header.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ActionHolder {
    /**
     * Built once in the static initializer and shared by every user.
     */
    public static final ComposableLambda DEFAULT_ACTION;

    static {
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-557671630, false, HeaderTextContent.INSTANCE);
        DEFAULT_ACTION = composableLambda;
    }
}
