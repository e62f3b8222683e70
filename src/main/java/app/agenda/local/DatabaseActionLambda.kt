/*
 * Runs one of several actions on a target, chosen by [kind] and fed the Int [argument]. Most
 * branches cast the target to a SQLiteConnection and run one statement with the argument bound to
 * the single `?`: a delete by id from one of several tables, or an update that sets a flag. The
 * else branch reads one sessions_table row into a SessionEntity. Three branches are not database
 * work: one builds an IntOffset, one passes consecutive ints to an EntryValue without recording
 * snapshot reads, and one sets translation and scale on a graphics layer. A target of the wrong
 * type makes the cast throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.agenda.local

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation as SuspendContinuation
import app.entries.EntryValue
import app.owner.CoroutineOwner
import androidx.compose.runtime.snapshots.Snapshot
import app.agenda.entity.SessionEntity
import app.ui.CursorColumns
import converters.StringListParser

// Several single-argument lambdas grouped in one class; [kind] selects which one runs.
public class DatabaseActionLambda(public val argument: Int, public val kind: Int) :
    (Any?) -> Any? {
    /**
     * Sets kind to 12, which matches no listed branch, so invoke falls to the else branch and
     * looks up a session by id.
     */
    public constructor(argument: Int, continuation: SuspendContinuation<Any?>) : this(
        argument,
        12
    )

    /**
     * Sets kind to 10, so invoke runs the EntryValue branch.
     */
    public constructor(owner: CoroutineOwner, argument: Int) : this(argument, 10)

    /**
     * Returns Unit from every branch except kind 1, which returns an IntOffset, and the else
     * branch, which returns a SessionEntity.
     */
    override fun invoke(target: Any?): Any? = when (kind) {
        0 -> {
            // Deletes agenda rows whose itemId equals the argument; if no row matches, the delete
            // affects zero rows and no error is raised.
            val _stmt = (target as SQLiteConnection).prepare("DELETE  FROM user_agenda_table WHERE itemId = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, argument.toLong())
                // A DELETE yields no result rows, so the Boolean from step is not needed here.
                _stmt.step()
            } finally {
                // Closing in finally releases the prepared statement even when binding or stepping
                // throws.
                _stmt.close()
            }
            Unit
        }

        // The target is not used; argument 5 gives IntOffset(5, 0), a purely horizontal offset.
        1 -> IntOffset(
            argument,
            0
        )

        2 -> {
            // Same prepare, bind, step and close pattern as kind 0, keyed on the id column.
            val _stmt = (target as SQLiteConnection).prepare("delete from favorites_bravano where id = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, argument.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

        3 -> {
            // The leading newline and indentation in the SQL text are whitespace that SQLite skips
            // when parsing.
            val _stmt = (target as SQLiteConnection).prepare("\n        DELETE FROM networks_techne_users\n        WHERE filterOptionId = ?\n        ")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, argument.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

        4 -> {
            // Same filterOptionId delete as kind 3, run against the favorites table instead.
            val _stmt = (target as SQLiteConnection).prepare("\n        DELETE FROM favorites_networks_techne_users\n        WHERE filterOptionId = ?\n        ")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, argument.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

        5 -> {
            // Deletes by primary id rather than by filterOptionId as kind 4 does.
            val _stmt =
                (target as SQLiteConnection).prepare("delete from favorites_networks_techne_users where id = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, argument.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

        8 -> {
            val _stmt = (target as SQLiteConnection).prepare("delete from favorites_techne_speakers_table where id = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, argument.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

        // The branches are not in numeric order; `when` matches by value, so the order has no
        // effect.
        7 -> {
            // Deletes every request whose issuerId equals the argument, so one call may remove
            // several rows.
            val _stmt = (target as SQLiteConnection).prepare("DELETE FROM interest_requests where issuerId = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, argument.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

        6 -> {
            // Removes the matchmaking row whose id equals the argument.
            val _stmt = (target as SQLiteConnection).prepare("Delete FROM matchmaking_techne_users where id = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, argument.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

        10 -> {
            // Unchecked cast: the element type is erased at runtime, so only the EntryValue class
            // itself is checked.
            val value_ = target as EntryValue<Unit>
            // Keeps the current snapshot and its read observer so both can be put back after the
            // loop.
            val snapshot = Snapshot.currentThreadSnapshot
            val oldObserver = snapshot?.readObserver
            // Reads done inside accept on this thread are then not reported to the snapshot's read
            // observer.
            val newSnapshot = Snapshot.makeCurrentNonObservable(snapshot)
            try {
                val count =
                    if (value_.size == -1) 2 else value_.size
                for (i in 0 until count) {
                    value_.accept(argument + i)
                }
            } finally {
                // Restoring in finally puts back the previous snapshot and observer even if accept
                // throws.
                Snapshot.restoreNonObservable(
                    snapshot,
                    newSnapshot,
                    oldObserver
                )
            }
            Unit
        }

        9 -> {
            // Sets isInvestor to 1 on the filter_options_table row whose id equals the argument.
            val _stmt = (target as SQLiteConnection).prepare("UPDATE filter_options_table SET isInvestor = 1 WHERE id =?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, argument.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

        11 -> {
            val pagerState = target as GraphicsLayerScope
            // Offset is in pixels, scaled by density: argument 1 gives 40 times density, so 100 at
            // density 2.5; argument 2 gives 0; any other value gives 80 times density.
            val positionalThreshold = when (argument) {
                1 -> pagerState.density * 40f
                2 -> 0f
                else -> pagerState.density * 80f
            }
            pagerState.translationX = positionalThreshold
            val isHighlighted = argument == 2
            val isAdjacent = if (argument == 1) 0.9f else 0.8f
            // Scale is 1.0 for argument 2, 0.9 for argument 1 and 0.8 for anything else, applied
            // equally on both axes.
            val scale = if (isHighlighted) 1.0f else isAdjacent
            pagerState.scaleX = scale
            pagerState.scaleY = scale
            Unit
        }

        else -> {
            // Reached for kind 12 from the continuation constructor and for any kind no other
            // branch matches.
            val _stmt = (target as SQLiteConnection).prepare("SELECT * FROM sessions_table WHERE id = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, argument.toLong())
                // Each column index is looked up by name once, before stepping, and reused for the
                // row that is read.
                val _columnIndexOfId = CursorColumns.getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName = CursorColumns.getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfEventStart = CursorColumns.getColumnIndexOrThrow(_stmt, "eventStart")
                val _columnIndexOfIsInMyAgenda = CursorColumns.getColumnIndexOrThrow(_stmt, "isInMyAgenda")
                val _columnIndexOfIsRestricted = CursorColumns.getColumnIndexOrThrow(_stmt, "isRestricted")
                val _columnIndexOfEventType = CursorColumns.getColumnIndexOrThrow(_stmt, "eventType")
                val _columnIndexOfVenue = CursorColumns.getColumnIndexOrThrow(_stmt, "venue")
                val _columnIndexOfSpeakersImages =
                    CursorColumns.getColumnIndexOrThrow(_stmt, "speakersImages")
                val _columnIndexOfHasEnded = CursorColumns.getColumnIndexOrThrow(_stmt, "hasEnded")
                val _columnIndexOfUrl = CursorColumns.getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfTime = CursorColumns.getColumnIndexOrThrow(_stmt, "time")
                val _columnIndexOfDate = CursorColumns.getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfVenueId = CursorColumns.getColumnIndexOrThrow(_stmt, "venueId")
                val _columnIndexOfTrackId = CursorColumns.getColumnIndexOrThrow(_stmt, "trackId")
                val _columnIndexOfEventSubtypeId =
                    CursorColumns.getColumnIndexOrThrow(_stmt, "eventSubtypeId")
                val _columnIndexOfSessionHourMin =
                    CursorColumns.getColumnIndexOrThrow(_stmt, "sessionHourMin")
                val _columnIndexOfSessionHoursMax =
                    CursorColumns.getColumnIndexOrThrow(_stmt, "sessionHoursMax")
                // Only the first result row is read; any further rows are left unread.
                if (_stmt.step()) {
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        // Long.toInt keeps only the low 32 bits, so values outside the Int range
                        // wrap around.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpEventStart: String?
                    if (_stmt.isNull(_columnIndexOfEventStart)) {
                        _tmpEventStart = null
                    } else {
                        _tmpEventStart = _stmt.getText(_columnIndexOfEventStart)
                    }
                    val _tmpIsInMyAgenda: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfIsInMyAgenda)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfIsInMyAgenda).toInt()
                    }
                    // SQLite has no boolean type: NULL stays null, 0 becomes false and any other
                    // value, such as 2, becomes true.
                    _tmpIsInMyAgenda = if (_tmp == null) null else _tmp != 0
                    val _tmpIsRestricted: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(_columnIndexOfIsRestricted)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsRestricted).toInt()
                    }
                    _tmpIsRestricted = if (_tmp_1 == null) null else _tmp_1 != 0
                    val _tmpEventType: String?
                    if (_stmt.isNull(_columnIndexOfEventType)) {
                        _tmpEventType = null
                    } else {
                        _tmpEventType = _stmt.getText(_columnIndexOfEventType)
                    }
                    val _tmpVenue: String?
                    if (_stmt.isNull(_columnIndexOfVenue)) {
                        _tmpVenue = null
                    } else {
                        _tmpVenue = _stmt.getText(_columnIndexOfVenue)
                    }
                    val _tmpSpeakersImages: List<String>?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfSpeakersImages)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfSpeakersImages)
                    }
                    // The column holds the list as a single text value, which
                    // StringListParser.parseList turns into a List<String>.
                    _tmpSpeakersImages =
                        if (_tmp_2 == null) null else StringListParser.parseList(_tmp_2)
                    val _tmpHasEnded: Boolean?
                    val _tmp_3: Int?
                    if (_stmt.isNull(_columnIndexOfHasEnded)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfHasEnded).toInt()
                    }
                    _tmpHasEnded = if (_tmp_3 == null) null else _tmp_3 != 0
                    val _tmpUrl: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    }
                    val _tmpTime: String?
                    if (_stmt.isNull(_columnIndexOfTime)) {
                        _tmpTime = null
                    } else {
                        _tmpTime = _stmt.getText(_columnIndexOfTime)
                    }
                    val _tmpDate: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate = null
                    } else {
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                    }
                    val _tmpVenueId: Int?
                    if (_stmt.isNull(_columnIndexOfVenueId)) {
                        _tmpVenueId = null
                    } else {
                        _tmpVenueId = _stmt.getLong(_columnIndexOfVenueId).toInt()
                    }
                    val _tmpTrackId: Int?
                    if (_stmt.isNull(_columnIndexOfTrackId)) {
                        _tmpTrackId = null
                    } else {
                        _tmpTrackId = _stmt.getLong(_columnIndexOfTrackId).toInt()
                    }
                    val _tmpEventSubtypeId: Int?
                    if (_stmt.isNull(_columnIndexOfEventSubtypeId)) {
                        _tmpEventSubtypeId = null
                    } else {
                        _tmpEventSubtypeId = _stmt.getLong(_columnIndexOfEventSubtypeId).toInt()
                    }
                    val _tmpSessionHourMin: Int?
                    if (_stmt.isNull(_columnIndexOfSessionHourMin)) {
                        _tmpSessionHourMin = null
                    } else {
                        _tmpSessionHourMin = _stmt.getLong(_columnIndexOfSessionHourMin).toInt()
                    }
                    val _tmpSessionHoursMax: Int?
                    if (_stmt.isNull(_columnIndexOfSessionHoursMax)) {
                        _tmpSessionHoursMax = null
                    } else {
                        _tmpSessionHoursMax = _stmt.getLong(_columnIndexOfSessionHoursMax).toInt()
                    }
                    // Arguments are positional, so their order must match the SessionEntity
                    // constructor parameters.
                    SessionEntity(
                        _tmpId,
                        _tmpName,
                        _tmpEventStart,
                        _tmpIsInMyAgenda,
                        _tmpIsRestricted,
                        _tmpEventType,
                        _tmpVenue,
                        _tmpSpeakersImages,
                        _tmpHasEnded,
                        _tmpUrl,
                        _tmpTime,
                        _tmpDate,
                        _tmpVenueId,
                        _tmpTrackId,
                        _tmpEventSubtypeId,
                        _tmpSessionHourMin,
                        _tmpSessionHoursMax
                    )
                } else {
                    // When no row has this id, error throws IllegalStateException; the finally
                    // block still closes the statement.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.selderia.techne_summit.modules.sessions.`data`.local.model.SessionDBEntity'.")
                }
            } finally {
                _stmt.close()
            }
        }
    }
}
