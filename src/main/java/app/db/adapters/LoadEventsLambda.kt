/*
 * Runs a session query on the connection passed to invoke and turns its rows into a list of
 * SessionEntity. Parameters are bound by position in a fixed order: strings, then three int
 * groups, then the start and end values. The counts given to the constructor decide where each
 * group begins. After binding, each column index is looked up once by name, and then every stepped
 * row is read column by column with SQL NULL kept as null. The prepared statement is closed in
 * finally on both return and exception.
 */
package app.db.adapters

import androidx.sqlite.SQLiteConnection
import app.converters.StringListConverter
import app.ui.CursorColumns
import data.model.SessionEntity

/**
 * Runs [sql] with the string parameters, three optional int lists (a single NULL is bound
 * where a list is missing) and two trailing ints, and maps every row to a [SessionEntity].
 */
class LoadEventsLambda(
    val sql: String,
    val stringParams: List<String>,
    val stringParamCount: Int,
    val firstIntParams: List<Int>?,
    val firstIntParamCount: Int,
    val secondIntParams: List<Int>?,
    val secondIntParamCount: Int,
    val thirdIntParams: List<Int>?,
    val thirdIntParamCount: Int,
    val startValue: Int,
    val endValue: Int,
    dao: SessionDaoImpl
) : (Any?) -> Any? {
    /**
     * The argument must be a SQLiteConnection; any other type fails the cast with
     * ClassCastException before anything is prepared.
     */
    override fun invoke(value: Any?): Any? {
        val connection = value as SQLiteConnection
        val _stmt = connection.prepare(sql)
        try {
            // SQLite parameter indices start at 1, so the strings take slots 1 through
            // stringParams.size.
            var _argIndex = 1
            for (_item in stringParams) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            // The int groups start after stringParamCount slots, not after the number of strings
            // actually bound, so stringParamCount has to equal stringParams.size or every later
            // value lands in the wrong slot.
            val _endArgIndex1 = stringParamCount + 1
            // A missing list binds one NULL at the group's first slot, yet the next group still
            // moves on by firstIntParamCount; the slots only stay aligned when that count is 1 for
            // a null list.
            if (firstIntParams == null) {
                _stmt.bindNull(_endArgIndex1)
            } else {
                var _argIndex1 = _endArgIndex1
                for (_item in firstIntParams) {
                    _stmt.bindLong(_argIndex1, _item.toLong())
                    _argIndex1++
                }
            }
            // The second group begins firstIntParamCount slots later whether the first list was
            // bound or replaced by NULL; the third group below follows the same rule with
            // secondIntParamCount.
            val _endArgIndex2 = _endArgIndex1 + firstIntParamCount
            if (secondIntParams == null) {
                _stmt.bindNull(_endArgIndex2)
            } else {
                var _argIndex2 = _endArgIndex2
                for (_item in secondIntParams) {
                    _stmt.bindLong(_argIndex2, _item.toLong())
                    _argIndex2++
                }
            }
            val _endArgIndex3 = _endArgIndex2 + secondIntParamCount
            if (thirdIntParams == null) {
                _stmt.bindNull(_endArgIndex3)
            } else {
                var _argIndex3 = _endArgIndex3
                for (_item in thirdIntParams) {
                    _stmt.bindLong(_argIndex3, _item.toLong())
                    _argIndex3++
                }
            }
            // Worked example: 2 strings, first list [5, 6] (count 2), second null (count 1), third
            // [7] (count 1) gives strings at 1 and 2, ints at 3 and 4, NULL at 5, 7 at 6 and
            // startValue at 7.
            _stmt.bindLong(_endArgIndex3 + thirdIntParamCount, startValue.toLong())
            // This index adds up the same counts plus 2, so it is always one past the start index;
            // in the example above it is 2 + 2 + 2 + 1 + 1 = 8.
            _stmt.bindLong(
                stringParamCount + 2 + firstIntParamCount + secondIntParamCount + thirdIntParamCount,
                endValue.toLong()
            )

            // Column positions are resolved by name once, before stepping, so the per-row reads
            // below rely on the result having these column names rather than on their order in the
            // SELECT.
            val _columnIndexOfId = CursorColumns.columnIndex(_stmt, "id")
            val _columnIndexOfName = CursorColumns.columnIndex(_stmt, "name")
            val _columnIndexOfEventStart = CursorColumns.columnIndex(_stmt, "eventStart")
            val _columnIndexOfIsInMyAgenda = CursorColumns.columnIndex(_stmt, "isInMyAgenda")
            val _columnIndexOfIsRestricted = CursorColumns.columnIndex(_stmt, "isRestricted")
            val _columnIndexOfEventType = CursorColumns.columnIndex(_stmt, "eventType")
            val _columnIndexOfVenue = CursorColumns.columnIndex(_stmt, "venue")
            val _columnIndexOfSpeakersImages = CursorColumns.columnIndex(_stmt, "speakersImages")
            val _columnIndexOfHasEnded = CursorColumns.columnIndex(_stmt, "hasEnded")
            val _columnIndexOfUrl = CursorColumns.columnIndex(_stmt, "url")
            val _columnIndexOfTime = CursorColumns.columnIndex(_stmt, "time")
            val _columnIndexOfDate = CursorColumns.columnIndex(_stmt, "date")
            val _columnIndexOfVenueId = CursorColumns.columnIndex(_stmt, "venueId")
            val _columnIndexOfTrackId = CursorColumns.columnIndex(_stmt, "trackId")
            val _columnIndexOfEventSubtypeId = CursorColumns.columnIndex(_stmt, "eventSubtypeId")
            val _columnIndexOfSessionHourMin = CursorColumns.columnIndex(_stmt, "sessionHourMin")
            val _columnIndexOfSessionHoursMax = CursorColumns.columnIndex(_stmt, "sessionHoursMax")

            // Stays empty when the query returns no rows, so an empty list and not null is
            // returned in that case.
            val _result: ArrayList<SessionEntity> = arrayListOf()
            // step returns false once the rows run out, which ends the loop.
            while (_stmt.step()) {
                // Integer columns are read as Long and narrowed with toInt, so a stored value
                // outside Int range wraps instead of failing.
                val _tmpId: Int? = if (_stmt.isNull(_columnIndexOfId)) {
                    null
                } else {
                    _stmt.getLong(_columnIndexOfId).toInt()
                }
                val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) {
                    null
                } else {
                    _stmt.getText(_columnIndexOfName)
                }
                val _tmpEventStart: String? = if (_stmt.isNull(_columnIndexOfEventStart)) {
                    null
                } else {
                    _stmt.getText(_columnIndexOfEventStart)
                }
                // Boolean columns are stored as integers: any nonzero value, for example 2, maps
                // to true, 0 maps to false, and NULL stays null.
                val _tmpIsInMyAgenda: Boolean? = if (_stmt.isNull(_columnIndexOfIsInMyAgenda)) {
                    null
                } else {
                    _stmt.getLong(_columnIndexOfIsInMyAgenda).toInt() != 0
                }
                val _tmpIsRestricted: Boolean? = if (_stmt.isNull(_columnIndexOfIsRestricted)) {
                    null
                } else {
                    _stmt.getLong(_columnIndexOfIsRestricted).toInt() != 0
                }
                val _tmpEventType: String? = if (_stmt.isNull(_columnIndexOfEventType)) {
                    null
                } else {
                    _stmt.getText(_columnIndexOfEventType)
                }
                val _tmpVenue: String? = if (_stmt.isNull(_columnIndexOfVenue)) {
                    null
                } else {
                    _stmt.getText(_columnIndexOfVenue)
                }
                // speakersImages is stored as one text value and is parsed into a list only when
                // present; a NULL column skips the converter and gives null.
                val _tmpSpeakersImagesText: String? = if (_stmt.isNull(_columnIndexOfSpeakersImages)) {
                    null
                } else {
                    _stmt.getText(_columnIndexOfSpeakersImages)
                }
                val _tmpSpeakersImages = if (_tmpSpeakersImagesText == null) {
                    null
                } else {
                    StringListConverter.toStringList(_tmpSpeakersImagesText)
                }
                val _tmpHasEnded: Boolean? = if (_stmt.isNull(_columnIndexOfHasEnded)) {
                    null
                } else {
                    _stmt.getLong(_columnIndexOfHasEnded).toInt() != 0
                }
                val _tmpUrl: String? = if (_stmt.isNull(_columnIndexOfUrl)) {
                    null
                } else {
                    _stmt.getText(_columnIndexOfUrl)
                }
                val _tmpTime: String? = if (_stmt.isNull(_columnIndexOfTime)) {
                    null
                } else {
                    _stmt.getText(_columnIndexOfTime)
                }
                val _tmpDate: String? = if (_stmt.isNull(_columnIndexOfDate)) {
                    null
                } else {
                    _stmt.getText(_columnIndexOfDate)
                }
                val _tmpVenueId: Int? = if (_stmt.isNull(_columnIndexOfVenueId)) {
                    null
                } else {
                    _stmt.getLong(_columnIndexOfVenueId).toInt()
                }
                val _tmpTrackId: Int? = if (_stmt.isNull(_columnIndexOfTrackId)) {
                    null
                } else {
                    _stmt.getLong(_columnIndexOfTrackId).toInt()
                }
                val _tmpEventSubtypeId: Int? = if (_stmt.isNull(_columnIndexOfEventSubtypeId)) {
                    null
                } else {
                    _stmt.getLong(_columnIndexOfEventSubtypeId).toInt()
                }
                val _tmpSessionHourMin: Int? = if (_stmt.isNull(_columnIndexOfSessionHourMin)) {
                    null
                } else {
                    _stmt.getLong(_columnIndexOfSessionHourMin).toInt()
                }
                val _tmpSessionHoursMax: Int? = if (_stmt.isNull(_columnIndexOfSessionHoursMax)) {
                    null
                } else {
                    _stmt.getLong(_columnIndexOfSessionHoursMax).toInt()
                }
                // Every column maps to a nullable property, so a row whose columns are all NULL
                // still yields an entity instead of being skipped.
                _result.add(
                    SessionEntity(
                        id = _tmpId,
                        name = _tmpName,
                        eventStart = _tmpEventStart,
                        isInMyAgenda = _tmpIsInMyAgenda,
                        isRestricted = _tmpIsRestricted,
                        eventType = _tmpEventType,
                        venue = _tmpVenue,
                        speakersImages = _tmpSpeakersImages,
                        hasEnded = _tmpHasEnded,
                        url = _tmpUrl,
                        time = _tmpTime,
                        date = _tmpDate,
                        venueId = _tmpVenueId,
                        trackId = _tmpTrackId,
                        eventSubtypeId = _tmpEventSubtypeId,
                        sessionHourMin = _tmpSessionHourMin,
                        sessionHoursMax = _tmpSessionHoursMax,
                    )
                )
            }
            return _result
        } finally {
            // Runs after the return and after any exception from binding or reading, so the
            // statement is closed on every path.
            _stmt.close()
        }
    }
}
