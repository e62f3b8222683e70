package app.meeting.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Static composable lambda instances shared across compositions.
 */
public abstract class ComposableCache {
    /**
     * Composable lambda stored in a static field, so it's reused across compositions.
     * The key is the hash assigned to this call site.
     */
    public static final ComposableLambdaImpl ICON_LAMBDA =
            new ComposableLambdaImpl(797413024, false, IconComposable.INSTANCE);
}
