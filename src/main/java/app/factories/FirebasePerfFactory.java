/*
 * Supplier that returns one of three Firebase Performance objects from their getInstance methods,
 * choosing by kind and passing each through IndexMath.requireNonNullResult before returning it.
 */
package app.factories;

import app.di.ComponentContainer;
import app.flow.FlowWrapper;
import app.perf.FirebasePerf;
import app.ui2.IndexMath;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class FirebasePerfFactory implements FlowWrapper {
    public final int kind;

    public FirebasePerfFactory(ComponentContainer component, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kind 0 yields FirebasePerf, 1 yields RemoteConfigManager, and every other value,
        // negatives included, yields SessionManager.
        switch (kind) {
            case 0:
                FirebasePerf session = FirebasePerf.getInstance();
                IndexMath.requireNonNullResult(session);
                return session;
            case 1:
                RemoteConfigManager config = RemoteConfigManager.getInstance();
                IndexMath.requireNonNullResult(config);
                return config;
            default:
                SessionManager request = SessionManager.getInstance();
                IndexMath.requireNonNullResult(request);
                return request;
        }
    }
}
