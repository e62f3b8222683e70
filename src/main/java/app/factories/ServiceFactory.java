/*
 * Supplier that reads one dependency, picked by kind, from the ComponentContainer given at
 * construction. It casts the dependency to its expected type and passes it through
 * IndexMath.requireNonNullResult before returning it.
 */
package app.factories;

import app.di.ComponentContainer;
import app.flow.FlowWrapper;
import app.matching.MatchingRepository;
import app.network.ApiService;
import app.storage.PreferenceStore;
import app.ui2.IndexMath;

public final class ServiceFactory implements FlowWrapper {
    public final int kind;
    public final ComponentContainer component;

    public ServiceFactory(ComponentContainer component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        // Kind 0 gives matchingRepository, 1 gives apiService and 2 gives preferenceStore; any
        // other value gives cacheStore.
        switch (kind) {
            case 0:
                // Each cast throws ClassCastException if the container field holds an object of
                // another type.
                MatchingRepository matchingRepo = (MatchingRepository) component.matchingRepository;
                IndexMath.requireNonNullResult(matchingRepo);
                return matchingRepo;
            case 1:
                ApiService apiService = (ApiService) component.apiService;
                IndexMath.requireNonNullResult(apiService);
                return apiService;
            case 2:
                PreferenceStore prefs = (PreferenceStore) component.preferenceStore;
                IndexMath.requireNonNullResult(prefs);
                return prefs;
            default:
                // cacheStore is returned as a PreferenceStore, the same type as case 2.
                PreferenceStore cache = (PreferenceStore) component.cacheStore;
                IndexMath.requireNonNullResult(cache);
                return cache;
        }
    }
}
