package app.compose6;

public abstract class TextDefaults {
    /**
     * Created once at class load and shared; it wraps LazyItemContent.INSTANCE.
     */
    public static final R0.c_2 textStyle = new R0.c_2(221315790, LazyItemContent.INSTANCE, false);
}
