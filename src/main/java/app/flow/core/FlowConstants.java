package app.flow.core;

public abstract class FlowConstants {

    static {
        // The system property is read and its value is kept.
        DEFAULT_CONCURRENCY = Xj.b_2.k("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
    /**
     * Callers see the value the property holds here, or its default of 16.
     */
    public static final int DEFAULT_CONCURRENCY;
}
