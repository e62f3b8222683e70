package app.perf.config;

import sources.ConfigSource;

import perf.logging.PerfLogger;

public final class PerfConfigHolder implements ConfigSource {
    /**
     * Fetched once at class initialization; later reads reuse this reference.
     */
    public static final PerfLogger config = PerfLogger.getInstance();
}
