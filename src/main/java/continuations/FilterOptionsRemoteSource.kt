package continuations

import app.filters.remote.FilterOptionsApi
import com.selderia.techne_summit.modules.filter_options.data.remote.model.FilterOptionsDataModel

/** Reads the directory's filter options from the server. */
class FilterOptionsRemoteSource(private val api: FilterOptionsApi) {
    /** A response without options reads as none. */
    suspend fun fetchFilterOptions(): List<FilterOptionsDataModel> = api.getFilterOptions().filterOptions.orEmpty()
}
