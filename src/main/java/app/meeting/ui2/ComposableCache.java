package app.meeting.ui2;

/**
 * Static composable lambda instances shared across compositions.
 */
public abstract class ComposableCache {
    /**
     * Composable lambda stored in a static field, so it's reused across compositions.
     * The key is the hash assigned to this call site.
     */
    public static final R0.c_2 ICON_LAMBDA =
            new R0.c_2(797413024, IconComposable.INSTANCE, false);
}
