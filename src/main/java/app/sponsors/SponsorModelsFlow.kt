package app.sponsors

import app.sponsor.SponsorDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sponsor.SponsorEntity

/**
 * Emits each list of sponsors_table rows of upstream as sponsor domain models (was SelectorFlow
 * kind 23, which collects through ListMapper kind 8).
 */
class SponsorModelsFlow(val upstream: Flow<Any?>) : Flow<List<SponsorDomainModel>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<SponsorDomainModel>>) {
        upstream.collect { value ->
                collector.emit(
                    (value as List<SponsorEntity>).map {
                        // A missing id becomes 0, so several sponsors can end up sharing id 0.
                        SponsorDomainModel(
                            id = it.id ?: 0, // int
                            image = it.image, // string?
                            title = it.title, // string?
                            website = it.website, // string?
                            rank = it.rank // int?
                        )
                    }
                )
        }
    }
}
