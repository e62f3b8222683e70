/*
 * Checks the agenda repository against a stub HTTP server and the app's database. setUp registers
 * one user and three sessions on the stub, builds a Retrofit client that sends that user's bearer
 * token, and wires an AgendaRepository from the API and three DAO-backed sources. Each test first
 * calls syncSessions to copy the stub's sessions into the database, then reads them back through
 * the session DAO, a raw COUNT query or the filter query inside runTransactionWithResult. The JVM
 * default time zone is forced to UTC for the whole test and restored in tearDown.
 */
package com.selderia.techne_summit

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.agenda.UserAgendaLocalDataSource
import app.agenda.repository.AgendaLocalDbDataSource
import app.agenda.repository.AgendaRepository
import app.dispatch3.TaggedDelegate
import app.filter.FilterResultsViewModel
import app.filter.model.SessionTypeUiModel
import app.filter.model.SessionsFilterUIModel
import app.filter.model.TrackUiModel
import app.filter.model.VenueUiModel
import app.session.SessionDayModel
import app.session.updateFavourite
import app.model4.BaseEventModel
import app.session.SessionManager
import app.session.getSessionsOn
import app.sessions.api.SessionApi
import app.ui.runTransactionWithResult
import com.selderia.techne_summit.database.TechneDataBase
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import java.util.TimeZone

/** The rules the agenda jobs rest on: the stored day and start of a session, the filter query's parts and the schedule toggle's two directions. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AgendaRulesTest {
    private val server = StubServer()
    /**
     * Captured at construction, before setUp changes the default, so tearDown can put back the
     * JVM-wide zone for whatever runs next.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var repository: AgendaRepository
    private lateinit var db: TechneDataBase
    /**
     * The stub's numeric id for the signed-in user, the key of that user's scheduled set on the
     * server.
     */
    private var userId = 0

    @Before
    fun setUp() {
        clearAppDatabase()
        // Set before any sync, so the day and time derived from the +00:00 starts are the ones the
        // tests expect: 18:00 stays "06:00 PM" on "01/05/2024".
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        server.start()
        val token = server.addUser("rules@example.com")
        // getValue throws if the token is unknown, so a failed registration stops setUp here.
        userId = server.tokens.getValue(token)
        // The ids drive the filter test: track (event_type_id) 41, venue 31 and subtype 51 match
        // session 21; 42, 32 and 52 match session 22.
        server.agenda.addSession(21, "Opening keynote", "2024-05-01T09:30:00.000+00:00",
            fields = mapOf("event_subtype" to "Talk", "event_type_id" to 41, "venue_id" to 31, "event_subtype_id" to 51))
        server.agenda.addSession(22, "Late talk", "2024-05-01T18:00:00.000+00:00",
            fields = mapOf("event_subtype" to "Talk", "event_type_id" to 42, "venue_id" to 32, "event_subtype_id" to 52))
        // With no extra fields, session 23 is dropped by any track, venue or type filter.
        server.agenda.addSession(23, "Next day", "2024-05-02T08:00:00.000+00:00")
        // Every request carries the token, so the stub books toggles under userId.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
        db = TechneDataBase.getInstance(ApplicationProvider.getApplicationContext())
        repository = AgendaRepository(
            TaggedDelegate(retrofit.create(SessionApi::class.java)),
            SessionManager(db.sessionDao()),
            UserAgendaLocalDataSource(db.userAgendaDao()),
            AgendaLocalDbDataSource(db.recommendationDao()),
        )
    }

    @After
    fun tearDown() {
        server.stop()
        TimeZone.setDefault(zone)
    }

    /** The sessions' rows: the day (as the event days' dates), the start's time and hour range, by start within a day. */
    @Test
    fun storedSessionsAreReadByTheirDayInStartOrder() = runBlocking {
        repository.syncSessions()
        // Days are keyed as dd/MM/yyyy strings.
        val firstDay = db.sessionDao().getSessionsOn("01/05/2024")
        assertEquals(listOf(21, 22), firstDay.map { it.id })
        assertEquals(listOf("09:30 AM", "06:00 PM"), firstDay.map { it.time })
        // The hour range rounds the end up only for a part hour: 09:30 gives 9 to 10, 18:00 gives
        // 18 to 18.
        assertEquals(listOf(9 to 10, 18 to 18), firstDay.map { it.sessionHourMin to it.sessionHoursMax })
        assertEquals(listOf(23), db.sessionDao().getSessionsOn("02/05/2024").map { it.id })
    }

    /**
     * COUNT(*) always yields one row, so a single step is enough before reading column 0.
     */
    private suspend fun agendaRows(id: Int): Int = runTransactionWithResult({ connection ->
        connection.prepare("SELECT COUNT(*) FROM user_agenda_table WHERE itemId = ?").use {
            it.bindLong(1, id.toLong())
            it.step()
            it.getLong(0).toInt()
        }
    }, db, true, false)

    /** The toggle adds the session to the schedule (flag, agenda row), then takes it out again. */
    @Test
    fun theToggleAddsThenRemovesTheSession() = runBlocking {
        repository.syncSessions()
        val session = BaseEventModel(21, "Opening keynote", null, "Talk", false, null, null, "2024-05-01T09:30:00.000+00:00")
        repository.saveSession(session)
        assertEquals(setOf(21), server.agenda.scheduled[userId])
        assertEquals(true, db.sessionDao().getSessionsOn("01/05/2024").first { it.id == 21 }.isInMyAgenda)
        assertEquals(1, agendaRows(21))
        // The same model again flips the state back, and the server keeps an empty set rather than
        // dropping the user.
        repository.saveSession(session)
        assertEquals(emptySet<Int>(), server.agenda.scheduled[userId])
        assertEquals(false, db.sessionDao().getSessionsOn("01/05/2024").first { it.id == 21 }.isInMyAgenda)
        assertEquals(0, agendaRows(21))
    }

    /** A toggle the server refuses writes no session's flag: session 0, in the schedule, stays there. */
    @Test
    fun aRefusedToggleLeavesTheOtherSessionsFlags() = runBlocking {
        // Session 0 is marked scheduled locally below; the check is that it keeps that flag after
        // 21's toggle fails.
        server.agenda.addSession(0, "Welcome", "2024-05-01T08:00:00.000+00:00")
        repository.syncSessions()
        db.sessionDao().updateFavourite(0, true)
        // Failing entries are keyed as method plus path.
        server.agenda.failing += "POST event_sessions/21/toggle_event_session"
        repository.saveSession(BaseEventModel(21, "Opening keynote", null, "Talk", false, null, null, "2024-05-01T09:30:00.000+00:00"))
        assertEquals(true, db.sessionDao().getSessionsOn("01/05/2024").first { it.id == 0 }.isInMyAgenda)
    }

    private fun filter(days: List<String>? = null, tracks: List<Int>? = null, venues: List<Int>? = null, types: List<Int>? = null,
                       from: Int? = null, to: Int? = null) = SessionsFilterUIModel(
        tracks?.map { TrackUiModel(it, "", true, false) }, venues?.map { VenueUiModel(it, "", true, false) },
        types?.map { SessionTypeUiModel(id = it) }, days?.map { SessionDayModel(date = it) }, from, to)

    /**
     * Runs the screen's query directly and keeps its row order, so the tests check ordering as
     * well as membership.
     */
    private suspend fun results(filter: SessionsFilterUIModel?, isMyAgenda: Boolean = false): List<Int?> = runTransactionWithResult({ connection ->
        FilterResultsViewModel.FilterQuery(filter, isMyAgenda).read(connection).map { it.id }
    }, db, true, false)

    /**
     * The filter results' query: no filter takes every session, by start (a day before another month's
     * first day); each list narrows by its ids, and an empty one or one holding -1 takes all; the hours
     * bound the session's range; My Agenda keeps the scheduled sessions.
     */
    @Test
    fun theFilterQueryNarrowsByEachOfItsParts() = runBlocking {
        // As text "30/04/2024" sorts after "01/05/2024", so 24 coming first shows ordering by
        // start, not by the day string.
        server.agenda.addSession(24, "Eve", "2024-04-30T20:00:00.000+00:00")
        repository.syncSessions()
        assertEquals(listOf(24, 21, 22, 23), results(null))
        assertEquals(listOf(23), results(filter(days = listOf("02/05/2024"))))
        assertEquals(listOf(24, 21, 22, 23), results(filter(days = emptyList(), tracks = listOf(-1, 41))))
        assertEquals(listOf(21), results(filter(tracks = listOf(41))))
        assertEquals(listOf(22), results(filter(venues = listOf(32))))
        assertEquals(listOf(21, 22), results(filter(types = listOf(51, 52))))
        // Only 21's range 9–10 lies within 9–10; 22 (18–18), 23 and 24 fall outside.
        assertEquals(listOf(21), results(filter(from = 9, to = 10)))
        db.sessionDao().updateFavourite(22, true)
        assertEquals(listOf(22), results(null, isMyAgenda = true))
        // Both conditions hold together: 22 is scheduled but not track 41.
        assertEquals(emptyList<Int>(), results(filter(tracks = listOf(41)), isMyAgenda = true))
    }
}
