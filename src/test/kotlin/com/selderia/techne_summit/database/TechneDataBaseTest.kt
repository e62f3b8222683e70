/*
 * Tests TechneDataBase end to end. Rows go in through DAO helpers inside runTransactionWithResult
 * and come back out through createTableFlow with a PagedQueryReader. One test checks filtering and
 * ordering per reader kind, then that refreshDatabase leaves both tables empty. The other checks
 * that AgendaSession rows, including list and null columns, come back equal to what was stored.
 * The tables are cleared before every test.
 */
package com.selderia.techne_summit.database

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.dao.PagedQueryReader
import app.agenda.entity.AgendaSession
import app.db.MatchedUserDBEntity
import app.directory.model.MatchmakingTechneUserDBEntity
import app.ui.createTableFlow
import app.ui.runTransactionWithResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import com.selderia.techne_summit.clearAppDatabase
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
// The app class is not in the build yet; a plain Application is enough here.
@Config(application = android.app.Application::class)
class TechneDataBaseTest {

    /**
     * Without this, rows left by an earlier test would show up in the flows and break the
     * exact-list assertions.
     */
    @Before
    fun clearTables() = clearAppDatabase()

    @Test
    fun insertedRowsComeBackThroughTableFlowsAndRefreshEmptiesThem() = runBlocking {
        val db = TechneDataBase.getInstance(ApplicationProvider.getApplicationContext())
        // getInstance must hand back the same database object on a second call.
        assertSame(db, TechneDataBase.getInstance(ApplicationProvider.getApplicationContext()))
        val matched = db.matchedUsersDao()
        val matchmaking = db.matchmakingDao()
        // The rows are given out of name order. Cy alone has false in the seventh argument and is
        // absent from the expected result; Al sorts before Bo, so the matched flow is expected to
        // give rows 1 then 0.
        val matchedRows = listOf(
            MatchedUserDBEntity(2, null, "Bo", true, false, "CTO", true, null),
            MatchedUserDBEntity(1, "a.png", "Al", null, true, null, true, true),
            MatchedUserDBEntity(3, null, "Cy", null, null, null, false, null),
        )
        // The scores are 0.2 for Di and 0.9 for Ed, so highest first gives row 1 (Ed) then row 0
        // (Di).
        val matchmakingRows = listOf(
            MatchmakingTechneUserDBEntity(7, null, "Di", false, true, "VP", 0.2, null, "d@x", "Co", null, null, true),
            MatchmakingTechneUserDBEntity(8, "e.png", "Ed", true, null, null, 0.9, 4, null, null, "gold", true, null),
        )
        runTransactionWithResult({ c -> matched.helper.insert(c, matchedRows) }, matched.database, false, true)
        runTransactionWithResult({ c -> matchmaking.slotType.insert(c, matchmakingRows) }, matchmaking.runQuery, false, true)

        // kind 5: matched users only (isMatched = 1), by name; kind 3: by score, highest first
        val matchedFlow = createTableFlow(db, arrayOf("matched_techne_users"), PagedQueryReader(10, 0, 5))
        val matchmakingFlow = createTableFlow(db, arrayOf("matchmaking_techne_users"), PagedQueryReader(10, 0, 3))
        // first() takes the flow's first emission, which is the current result of the query.
        assertEquals(listOf(matchedRows[1], matchedRows[0]), matchedFlow.first())
        assertEquals(listOf(matchmakingRows[1], matchmakingRows[0]), matchmakingFlow.first())

        // refreshDatabase is run on the IO dispatcher. Both flows are then read again and must be
        // empty.
        withContext(Dispatchers.IO) { db.refreshDatabase() }
        assertEquals(emptyList<Any>(), matchedFlow.first())
        assertEquals(emptyList<Any>(), matchmakingFlow.first())
    }

    /** A list column (speakers' images) is stored as one JSON text and read back as the list. */
    @Test
    fun listColumnsComeBackAsLists() = runBlocking {
        val db = TechneDataBase.getInstance(ApplicationProvider.getApplicationContext())
        val dao = db.recommendationDao()
        // The first session stores a two-item list; the second leaves the list column null, and
        // that null must also come back unchanged.
        val sessions = listOf(
            AgendaSession(1, "Keynote", "2026-12-20 09:00", false, null, "talk", "Hall A", listOf("a.png", "b.png"), false, null),
            AgendaSession(2, "Panel", "2026-12-20 11:00", null, true, null, null, null, null, "https://x"),
        )
        runTransactionWithResult({ c -> dao.adapter.insert(c, sessions) }, dao.db, false, true)
        // This reader is built from the DAO rather than from a kind number.
        assertEquals(sessions, createTableFlow(db, arrayOf("recommended_session_table"), PagedQueryReader(10, 0, dao)).first())
    }
}
