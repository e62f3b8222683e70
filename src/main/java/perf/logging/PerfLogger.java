/*
 * Process-wide logger that formats messages and writes them to the Android log under the
 * FirebasePerformance tag, but only while enabled is true. getInstance builds the single instance
 * lazily, and its constructor also makes sure the shared kind-0 ConfigSource exists.
 */
package perf.logging;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built logger to
     * other threads.
     */
    public static volatile PerfLogger instance;
    public final ConfigSource sink;
    /**
     * Starts false, so every method below drops its message until a caller sets this field.
     */
    public boolean enabled;

    public PerfLogger() {
        enabled = false;
        ConfigSource configSource;
        synchronized (ConfigSource.class) {
            if (ConfigSource.instance == null) {
                ConfigSource.instance = new ConfigSource(0);
            }
            configSource = ConfigSource.instance;
        }
        sink = configSource;
    }

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    /**
     * Formats with Locale.ENGLISH so digits do not follow the device locale, e.g. e("%d ms", 12)
     * logs "12 ms"; a bad format string throws only when enabled, since formatting is skipped
     * otherwise.
     */
    public void e(String str, Object... objArr) {
        if (enabled) {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, str, objArr));
        }
    }

    public void w(String str, Object... objArr) {
        if (enabled) {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, str, objArr));
        }
    }

    public void i(String str, Object... objArr) {
        if (enabled) {
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, str, objArr));
        }
    }

    public void d(String str, Object... objArr) {
        if (enabled) {
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, str, objArr));
        }
    }

    /**
     * debug and warn pass the string through unformatted, so a literal % is logged as is.
     */
    public void debug(String str) {
        if (enabled) {
            Log.d("FirebasePerformance", str);
        }
    }

    public void warn(String str) {
        if (enabled) {
            Log.w("FirebasePerformance", str);
        }
    }
}
