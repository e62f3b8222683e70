package app.compose6;

public abstract class ChipDefaults {
    /**
     * Created once at class load and shared; it wraps MatchmakingStatusContent.INSTANCE.
     */
    public static final R0.c_2 chipStyle = new R0.c_2(1519905413, MatchmakingStatusContent.INSTANCE, false);
}
