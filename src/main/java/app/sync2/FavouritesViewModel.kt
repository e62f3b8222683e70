/*
 * Keeps three favourites lists (people, exhibitors, speakers) behind tabs and shows one at a time.
 * Every action goes through handleEvent. A tab change, a refresh or a removal ends in load, which
 * downloads the selected tab's first page and rewrites that tab's cached table in one write. The
 * screen then gets the rows read back from the cache, never the network response itself, so a
 * failed download still shows whatever the cache holds. Back goes to the screen as a one-shot
 * event through a buffered channel.
 */
package app.sync2

import androidx.lifecycle.SavedStateHandle
import androidx.sqlite.SQLiteConnection
import app.R
import app.data.dao.PagedQueryReader
import app.directory.model.DirectoryTechneUserDBEntity
import app.directory.model.FavoritesDirectoryTechneUserDBEntity
import app.events.FavouritesAction
import app.events.SessionsEvent
import app.exhibitor.model.FavoritesExhibitorDBEntity
import app.favourites.UserUpdatesViewModel
import app.lambdas.NetworkUsersQuery
import app.repository2.EventRepository
import app.state.FavouriteRow
import app.state.FavouritesTab
import app.state.SessionsState
import app.ui.runTransactionWithResult
import com.selderia.techne_summit.database.TechneDataBase
import domain.user.CreateUserUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import settings2.RemoteSettingsRecord
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The user's favourites: people (GET users/favorites for the route's filterId, the filter option
 * the people were favoured under), bravano (GET bravano/favorites) and speakers (GET
 * session_speakers/favorites), one list per tab. Each load replaces that list's cache
 * (favorites_networks_techne_users, favorites_bravano, favorites_techne_speakers_table) and shows
 * the cache; a failed load shows what the cache holds.
 */
class FavouritesViewModel(
    private val repository: EventRepository,
    private val database: TechneDataBase,
    savedStateHandle: SavedStateHandle,
    getUserUpdatesUseCase: CreateUserUseCase,
) : UserUpdatesViewModel<SessionsState, FavouritesAction>(getUserUpdatesUseCase) {

    /** The filter option of the people list, from the route. */
    val filterId: Int = savedStateHandle.get<Int>("filterId") ?: -1

    /**
     * Buffered, so trySend in handleEvent does not suspend, and a GoBack sent before the screen
     * collects is kept while the buffer has room; receiveAsFlow hands each event to one collector.
     */
    private val eventChannel = Channel<SessionsEvent>(Channel.BUFFERED)

    /** One-shot updates for the screen. */
    val screenEvents = eventChannel.receiveAsFlow()

    val sessionsState: SessionsState? get() = loadingState

    override fun getSecondaryState(): SessionsState = SessionsState().apply {
        // The order fixes the tab indices: people 0, exhibitors 1, speakers 2, matching PEOPLE,
        // EXHIBITORS and SPEAKERS that load, fetch and readCache switch on; each tab's click sends
        // SelectList with its own index.
        listOf(R.string.favourites_people, R.string.favourites_exhibitors, R.string.favourites_speakers)
            .forEachIndexed { index, title ->
                venues.add(FavouritesTab(index, title) { handleEvent(FavouritesAction.SelectList(index)) })
            }
        // The people tab starts selected, so the first load fetches people.
        selectedVenue.value = venues.first()
    }

    init {
        // load does nothing while loadingState is null.
        load()
    }

    fun refresh() = handleEvent(FavouritesAction.Refresh)

    fun onToolbarActionClick() = handleEvent(FavouritesAction.Back)

    fun onRemoveClicked(row: FavouriteRow) = handleEvent(FavouritesAction.RemoveFavourite(row))

    override fun handleEvent(event: FavouritesAction) {
        when (event) {
            FavouritesAction.Refresh -> load()
            FavouritesAction.Back -> eventChannel.trySend(SessionsEvent.GoBack)
            is FavouritesAction.SelectList -> {
                val state = loadingState ?: return
                // Tapping the tab already shown neither changes the selection nor reloads.
                if (state.selectedVenue.value?.index == event.index) return
                // An index with no tab clears the selection; load then falls back to PEOPLE but
                // shows nothing. Example: index 5 gives null, listIndex becomes 0, and the final
                // check null == 0 fails.
                state.selectedVenue.value = state.venues.getOrNull(event.index)
                load()
            }
            is FavouritesAction.RemoveFavourite -> launchWithContext(EmptyCoroutineContext) {
                // The toggle answers with the item; un-favoured, it leaves the list.
                when (event.row.listIndex) {
                    // Any listIndex other than PEOPLE and EXHIBITORS goes to the speaker call.
                    PEOPLE -> repository.fetchUser(event.row.id)
                    EXHIBITORS -> repository.fetchExhibitor(event.row.id)
                    else -> repository.fetchSessionSpeaker(event.row.id)
                }
                // Reloads the tab selected at this moment, which may differ from the removed row's
                // list if the tab changed meanwhile.
                load()
            }
        }
    }

    private fun load() {
        val state = loadingState ?: return
        // Read before launching, so the download, the cache read and the check before showing all
        // refer to the tab selected now.
        val listIndex = state.selectedVenue.value?.index ?: PEOPLE
        // Set before the coroutine starts and cleared in the finally, so a failure or cancellation
        // does not leave the refresh indicator on.
        state.isRefreshing.value = true
        launchWithContext(EmptyCoroutineContext) {
            try {
                val rows = try {
                    fetch(listIndex)
                    // Reached only after a download succeeds, so a previous failure's flag stays
                    // set until one does.
                    state.networkError.value = false
                    readCache(listIndex)
                } catch (error: CancellationException) {
                    // Rethrown so the coroutine stops instead of the cancellation being reported
                    // as a network error.
                    throw error
                } catch (error: Exception) {
                    state.networkError.value = true
                    readCache(listIndex)
                }
                // A list loaded after the tab changed is not shown.
                if (state.selectedVenue.value?.index == listIndex) {
                    // clear then addAll replaces the whole list, so a removed favourite disappears
                    // from the screen.
                    state.items.clear()
                    state.items.addAll(rows)
                }
            } finally {
                state.isRefreshing.value = false
            }
        }
    }

    /** Downloads one list (first page) and replaces its cache. */
    private suspend fun fetch(listIndex: Int) {
        when (listIndex) {
            PEOPLE -> {
                // Only page 1 of PAGE_SIZE rows is fetched; since the write clears first,
                // favourites beyond the first 100 are not in the cache afterwards.
                val users = repository.fetchUsers(1, PAGE_SIZE, filterId).map {
                    FavoritesDirectoryTechneUserDBEntity(
                        it.id, it.image, it.name, it.isAddedToFavourites, it.canChat, it.jobTitle,
                        it.recommendationScore, it.isMatched, it.canMeet, filterId, it.companyName,
                    )
                }
                // Deletes only this filter option's rows, so people cached under other filterIds
                // stay; each new row carries filterId so this delete and readCache find it.
                write(database.networkDao().runQuery, "DELETE FROM favorites_networks_techne_users WHERE filterOptionId = $filterId") {
                    database.networkDao().secondaryType.insert(it, users)
                }
            }
            EXHIBITORS -> {
                val exhibitors = repository.fetchBravano(1, PAGE_SIZE).map {
                    // A null id is stored as 0.
                    FavoritesExhibitorDBEntity(
                        it.id ?: 0, it.logo, it.companyName, it.isFavored, it.canChat, it.headline,
                        it.recommendationScore, it.companyName,
                    )
                }
                // Clears the whole table, since exhibitors are not kept per filter option.
                write(database.favoriteDao().db, "DELETE FROM favorites_bravano") {
                    database.favoriteDao().exhibitorAdapter.insert(it, exhibitors)
                }
            }
            else -> {
                // Columns: id, isAddedToFavourites, canChat, score, name, image, title, companyName.
                val speakers = repository.fetchSessionSpeakers(1, PAGE_SIZE).map {
                    RemoteSettingsRecord(
                        it.id, it.isAddedToFavourites, it.canChat, it.recommendationScore, it.name, it.image,
                        it.title, it.companyName,
                    )
                }
                // Clears the whole table, since speakers are not kept per filter option.
                write(database.speakerDao().db, "DELETE FROM favorites_techne_speakers_table") {
                    database.speakerDao().favoritesAdapter.insert(it, speakers)
                }
            }
        }
    }

    private suspend fun write(db: androidx.room.RoomDatabase, clear: String, insert: (SQLiteConnection) -> Unit) {
        // The clear runs before the insert on the same connection, so it never deletes the rows
        // just inserted.
        runTransactionWithResult({ connection ->
            connection.prepare(clear).use { it.step() }
            insert(connection)
        }, db, false, true)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun readCache(listIndex: Int): List<FavouriteRow> = when (listIndex) {
        // Reads back only the people cached under filterId.
        PEOPLE -> (runTransactionWithResult({ NetworkUsersQuery(filterId, -1, 0, 0)(it) }, database.networkDao().runQuery, true, false)
            as List<DirectoryTechneUserDBEntity>).map { FavouriteRow(it.id, it.name, it.image, it.title, PEOPLE) }
        EXHIBITORS -> (runTransactionWithResult(PagedQueryReader(-1, 0, 1), database.favoriteDao().db, true, false)
            as List<FavoritesExhibitorDBEntity>).map { FavouriteRow(it.id, it.name, it.image, it.title, EXHIBITORS) }
        else -> (runTransactionWithResult(PagedQueryReader(-1, 0, 4), database.speakerDao().db, true, false)
            as List<RemoteSettingsRecord>).map { FavouriteRow(it.code, it.name, it.pin, it.place, SPEAKERS) }
    }

    companion object {
        const val PEOPLE = 0
        const val EXHIBITORS = 1
        const val SPEAKERS = 2
        /**
         * Rows per download, which is also the only page fetched.
         */
        const val PAGE_SIZE = 100
    }
}
