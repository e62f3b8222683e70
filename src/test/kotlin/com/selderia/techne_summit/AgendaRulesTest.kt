package com.selderia.techne_summit

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.agenda.UserAgendaLocalDataSource
import app.agenda.repository.AgendaLocalDbDataSource
import app.agenda.repository.AgendaRepository
import app.dispatch3.TaggedDelegate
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

/** The rules the agenda jobs rest on: the stored day and start of a session, and the schedule toggle's two directions. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AgendaRulesTest {
    private val server = StubServer()
    private val zone = TimeZone.getDefault()
    private lateinit var repository: AgendaRepository
    private lateinit var db: TechneDataBase
    private var userId = 0

    @Before
    fun setUp() {
        clearAppDatabase()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        server.start()
        val token = server.addUser("rules@example.com")
        userId = server.tokens.getValue(token)
        server.agenda.addSession(21, "Opening keynote", "2024-05-01T09:30:00.000+00:00", fields = mapOf("event_subtype" to "Talk"))
        server.agenda.addSession(22, "Late talk", "2024-05-01T18:00:00.000+00:00", fields = mapOf("event_subtype" to "Talk"))
        server.agenda.addSession(23, "Next day", "2024-05-02T08:00:00.000+00:00")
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
        val firstDay = db.sessionDao().getSessionsOn("01/05/2024")
        assertEquals(listOf(21, 22), firstDay.map { it.id })
        assertEquals(listOf("09:30 AM", "06:00 PM"), firstDay.map { it.time })
        assertEquals(listOf(9 to 10, 18 to 18), firstDay.map { it.sessionHourMin to it.sessionHoursMax })
        assertEquals(listOf(23), db.sessionDao().getSessionsOn("02/05/2024").map { it.id })
    }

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
        repository.saveSession(session)
        assertEquals(emptySet<Int>(), server.agenda.scheduled[userId])
        assertEquals(false, db.sessionDao().getSessionsOn("01/05/2024").first { it.id == 21 }.isInMyAgenda)
        assertEquals(0, agendaRows(21))
    }
}
