package app.filter

import agenda.FilterResultsViewState
import app.agenda.entity.SessionEntity
import app.favourites.UserUpdatesViewModel
import app.filter.model.IdentifiedItem
import app.filter.model.SessionsFilterUIModel
import app.mvi.NavigationMarker
import app.session.toSessionEntity
import app.ui.runTransactionWithResult
import androidx.sqlite.SQLiteConnection
import com.selderia.techne_summit.database.dao.SessionDao
import domain.user.CreateUserUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The stored sessions (sessions_table) that match a filter of the agenda's filter options: its
 * days, tracks, venues and session types (an empty list, or one holding the id -1, takes all) and
 * its hour range; in My Agenda mode only the sessions in the user's agenda. Ordered by start (each
 * day's sessions together), the screen shows them under date headers. Clearing shows every session; applying again
 * restores the filter.
 */
class FilterResultsViewModel(
    private val sessionDao: SessionDao,
    filter: SessionsFilterUIModel,
    private val isMyAgenda: Boolean,
    getUserUpdatesUseCase: CreateUserUseCase,
) : UserUpdatesViewModel<FilterResultsViewState, NavigationMarker>(getUserUpdatesUseCase) {

    /** Builds the view model for the screen's filter and mode (the screen's creation callback). */
    fun interface Factory {
        fun create(filter: SessionsFilterUIModel, isMyAgenda: Boolean): FilterResultsViewModel
    }

    private val navigationChannel = Channel<FilterResultsNavigation>(Channel.BUFFERED)

    /** Where the screen goes next. */
    val navigationEvents = navigationChannel.receiveAsFlow()

    init {
        loadingState?.filter?.value = filter
        loadingState?.isMyAgenda?.value = isMyAgenda
        load()
    }

    override fun getSecondaryState(): FilterResultsViewState = FilterResultsViewState()

    /** The screen's state, kept by the view model across recompositions. */
    fun savedViewState(): FilterResultsViewState? = loadingState

    /** The screen sends no events of its own; its callbacks are the functions below. */
    override fun handleEvent(event: NavigationMarker) = Unit

    fun onBackClicked() {
        navigationChannel.trySend(FilterResultsNavigation.Back)
    }

    fun onCloseClicked() = onBackClicked()

    fun onApplyClicked() {
        if (loadingState?.isFilterApplied?.value == false) {
            loadingState?.isFilterApplied?.value = true
            load()
        } else {
            navigationChannel.trySend(FilterResultsNavigation.EditFilter)
        }
    }

    fun onClearClicked() {
        loadingState?.isFilterApplied?.value = false
        load()
    }

    /** Shows or hides the applied filter's summary. */
    fun onSortClicked() {
        val visible = loadingState?.isVisible ?: return
        visible.value = !visible.value
    }

    fun onRetryClicked() = load()

    fun onRefresh() {
        loadingState?.isRefreshing?.value = true
        load()
    }

    fun onItemClicked(session: SessionEntity) {
        val id = session.id ?: return
        navigationChannel.trySend(FilterResultsNavigation.OpenSession(id))
    }

    fun onFilterChanged(filter: SessionsFilterUIModel) {
        loadingState?.filter?.value = filter
        loadingState?.isFilterApplied?.value = true
        load()
    }

    private fun load() {
        val state = loadingState ?: return
        val filter = state.filter?.value.takeIf { state.isFilterApplied.value }
        launchWithContext(EmptyCoroutineContext) {
            try {
                val sessions = runTransactionWithResult({ connection ->
                    FilterQuery(filter, isMyAgenda).read(connection)
                }, sessionDao.db, true, false)
                state.networkError.value = false
                state.items.clear()
                state.items.addAll(sessions)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                state.networkError.value = true
            } finally {
                state.isRefreshing.value = false
            }
        }
    }

    /**
     * The SELECT for [filter] (null: every session) and its arguments, in placeholder order; by start,
     * so each day's sessions come together.
     */
    internal class FilterQuery(filter: SessionsFilterUIModel?, isMyAgenda: Boolean) {
        private val args = mutableListOf<Any>()
        private val sql: String

        init {
            val conditions = mutableListOf<String>()
            fun inList(column: String, values: List<Any>?) {
                if (values.isNullOrEmpty() || values.contains(-1)) return
                conditions.add("$column IN (${values.joinToString(",") { "?" }})")
                args.addAll(values)
            }
            inList("date", filter?.days?.mapNotNull { it.date })
            inList("trackId", filter?.tracks?.ids())
            inList("venueId", filter?.venues?.ids())
            inList("eventSubtypeId", filter?.sessionTypes?.ids())
            filter?.startHour?.let { conditions.add("sessionHourMin >= ?"); args.add(it) }
            filter?.endHour?.let { conditions.add("sessionHoursMax <= ?"); args.add(it) }
            if (isMyAgenda) conditions.add("isInMyAgenda = 1")
            val where = if (conditions.isEmpty()) "" else " WHERE " + conditions.joinToString(" AND ")
            sql = "SELECT * FROM sessions_table$where ORDER BY eventStart ASC"
        }

        /** The matching rows. */
        fun read(connection: SQLiteConnection): List<SessionEntity> = connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg ->
                when (arg) {
                    is Int -> statement.bindLong(index + 1, arg.toLong())
                    else -> statement.bindText(index + 1, arg.toString())
                }
            }
            buildList { while (statement.step()) add(statement.toSessionEntity()) }
        }

        private fun List<IdentifiedItem>.ids(): List<Any> = map { it.id }
    }
}
