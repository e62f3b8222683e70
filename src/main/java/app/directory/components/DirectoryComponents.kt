package app.directory.components

import app.directory.local.DirectoryLocalDataSource
import app.directory.local.storeNetworkUsers
import app.directory.model.MeetingFilterValue
import app.flow7.FilterOptionsRepository
import app.lazylist.ListItem
import app.mappers.mapNamedFlag
import app.paging4.ListCallbacks
import app.paging4.PagingController
import app.scroll.SuggestionProvider
import app.ui2.DataModelMappers
import app.users.data.UsersRepository

/**
 * The directory's list pieces: the filter tabs (GET filter_options), the paged member list of the
 * selected filter (GET users?filter_option_id=&page=&items=&name=) and the holder of its search
 * text, filter and row callbacks ([mapController]). Each page is stored (networks_techne_users) for the member profile.
 */
class DirectoryComponents(
    private val usersRepository: UsersRepository,
    private val filterOptionsRepository: FilterOptionsRepository,
    private val localSource: DirectoryLocalDataSource,
) {
    val mapController = SuggestionProvider().apply { loadFilters = ::filters }

    val listController: Lazy<PagingController> = lazy {
        PagingController(ListCallbacks(), PAGE_SIZE) { page, pageSize ->
            usersRepository.fetchUsers(
                page = mapController.filterId,
                perPage = page,
                query = pageSize,
                calendar = mapController.query,
            ).also { localSource.storeNetworkUsers(mapController.filterId, it) }.map { user ->
                val row = mapNamedFlag(
                    namedFlag = DataModelMappers.toUser(user),
                    onMapMarkerClicked = { mapController.onMarkerClicked?.invoke(it) },
                    onPauseClicked = { mapController.onFavouriteToggled?.invoke(it) },
                    onTechneClicked = { mapController.onItemClicked?.invoke(it) },
                    onSeeMoreClicked = { mapController.onActionRowToggled?.invoke(it, true) },
                    onSeeLessClicked = { mapController.onActionRowToggled?.invoke(it, false) },
                )
                ListItem(row.getUniqueId(), row)
            }
        }
    }

    /** Reloads the list from its first page with [query] as the search text (blank: none). */
    suspend fun search(query: String) {
        mapController.query = query.ifBlank { null }
        listController.value.refresh()
    }

    /** The filter tabs; options without an id are left out. */
    suspend fun filters(): List<MeetingFilterValue> =
        filterOptionsRepository.remote.fetchFilterOptions().mapNotNull { option ->
            option.id?.let { MeetingFilterValue(it, option.title, option.filterType) }
        }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
