/*
 * Builds a new StateParams from seven injected providers on each call to get(). Each provider is
 * asked once per call, in a fixed order, and its result is cast to the type StateParams takes at
 * that position. A provider returning another type fails with a ClassCastException. Apart from the
 * providers the factory keeps no state, so no result is shared between calls.
 */
package app.perf.config;

import provider.FlowWrapper;

import app.factories.FirebasePerfFactory;
import app.factories.ServiceFactory;
import app.matching.AppContext;

import settings.SettingsStore;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import cache.ResourceCache;

import store.ConfigStore;

public final class PerfComponentFactory implements FlowWrapper {
    public final ServiceFactory appProvider;
    public final ServiceFactory configProvider;
    public final ServiceFactory cacheProvider;
    public final FirebasePerfFactory remoteConfigProvider;
    public final FirebasePerfFactory sessionProvider;
    public final FirebasePerfFactory gaugeProvider;
    public final ServiceFactory memoryProvider;

    /**
     * The third argument is the memory provider and the fourth the cache provider, which differs
     * from the field order above.
     */
    public PerfComponentFactory(ServiceFactory appProvider, ServiceFactory configProvider, ServiceFactory memoryProvider, ServiceFactory cacheProvider, FirebasePerfFactory remoteConfigProvider, FirebasePerfFactory sessionProvider, FirebasePerfFactory gaugeProvider) {
        this.appProvider = appProvider;
        this.configProvider = configProvider;
        this.memoryProvider = memoryProvider;
        this.cacheProvider = cacheProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.sessionProvider = sessionProvider;
        this.gaugeProvider = gaugeProvider;
    }

    @Override
    public Object get() {
        Object objA = this.appProvider.get();
        Object objA2 = this.configProvider.get();
        Object objA3 = this.memoryProvider.get();
        Object objA4 = this.cacheProvider.get();
        Object objA5 = this.remoteConfigProvider.get();
        Object objA6 = this.sessionProvider.get();
        Object objA7 = this.gaugeProvider.get();
        // The second and fourth values are both cast to ResourceCache, so swapping those two
        // providers would still compile and pass the casts.
        return new StateParams((AppContext) objA, (ResourceCache) objA2, (ConfigStore) objA3, (ResourceCache) objA4, (RemoteConfigManager) objA5, (SettingsStore) objA6, (SessionManager) objA7);
    }
}
