package app.session2

import app.flow7.FilterOptionsRepository
import app.model.kind.FilterOptionsDomainModel
import app.ui2.DataModelMappers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The directory's filter options (GET filter_options) as loadItemsCoroutine reads them, of which
 * selectedIndexCoroutine keeps the session speakers' filter id (the speakers section's "see more"
 * target). The build keeps no stored stream of the options, so the stream is one read.
 */
internal fun FilterOptionsRepository.load(): Flow<List<FilterOptionsDomainModel>> = flow {
    emit(remote.fetchFilterOptions().map(DataModelMappers::toFilterOption))
}
