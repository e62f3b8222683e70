package app.filter

import agenda.FilterResultsViewState
import app.agenda.entity.SessionEntity
import app.agenda2.AgendaItemUiModel
import app.filter.model.IdentifiedItem
import app.filter.model.SessionsFilterUIModel
import app.model4.BaseEventModel
import app.mvi.NavigationMarker
import app.request.domain.RepoProvider
import app.session.toSessionEntity
import app.ui.runTransactionWithResult
import androidx.sqlite.SQLiteConnection
import com.selderia.techne_summit.database.dao.SessionDao
import domain.user.CreateUserUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import sessions.update.BaseViewModel
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The stored sessions (sessions_table) that match a filter of the agenda's filter options: its
 * days, tracks, venues and session types (an empty list, or one holding the id -1, takes all) and
 * its hour range; in My Agenda mode only the sessions in the user's agenda. Ordered by start (each
 * day's sessions together), the screen (ScheduleScreen's MeetingsContent) shows them under date
 * headers. The callbacks carry the names ScheduleScreen gives them; each says which of
 * MeetingsContent's it is handed as.
 */
class FilterResultsViewModel(
    private val sessionDao: SessionDao,
    filter: SessionsFilterUIModel,
    private val isMyAgenda: Boolean,
    getSessionsUpdates: RepoProvider,
    getUserUpdatesUseCase: CreateUserUseCase,
) : BaseViewModel<FilterResultsViewState, NavigationMarker>(getSessionsUpdates, getUserUpdatesUseCase) {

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

    /** The top bar's back. */
    fun onCloseClicked() = onBackClicked()

    /** Pull to refresh. */
    fun onApplyClicked() {
        loadingState?.isRefreshing?.value = true
        load()
    }

    /** The retry screen's retry. */
    fun onClearClicked() = load()

    /** The top bar's filter icon: back to the filter options, to change the filter. */
    fun onRetryClicked() {
        navigationChannel.trySend(FilterResultsNavigation.EditFilter)
    }

    /** The empty results' filter button, as the filter icon. */
    fun onSortClicked() = onRetryClicked()

    /** A restricted item's details: the rows hold no restriction, so nothing calls it. */
    fun onRefresh() = Unit

    /** A row's button: the session into the user's agenda or out of it (POST event_sessions/{id}/toggle_event_session). */
    fun onItemClicked(item: AgendaItemUiModel) {
        val id = item.itemId ?: return
        toggleSession(BaseEventModel(id, item.title, null, item.type, item.addedToSchedule, item.venue, null, item.eventStart), !item.addedToSchedule)
    }

    /** A row: the session's details (every row is a session). */
    fun onFilterChanged(item: AgendaItemUiModel, isSession: Boolean) {
        val id = item.itemId ?: return
        navigationChannel.trySend(FilterResultsNavigation.OpenSession(id))
    }

    /** A session added or removed: the results again, from the stored flags the toggle updated. */
    override fun onSessionToggled(session: BaseEventModel) = load()

    private fun load() {
        val state = loadingState ?: return
        val filter = state.filter?.value
        launchWithContext(EmptyCoroutineContext) {
            try {
                val sessions = runTransactionWithResult({ connection ->
                    FilterQuery(filter, isMyAgenda).read(connection)
                }, sessionDao.db, true, false)
                state.networkError.value = false
                state.items.clear()
                state.items.addAll(sessions.map { it.toRow() })
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                state.networkError.value = true
            } finally {
                state.isRefreshing.value = false
            }
        }
    }

    private fun SessionEntity.toRow() = AgendaItemUiModel(
        itemId = id, type = eventType, eventStart = eventStart, hasEnded = hasEnded, name = name, title = name,
        venue = venue, date = date.orEmpty(), time = time.orEmpty(), addedToSchedule = isInMyAgenda == true,
    )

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
