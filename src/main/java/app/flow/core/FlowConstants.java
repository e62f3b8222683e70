package app.flow.core;

public abstract class FlowConstants {

    static {
        DEFAULT_CONCURRENCY = 0;
        // The system property is still read, but its value is not kept.
        Xj.b_2.k("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
    /**
     * Callers always see 0 here, whatever the property holds or its default of 16.
     */
    public static final int DEFAULT_CONCURRENCY;
}
