package app.di;

import app.agenda.repository.AgendaRepository;
import app.filter.FilterOptionsUseCase;
import app.flow7.FilterOptionsRepository;
import app.network.cache.LottieNetworkCacheHelper;

// Moved verbatim out of FeatureGraph.java: two of its provide methods, with no callers, whose
// classes are not in the build: FilterOptionsUseCase (the login's session check, which the build's
// RefreshFilterOptionsAction would be; it does not compile yet) and the LottieNetworkCacheHelper
// built over the agenda repository (the build's LottieNetworkCacheHelper is another class, over a
// Context). FeatureGraph (in the build) keeps its other provide and inject methods.
final class FeatureGraphProvides {
    /**
     * Returns a FilterOptionsUseCase despite the method name. A new instance is built on each call
     * over the ActivityComponent's repository provider.
     */
    public final FilterOptionsUseCase providePaymentClient() {
        return new FilterOptionsUseCase((FilterOptionsRepository) appComponent.filterOptionsRepositoryProvider.get());
    }

    /**
     * Returns a LottieNetworkCacheHelper despite the method name; it is built over appModule's
     * agendaRepositoryProvider.
     */
    public final LottieNetworkCacheHelper provideRepository() {
        return new LottieNetworkCacheHelper((AgendaRepository) appModule.agendaRepositoryProvider.get());
    }
}
