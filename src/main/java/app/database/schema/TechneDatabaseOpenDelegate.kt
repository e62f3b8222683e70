package app.database.schema

import app.ui.TableInfoReader
import app.ui.executeSql
import com.selderia.techne_summit.database.TechneDataBase_Impl
import delegate.DatabaseOpenDelegate
import sqlite.Statement
import tableinfo.ColumnInfo
import tableinfo.ShutdownExecutor
import tracker.InvalidationTracker
import tracker.LockHolder
import tracker.TrackerState
import validation.ValidationResult
import java.util.concurrent.locks.ReentrantLock

/**
 * The constructor passes 12 and two hash strings to the base class. The first hash must match the
 * value written into room_master_table by createAllTables. Every table listed in createAllTables
 * must also appear in dropAllTables and in validateMigration, or the three will disagree about
 * what the schema is.
 */
class TechneDatabaseOpenDelegate(
  val database: TechneDataBase_Impl,
) : DatabaseOpenDelegate(12,"d368627409acb21b27abcf4504cafd63","ef74e93911a5311dea4f7423daa5ce93") {
  /**
   * Every statement uses IF NOT EXISTS, so running this again on a database that already has a
   * table leaves that table and its rows as they are. The column types, NOT NULL flags and primary
   * keys written here must match the expected column entries in validateMigration exactly, or
   * validation fails for that table.
   */
  public override fun createAllTables(connection: Statement) {
    // `id` is a nullable INTEGER PRIMARY KEY. In SQLite such a column aliases the rowid, so
    // inserting a null id assigns the next rowid instead of storing null. sponsors_table,
    // sessions_table and partners_table behave the same way.
    executeSql(connection,"CREATE TABLE IF NOT EXISTS `recommended_session_table` (`id` INTEGER, `name` TEXT, `eventStart` TEXT, `isInMyAgenda` INTEGER, `isRestricted` INTEGER, `eventType` TEXT, `venue` TEXT, `speakersImages` TEXT, `hasEnded` INTEGER, `url` TEXT, PRIMARY KEY(`id`))")
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `sponsors_table` (`id` INTEGER, `image` TEXT, `title` TEXT, `website` TEXT, `rank` INTEGER, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `techne_speakers_table` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `title` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `recommendationScore` REAL, `companyName` TEXT, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `filter_options_table` (`id` INTEGER NOT NULL, `filterId` INTEGER NOT NULL, `title` TEXT, `filterType` TEXT, `isInvestor` INTEGER, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `investors_table` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `recommendationScore` REAL, `jobTitle` TEXT, `companyName` TEXT, `country` TEXT, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `sessions_table` (`id` INTEGER, `name` TEXT, `eventStart` TEXT, `isInMyAgenda` INTEGER, `isRestricted` INTEGER, `eventType` TEXT, `venue` TEXT, `speakersImages` TEXT, `hasEnded` INTEGER, `url` TEXT, `time` TEXT, `date` TEXT, `venueId` INTEGER, `trackId` INTEGER, `eventSubtypeId` INTEGER, `sessionHourMin` INTEGER, `sessionHoursMax` INTEGER, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `session_type_table` (`id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `session_track` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))"
    )
    // `name` is NOT NULL here, unlike the name columns in other tables. Inserting a venue without
    // a name fails, and validateMigration expects true for its not-null flag.
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `session_venues` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `bravano` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `recommendationScore` REAL, `companyName` TEXT, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `networks_techne_users` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `recommendationScore` REAL, `companyName` TEXT, `isMatched` INTEGER, `canMeet` INTEGER, `filterOptionId` INTEGER, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `favorites_networks_techne_users` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `recommendationScore` REAL, `isMatched` INTEGER, `canMeet` INTEGER, `filterOptionId` INTEGER, `companyName` TEXT, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `favorites_bravano` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `recommendationScore` REAL, `companyName` TEXT, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `favorites_techne_speakers_table` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `title` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `recommendationScore` REAL, `companyName` TEXT, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `recommended_bravano` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `exhibitorId` TEXT, `industry` TEXT, `headline` TEXT, `exhibitorType` TEXT, `recommendationScore` REAL, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `recommended_networks_techne_users` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `recommendationScore` REAL, `filterOptionId` INTEGER, `email` TEXT, `companyName` TEXT, `ticketPass` TEXT, `isMatched` INTEGER, `canMeet` INTEGER, PRIMARY KEY(`id`))"
    )
    // This is the only table keyed on something other than its first column. `date` is the primary
    // key and `id` is a plain nullable integer. Two rows with the same date conflict, while two
    // rows with the same id are allowed. validateMigration expects primary-key position 1 on
    // `date` and 0 on `id` to match this.
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `event_days_table` (`id` INTEGER, `name` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`date`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `partners_table` (`id` INTEGER, `image` TEXT, `title` TEXT, `website` TEXT, `rank` INTEGER, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `interest_requests` (`id` INTEGER NOT NULL, `issuerId` INTEGER, `status` TEXT, `issuer` TEXT, `receiver` TEXT, `currentUserCanMeet` INTEGER, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `matched_techne_users` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `isMatched` INTEGER, `canMeet` INTEGER, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `user_agenda_table` (`itemId` INTEGER NOT NULL, `type` TEXT, `eventStart` TEXT, `eventSubtypeId` INTEGER, `hasEnded` INTEGER, `hasStarted` INTEGER, `name` TEXT, `profilePictures` TEXT, `title` TEXT, `venue` TEXT, `date` TEXT, `time` TEXT, `sessionHourMin` INTEGER, `sessionHoursMax` INTEGER, PRIMARY KEY(`itemId`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `pending_meeting_requests` (`id` INTEGER NOT NULL, `eventMeetingSlot` TEXT, `meetingIssuer` TEXT, `meetingReceiver` TEXT, `meetingRoom` TEXT, `status` TEXT, `startTime` TEXT, `currentUserIsReceiver` INTEGER, `currentUserCanEdit` INTEGER, `hasEnded` INTEGER, `hasStarted` INTEGER, PRIMARY KEY(`id`))"
    )
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS `matchmaking_techne_users` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `recommendationScore` REAL, `filterOptionId` INTEGER, `email` TEXT, `companyName` TEXT, `ticketPass` TEXT, `isMatched` INTEGER, `canMeet` INTEGER, PRIMARY KEY(`id`))"
    )
    // room_master_table is created here but is not in dropAllTables, so it survives a drop. The
    // INSERT OR REPLACE below then overwrites its single row.
    executeSql(connection,
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
            + "identity_hash TEXT)"
    )
    // The row id is fixed at 42, so INSERT OR REPLACE overwrites a single row instead of adding
    // one on each run. The hash literal here must stay equal to the first hash string passed to
    // the constructor. Keep both in step whenever the schema changes.
    executeSql(connection,
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42,"
            + " 'd368627409acb21b27abcf4504cafd63')"
    )
  }

  /**
   * All 23 tables from createAllTables are dropped, but room_master_table and the modification log
   * are not. No table declares foreign keys, as the empty sets in validateMigration show, so the
   * order of the drops does not matter. A table added to createAllTables but not listed here would
   * survive a drop with its old columns.
   */
  public override fun dropAllTables(connection: Statement) {
    executeSql(connection, "DROP TABLE IF EXISTS `recommended_session_table`")
    executeSql(connection, "DROP TABLE IF EXISTS `sponsors_table`")
    executeSql(connection, "DROP TABLE IF EXISTS `techne_speakers_table`")
    executeSql(connection, "DROP TABLE IF EXISTS `filter_options_table`")
    executeSql(connection, "DROP TABLE IF EXISTS `investors_table`")
    executeSql(connection, "DROP TABLE IF EXISTS `sessions_table`")
    executeSql(connection, "DROP TABLE IF EXISTS `session_type_table`")
    executeSql(connection, "DROP TABLE IF EXISTS `session_track`")
    executeSql(connection, "DROP TABLE IF EXISTS `session_venues`")
    executeSql(connection, "DROP TABLE IF EXISTS `bravano`")
    executeSql(connection, "DROP TABLE IF EXISTS `networks_techne_users`")
    executeSql(connection, "DROP TABLE IF EXISTS `favorites_networks_techne_users`")
    executeSql(connection, "DROP TABLE IF EXISTS `favorites_bravano`")
    executeSql(connection, "DROP TABLE IF EXISTS `favorites_techne_speakers_table`")
    executeSql(connection, "DROP TABLE IF EXISTS `recommended_bravano`")
    executeSql(connection, "DROP TABLE IF EXISTS `recommended_networks_techne_users`")
    executeSql(connection, "DROP TABLE IF EXISTS `event_days_table`")
    executeSql(connection, "DROP TABLE IF EXISTS `partners_table`")
    executeSql(connection, "DROP TABLE IF EXISTS `interest_requests`")
    executeSql(connection, "DROP TABLE IF EXISTS `matched_techne_users`")
    executeSql(connection, "DROP TABLE IF EXISTS `user_agenda_table`")
    executeSql(connection, "DROP TABLE IF EXISTS `pending_meeting_requests`")
    executeSql(connection, "DROP TABLE IF EXISTS `matchmaking_techne_users`")
  }

  public override fun onCreate(connection: Statement) {
  }

  public override fun onOpen(connection: Statement) {
    val _invalidationTracker: InvalidationTracker = database.invalidationTracker
    val _trackerState: TrackerState = _invalidationTracker.state
    val _isReadOnly: Boolean = connection.prepare("PRAGMA query_only").use { _stmt ->
      _stmt.step()
      _stmt.getLong(0) != 0L
    }
    // The modification log is only set up on writable connections
    if (!_isReadOnly) {
      // With temp_store set to MEMORY, TEMP tables such as the modification log are kept in memory
      // rather than in a temporary file.
      executeSql(connection,"PRAGMA temp_store = MEMORY")
      // recursive_triggers = 1 lets a trigger fire again when its own action modifies a table.
      // Without it, writes made inside a trigger would not fire triggers on that same table.
      executeSql(connection,"PRAGMA recursive_triggers = 1")
      // The log table is dropped before it is created again, so every open starts with an empty
      // log. Without the drop, IF NOT EXISTS would keep rows and invalidated flags left over from
      // an earlier open.
      executeSql(connection, "DROP TABLE IF EXISTS room_table_modification_log")
      // Both branches create the same columns: table_id as the integer primary key and invalidated
      // defaulting to 0. Only the TEMP keyword differs, so anything that reads or writes the log
      // works the same way on either path.
      if (_trackerState.isMultiInstance) {
        executeSql(connection,
            "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (" +
                "table_id INTEGER PRIMARY KEY, " +
                "invalidated INTEGER NOT NULL DEFAULT 0)"
        )
      } else {
        // Same table, but created without the TEMP keyword
        executeSql(connection,
            ("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (" +
                "table_id INTEGER PRIMARY KEY, " +
                "invalidated INTEGER NOT NULL DEFAULT 0)").replace("TEMP", "", false)
        )
      }
      // The initialized flag is set only while holding the tracker's lock. Any thread that reads
      // it under the same lock therefore sees true only after the log table exists on this
      // connection.
      val _lockHolder: LockHolder = _trackerState.lockHolder
      val _lock: ReentrantLock = _lockHolder.lock
      // lock() is called outside the try, so if it throws, the finally never runs unlock() on a
      // lock this thread does not hold.
      _lock.lock()
      try {
        _lockHolder.initialized = true
      } finally {
        _lock.unlock()
      }
    }
    // An empty synchronized block guards nothing itself. It only makes this thread wait until no
    // other thread holds syncLock, so onOpen does not return while another thread is inside a
    // block on that lock.
    synchronized(_invalidationTracker.syncLock) {
    }
  }

  /**
   * Trigger names are first collected into a list, and only then are the triggers dropped. This
   * keeps the statement reading sqlite_master closed before the schema is changed. If
   * sqlite_master holds no triggers, the list is empty and nothing is dropped.
   */
  public override fun onPreMigrate(connection: Statement) {
    // buildList returns an immutable list, so the loop below works on a snapshot of the trigger
    // names. Drops made during the loop cannot change that snapshot.
    val _triggers: List<String> = buildList {
      connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _stmt ->
        while (_stmt.step()) {
          add(_stmt.getText(0))
        }
      }
    }
    // Drop the FTS content sync triggers
    for (_trigger in _triggers) {
      // The match is case-sensitive because ignoreCase is false. Only triggers whose names begin
      // with exactly this prefix are dropped, and all other triggers are left in place.
      if (_trigger.startsWith("room_fts_content_sync_", false)) {
        // IF EXISTS keeps the drop from failing if the trigger is already gone by the time its
        // name is reached.
        executeSql(connection, "DROP TRIGGER IF EXISTS " + _trigger)
      }
    }
  }

  public override fun onPostMigrate(connection: Statement) {
  }

  /**
   * The tables are checked in the same order as createAllTables. The first table whose expected
   * shape differs from the one read from the connection is returned as a failure, and the tables
   * after it are not checked. Success is reported only when all 23 tables match.
   */
  public override fun validateMigration(connection: Statement): ValidationResult {
    val _columnsRecommendedSessionTable: MutableMap<String, ColumnInfo> = mutableMapOf()
    // Arguments follow one pattern throughout. The third argument is true exactly where the DDL
    // says NOT NULL. The fourth is the column's position in the primary key: 1 for the key column,
    // 0 for the others. For example, `id INTEGER ... PRIMARY KEY(id)` without NOT NULL gives
    // ("INTEGER", false, 1), and techne_speakers_table's `id INTEGER NOT NULL` gives ("INTEGER",
    // true, 1).
    _columnsRecommendedSessionTable.put("id", ColumnInfo("id", "INTEGER", false, 1, null, 1))
    _columnsRecommendedSessionTable.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("eventStart", ColumnInfo("eventStart", "TEXT", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("isInMyAgenda", ColumnInfo("isInMyAgenda", "INTEGER", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("isRestricted", ColumnInfo("isRestricted", "INTEGER", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("eventType", ColumnInfo("eventType", "TEXT", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("venue", ColumnInfo("venue", "TEXT", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("speakersImages", ColumnInfo("speakersImages", "TEXT", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("hasEnded", ColumnInfo("hasEnded", "INTEGER", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("url", ColumnInfo("url", "TEXT", false, 0, null, 1))
    // A MutableSet<Nothing> can never hold an element, so the expected foreign keys and indices
    // are always empty for every table in this method.
    val _foreignKeysRecommendedSessionTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesRecommendedSessionTable: MutableSet<Nothing> = mutableSetOf()
    // The expected description is built from the table name, the column map, and the empty
    // foreign-key and index sets. The map is keyed by column name, so a repeated key would replace
    // the earlier column rather than add a second one.
    val _infoRecommendedSessionTable: ShutdownExecutor = ShutdownExecutor("recommended_session_table", _columnsRecommendedSessionTable, _foreignKeysRecommendedSessionTable, _indicesRecommendedSessionTable)
    // This reads the table as it currently exists on this connection. The result is compared with
    // the expected description built just above.
    val _existingRecommendedSessionTable: ShutdownExecutor = TableInfoReader.read(connection, "recommended_session_table")
    // A mismatch in any column's name, type, NOT NULL flag or primary-key position makes this
    // comparison fail for the whole table.
    if (!_infoRecommendedSessionTable.equals(_existingRecommendedSessionTable)) {
      // The failure message names the table and its entity class, then prints the expected and
      // found descriptions on separate lines. The false flag marks the result as a failure.
      return ValidationResult("recommended_session_table(com.selderia.techne_summit.modules.sessions.data.local.model.RecommendedSessionDBEntity).\n"
              + " Expected:\n" + _infoRecommendedSessionTable + "\n"
              + " Found:\n" + _existingRecommendedSessionTable, false)
    }
    val _columnsSponsorsTable: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsSponsorsTable.put("id", ColumnInfo("id", "INTEGER", false, 1, null, 1))
    _columnsSponsorsTable.put("image", ColumnInfo("image", "TEXT", false, 0, null, 1))
    _columnsSponsorsTable.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    _columnsSponsorsTable.put("website", ColumnInfo("website", "TEXT", false, 0, null, 1))
    _columnsSponsorsTable.put("rank", ColumnInfo("rank", "INTEGER", false, 0, null, 1))
    val _foreignKeysSponsorsTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesSponsorsTable: MutableSet<Nothing> = mutableSetOf()
    val _infoSponsorsTable: ShutdownExecutor = ShutdownExecutor("sponsors_table", _columnsSponsorsTable, _foreignKeysSponsorsTable, _indicesSponsorsTable)
    val _existingSponsorsTable: ShutdownExecutor = TableInfoReader.read(connection, "sponsors_table")
    if (!_infoSponsorsTable.equals(_existingSponsorsTable)) {
      return ValidationResult("sponsors_table(com.selderia.techne_summit.modules.sponsors.data.local.model.SponsorDBEntity).\n"
              + " Expected:\n" + _infoSponsorsTable + "\n"
              + " Found:\n" + _existingSponsorsTable, false)
    }
    val _columnsTechneSpeakersTable: MutableMap<String, ColumnInfo> = mutableMapOf()
    // Unlike recommended_session_table and sponsors_table, this `id` is declared NOT NULL. The
    // not-null flag here is therefore true, not false.
    _columnsTechneSpeakersTable.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsTechneSpeakersTable.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsTechneSpeakersTable.put("image", ColumnInfo("image", "TEXT", false, 0, null, 1))
    _columnsTechneSpeakersTable.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    _columnsTechneSpeakersTable.put("isAddedToFavourites", ColumnInfo("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsTechneSpeakersTable.put("canChat", ColumnInfo("canChat", "INTEGER", false, 0, null, 1))
    _columnsTechneSpeakersTable.put("recommendationScore", ColumnInfo("recommendationScore", "REAL", false, 0, null, 1))
    _columnsTechneSpeakersTable.put("companyName", ColumnInfo("companyName", "TEXT", false, 0, null, 1))
    val _foreignKeysTechneSpeakersTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesTechneSpeakersTable: MutableSet<Nothing> = mutableSetOf()
    val _infoTechneSpeakersTable: ShutdownExecutor = ShutdownExecutor("techne_speakers_table", _columnsTechneSpeakersTable, _foreignKeysTechneSpeakersTable, _indicesTechneSpeakersTable)
    val _existingTechneSpeakersTable: ShutdownExecutor = TableInfoReader.read(connection, "techne_speakers_table")
    if (!_infoTechneSpeakersTable.equals(_existingTechneSpeakersTable)) {
      return ValidationResult("techne_speakers_table(com.selderia.techne_summit.modules.session_speakers.data.local.model.SpeakerDBEntity).\n"
              + " Expected:\n" + _infoTechneSpeakersTable + "\n"
              + " Found:\n" + _existingTechneSpeakersTable, false)
    }
    val _columnsFilterOptionsTable: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsFilterOptionsTable.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsFilterOptionsTable.put("filterId", ColumnInfo("filterId", "INTEGER", true, 0, null, 1))
    _columnsFilterOptionsTable.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    _columnsFilterOptionsTable.put("filterType", ColumnInfo("filterType", "TEXT", false, 0, null, 1))
    _columnsFilterOptionsTable.put("isInvestor", ColumnInfo("isInvestor", "INTEGER", false, 0, null, 1))
    val _foreignKeysFilterOptionsTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesFilterOptionsTable: MutableSet<Nothing> = mutableSetOf()
    val _infoFilterOptionsTable: ShutdownExecutor = ShutdownExecutor("filter_options_table", _columnsFilterOptionsTable, _foreignKeysFilterOptionsTable, _indicesFilterOptionsTable)
    val _existingFilterOptionsTable: ShutdownExecutor = TableInfoReader.read(connection, "filter_options_table")
    if (!_infoFilterOptionsTable.equals(_existingFilterOptionsTable)) {
      return ValidationResult("filter_options_table(com.selderia.techne_summit.modules.filter_options.data.local.model.FilterOptionsDBEntity).\n"
              + " Expected:\n" + _infoFilterOptionsTable + "\n"
              + " Found:\n" + _existingFilterOptionsTable, false)
    }
    val _columnsInvestorsTable: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsInvestorsTable.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsInvestorsTable.put("image", ColumnInfo("image", "TEXT", false, 0, null, 1))
    _columnsInvestorsTable.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsInvestorsTable.put("isAddedToFavourites", ColumnInfo("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsInvestorsTable.put("canChat", ColumnInfo("canChat", "INTEGER", false, 0, null, 1))
    _columnsInvestorsTable.put("recommendationScore", ColumnInfo("recommendationScore", "REAL", false, 0, null, 1))
    _columnsInvestorsTable.put("jobTitle", ColumnInfo("jobTitle", "TEXT", false, 0, null, 1))
    _columnsInvestorsTable.put("companyName", ColumnInfo("companyName", "TEXT", false, 0, null, 1))
    _columnsInvestorsTable.put("country", ColumnInfo("country", "TEXT", false, 0, null, 1))
    val _foreignKeysInvestorsTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesInvestorsTable: MutableSet<Nothing> = mutableSetOf()
    val _infoInvestorsTable: ShutdownExecutor = ShutdownExecutor("investors_table", _columnsInvestorsTable, _foreignKeysInvestorsTable, _indicesInvestorsTable)
    val _existingInvestorsTable: ShutdownExecutor = TableInfoReader.read(connection, "investors_table")
    if (!_infoInvestorsTable.equals(_existingInvestorsTable)) {
      return ValidationResult("investors_table(com.selderia.techne_summit.modules.investors.data.local.model.InvestorDBEntity).\n"
              + " Expected:\n" + _infoInvestorsTable + "\n"
              + " Found:\n" + _existingInvestorsTable, false)
    }
    val _columnsSessionsTable: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsSessionsTable.put("id", ColumnInfo("id", "INTEGER", false, 1, null, 1))
    _columnsSessionsTable.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("eventStart", ColumnInfo("eventStart", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("isInMyAgenda", ColumnInfo("isInMyAgenda", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("isRestricted", ColumnInfo("isRestricted", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("eventType", ColumnInfo("eventType", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("venue", ColumnInfo("venue", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("speakersImages", ColumnInfo("speakersImages", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("hasEnded", ColumnInfo("hasEnded", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("url", ColumnInfo("url", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("time", ColumnInfo("time", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("date", ColumnInfo("date", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("venueId", ColumnInfo("venueId", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("trackId", ColumnInfo("trackId", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("eventSubtypeId", ColumnInfo("eventSubtypeId", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("sessionHourMin", ColumnInfo("sessionHourMin", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("sessionHoursMax", ColumnInfo("sessionHoursMax", "INTEGER", false, 0, null, 1))
    val _foreignKeysSessionsTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesSessionsTable: MutableSet<Nothing> = mutableSetOf()
    val _infoSessionsTable: ShutdownExecutor = ShutdownExecutor("sessions_table", _columnsSessionsTable, _foreignKeysSessionsTable, _indicesSessionsTable)
    val _existingSessionsTable: ShutdownExecutor = TableInfoReader.read(connection, "sessions_table")
    if (!_infoSessionsTable.equals(_existingSessionsTable)) {
      return ValidationResult("sessions_table(com.selderia.techne_summit.modules.sessions.data.local.model.SessionDBEntity).\n"
              + " Expected:\n" + _infoSessionsTable + "\n"
              + " Found:\n" + _existingSessionsTable, false)
    }
    val _columnsSessionTypeTable: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsSessionTypeTable.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsSessionTypeTable.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    val _foreignKeysSessionTypeTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesSessionTypeTable: MutableSet<Nothing> = mutableSetOf()
    val _infoSessionTypeTable: ShutdownExecutor = ShutdownExecutor("session_type_table", _columnsSessionTypeTable, _foreignKeysSessionTypeTable, _indicesSessionTypeTable)
    val _existingSessionTypeTable: ShutdownExecutor = TableInfoReader.read(connection, "session_type_table")
    if (!_infoSessionTypeTable.equals(_existingSessionTypeTable)) {
      return ValidationResult("session_type_table(com.selderia.techne_summit.modules.agenda_filter.data.local.model.SessionTypeDBEntity).\n"
              + " Expected:\n" + _infoSessionTypeTable + "\n"
              + " Found:\n" + _existingSessionTypeTable, false)
    }
    val _columnsSessionTrack: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsSessionTrack.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsSessionTrack.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    val _foreignKeysSessionTrack: MutableSet<Nothing> = mutableSetOf()
    val _indicesSessionTrack: MutableSet<Nothing> = mutableSetOf()
    val _infoSessionTrack: ShutdownExecutor = ShutdownExecutor("session_track", _columnsSessionTrack, _foreignKeysSessionTrack, _indicesSessionTrack)
    val _existingSessionTrack: ShutdownExecutor = TableInfoReader.read(connection, "session_track")
    if (!_infoSessionTrack.equals(_existingSessionTrack)) {
      return ValidationResult("session_track(com.selderia.techne_summit.modules.agenda_filter.data.local.model.TrackDBEntity).\n"
              + " Expected:\n" + _infoSessionTrack + "\n"
              + " Found:\n" + _existingSessionTrack, false)
    }
    val _columnsSessionVenues: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsSessionVenues.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    // `name` is the only non-key column in this method expected to be NOT NULL, apart from
    // event_days_table. This matches the `name TEXT NOT NULL` in session_venues.
    _columnsSessionVenues.put("name", ColumnInfo("name", "TEXT", true, 0, null, 1))
    val _foreignKeysSessionVenues: MutableSet<Nothing> = mutableSetOf()
    val _indicesSessionVenues: MutableSet<Nothing> = mutableSetOf()
    val _infoSessionVenues: ShutdownExecutor = ShutdownExecutor("session_venues", _columnsSessionVenues, _foreignKeysSessionVenues, _indicesSessionVenues)
    val _existingSessionVenues: ShutdownExecutor = TableInfoReader.read(connection, "session_venues")
    if (!_infoSessionVenues.equals(_existingSessionVenues)) {
      return ValidationResult("session_venues(com.selderia.techne_summit.modules.agenda_filter.data.local.model.VenueDBEntity).\n"
              + " Expected:\n" + _infoSessionVenues + "\n"
              + " Found:\n" + _existingSessionVenues, false)
    }
    val _columnsBravano: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsBravano.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsBravano.put("image", ColumnInfo("image", "TEXT", false, 0, null, 1))
    _columnsBravano.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsBravano.put("isAddedToFavourites", ColumnInfo("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsBravano.put("canChat", ColumnInfo("canChat", "INTEGER", false, 0, null, 1))
    _columnsBravano.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    _columnsBravano.put("recommendationScore", ColumnInfo("recommendationScore", "REAL", false, 0, null, 1))
    _columnsBravano.put("companyName", ColumnInfo("companyName", "TEXT", false, 0, null, 1))
    val _foreignKeysBravano: MutableSet<Nothing> = mutableSetOf()
    val _indicesBravano: MutableSet<Nothing> = mutableSetOf()
    val _infoBravano: ShutdownExecutor = ShutdownExecutor("bravano", _columnsBravano, _foreignKeysBravano, _indicesBravano)
    val _existingBravano: ShutdownExecutor = TableInfoReader.read(connection, "bravano")
    if (!_infoBravano.equals(_existingBravano)) {
      return ValidationResult("bravano(com.selderia.techne_summit.modules.bravano.data.local.model.ExhibitorDBEntity).\n"
              + " Expected:\n" + _infoBravano + "\n"
              + " Found:\n" + _existingBravano, false)
    }
    val _columnsNetworksTechneUsers: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsNetworksTechneUsers.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsNetworksTechneUsers.put("image", ColumnInfo("image", "TEXT", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("isAddedToFavourites", ColumnInfo("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("canChat", ColumnInfo("canChat", "INTEGER", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("recommendationScore", ColumnInfo("recommendationScore", "REAL", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("companyName", ColumnInfo("companyName", "TEXT", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("isMatched", ColumnInfo("isMatched", "INTEGER", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("canMeet", ColumnInfo("canMeet", "INTEGER", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("filterOptionId", ColumnInfo("filterOptionId", "INTEGER", false, 0, null, 1))
    val _foreignKeysNetworksTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _indicesNetworksTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _infoNetworksTechneUsers: ShutdownExecutor = ShutdownExecutor("networks_techne_users", _columnsNetworksTechneUsers, _foreignKeysNetworksTechneUsers, _indicesNetworksTechneUsers)
    val _existingNetworksTechneUsers: ShutdownExecutor = TableInfoReader.read(connection, "networks_techne_users")
    if (!_infoNetworksTechneUsers.equals(_existingNetworksTechneUsers)) {
      return ValidationResult("networks_techne_users(com.selderia.techne_summit.modules.networks.data.local.model.DirectoryTechneUserDBEntity).\n"
              + " Expected:\n" + _infoNetworksTechneUsers + "\n"
              + " Found:\n" + _existingNetworksTechneUsers, false)
    }
    val _columnsFavoritesNetworksTechneUsers: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsFavoritesNetworksTechneUsers.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("image", ColumnInfo("image", "TEXT", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("isAddedToFavourites", ColumnInfo("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("canChat", ColumnInfo("canChat", "INTEGER", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("recommendationScore", ColumnInfo("recommendationScore", "REAL", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("isMatched", ColumnInfo("isMatched", "INTEGER", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("canMeet", ColumnInfo("canMeet", "INTEGER", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("filterOptionId", ColumnInfo("filterOptionId", "INTEGER", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("companyName", ColumnInfo("companyName", "TEXT", false, 0, null, 1))
    val _foreignKeysFavoritesNetworksTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _indicesFavoritesNetworksTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _infoFavoritesNetworksTechneUsers: ShutdownExecutor = ShutdownExecutor("favorites_networks_techne_users", _columnsFavoritesNetworksTechneUsers, _foreignKeysFavoritesNetworksTechneUsers, _indicesFavoritesNetworksTechneUsers)
    val _existingFavoritesNetworksTechneUsers: ShutdownExecutor = TableInfoReader.read(connection, "favorites_networks_techne_users")
    if (!_infoFavoritesNetworksTechneUsers.equals(_existingFavoritesNetworksTechneUsers)) {
      return ValidationResult("favorites_networks_techne_users(com.selderia.techne_summit.modules.networks.data.local.model.FavoritesDirectoryTechneUserDBEntity).\n"
              + " Expected:\n" + _infoFavoritesNetworksTechneUsers + "\n"
              + " Found:\n" + _existingFavoritesNetworksTechneUsers, false)
    }
    val _columnsFavoritesBravano: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsFavoritesBravano.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsFavoritesBravano.put("image", ColumnInfo("image", "TEXT", false, 0, null, 1))
    _columnsFavoritesBravano.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsFavoritesBravano.put("isAddedToFavourites", ColumnInfo("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsFavoritesBravano.put("canChat", ColumnInfo("canChat", "INTEGER", false, 0, null, 1))
    _columnsFavoritesBravano.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    _columnsFavoritesBravano.put("recommendationScore", ColumnInfo("recommendationScore", "REAL", false, 0, null, 1))
    _columnsFavoritesBravano.put("companyName", ColumnInfo("companyName", "TEXT", false, 0, null, 1))
    val _foreignKeysFavoritesBravano: MutableSet<Nothing> = mutableSetOf()
    val _indicesFavoritesBravano: MutableSet<Nothing> = mutableSetOf()
    val _infoFavoritesBravano: ShutdownExecutor = ShutdownExecutor("favorites_bravano", _columnsFavoritesBravano, _foreignKeysFavoritesBravano, _indicesFavoritesBravano)
    val _existingFavoritesBravano: ShutdownExecutor = TableInfoReader.read(connection, "favorites_bravano")
    if (!_infoFavoritesBravano.equals(_existingFavoritesBravano)) {
      return ValidationResult("favorites_bravano(com.selderia.techne_summit.modules.bravano.data.local.model.FavoritesExhibitorDBEntity).\n"
              + " Expected:\n" + _infoFavoritesBravano + "\n"
              + " Found:\n" + _existingFavoritesBravano, false)
    }
    val _columnsFavoritesTechneSpeakersTable: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsFavoritesTechneSpeakersTable.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("image", ColumnInfo("image", "TEXT", false, 0, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("isAddedToFavourites", ColumnInfo("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("canChat", ColumnInfo("canChat", "INTEGER", false, 0, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("recommendationScore", ColumnInfo("recommendationScore", "REAL", false, 0, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("companyName", ColumnInfo("companyName", "TEXT", false, 0, null, 1))
    val _foreignKeysFavoritesTechneSpeakersTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesFavoritesTechneSpeakersTable: MutableSet<Nothing> = mutableSetOf()
    val _infoFavoritesTechneSpeakersTable: ShutdownExecutor = ShutdownExecutor("favorites_techne_speakers_table", _columnsFavoritesTechneSpeakersTable, _foreignKeysFavoritesTechneSpeakersTable, _indicesFavoritesTechneSpeakersTable)
    val _existingFavoritesTechneSpeakersTable: ShutdownExecutor = TableInfoReader.read(connection, "favorites_techne_speakers_table")
    if (!_infoFavoritesTechneSpeakersTable.equals(_existingFavoritesTechneSpeakersTable)) {
      return ValidationResult("favorites_techne_speakers_table(com.selderia.techne_summit.modules.session_speakers.data.local.model.FavoritesSpeakerDBEntity).\n"
              + " Expected:\n" + _infoFavoritesTechneSpeakersTable + "\n"
              + " Found:\n" + _existingFavoritesTechneSpeakersTable, false)
    }
    val _columnsRecommendedBravano: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsRecommendedBravano.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsRecommendedBravano.put("image", ColumnInfo("image", "TEXT", false, 0, null, 1))
    _columnsRecommendedBravano.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsRecommendedBravano.put("isAddedToFavourites", ColumnInfo("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsRecommendedBravano.put("canChat", ColumnInfo("canChat", "INTEGER", false, 0, null, 1))
    _columnsRecommendedBravano.put("exhibitorId", ColumnInfo("exhibitorId", "TEXT", false, 0, null, 1))
    _columnsRecommendedBravano.put("industry", ColumnInfo("industry", "TEXT", false, 0, null, 1))
    _columnsRecommendedBravano.put("headline", ColumnInfo("headline", "TEXT", false, 0, null, 1))
    _columnsRecommendedBravano.put("exhibitorType", ColumnInfo("exhibitorType", "TEXT", false, 0, null, 1))
    _columnsRecommendedBravano.put("recommendationScore", ColumnInfo("recommendationScore", "REAL", false, 0, null, 1))
    val _foreignKeysRecommendedBravano: MutableSet<Nothing> = mutableSetOf()
    val _indicesRecommendedBravano: MutableSet<Nothing> = mutableSetOf()
    val _infoRecommendedBravano: ShutdownExecutor = ShutdownExecutor("recommended_bravano", _columnsRecommendedBravano, _foreignKeysRecommendedBravano, _indicesRecommendedBravano)
    val _existingRecommendedBravano: ShutdownExecutor = TableInfoReader.read(connection, "recommended_bravano")
    if (!_infoRecommendedBravano.equals(_existingRecommendedBravano)) {
      return ValidationResult("recommended_bravano(com.selderia.techne_summit.modules.bravano.data.local.model.RecommendedExhibitorDBEntity).\n"
              + " Expected:\n" + _infoRecommendedBravano + "\n"
              + " Found:\n" + _existingRecommendedBravano, false)
    }
    val _columnsRecommendedNetworksTechneUsers: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsRecommendedNetworksTechneUsers.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("image", ColumnInfo("image", "TEXT", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("isAddedToFavourites", ColumnInfo("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("canChat", ColumnInfo("canChat", "INTEGER", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("recommendationScore", ColumnInfo("recommendationScore", "REAL", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("filterOptionId", ColumnInfo("filterOptionId", "INTEGER", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("email", ColumnInfo("email", "TEXT", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("companyName", ColumnInfo("companyName", "TEXT", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("ticketPass", ColumnInfo("ticketPass", "TEXT", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("isMatched", ColumnInfo("isMatched", "INTEGER", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("canMeet", ColumnInfo("canMeet", "INTEGER", false, 0, null, 1))
    val _foreignKeysRecommendedNetworksTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _indicesRecommendedNetworksTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _infoRecommendedNetworksTechneUsers: ShutdownExecutor = ShutdownExecutor("recommended_networks_techne_users", _columnsRecommendedNetworksTechneUsers, _foreignKeysRecommendedNetworksTechneUsers, _indicesRecommendedNetworksTechneUsers)
    val _existingRecommendedNetworksTechneUsers: ShutdownExecutor = TableInfoReader.read(connection, "recommended_networks_techne_users")
    if (!_infoRecommendedNetworksTechneUsers.equals(_existingRecommendedNetworksTechneUsers)) {
      return ValidationResult("recommended_networks_techne_users(com.selderia.techne_summit.modules.networks.data.local.model.RecommendedDirectoryTechneUserDBEntity).\n"
              + " Expected:\n" + _infoRecommendedNetworksTechneUsers + "\n"
              + " Found:\n" + _existingRecommendedNetworksTechneUsers, false)
    }
    val _columnsEventDaysTable: MutableMap<String, ColumnInfo> = mutableMapOf()
    // `id` is expected with primary-key position 0 because event_days_table is keyed on `date`,
    // not on `id`.
    _columnsEventDaysTable.put("id", ColumnInfo("id", "INTEGER", false, 0, null, 1))
    _columnsEventDaysTable.put("name", ColumnInfo("name", "TEXT", true, 0, null, 1))
    // Here `date` is both NOT NULL and primary-key position 1, matching PRIMARY KEY(`date`) in
    // createAllTables.
    _columnsEventDaysTable.put("date", ColumnInfo("date", "TEXT", true, 1, null, 1))
    val _foreignKeysEventDaysTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesEventDaysTable: MutableSet<Nothing> = mutableSetOf()
    val _infoEventDaysTable: ShutdownExecutor = ShutdownExecutor("event_days_table", _columnsEventDaysTable, _foreignKeysEventDaysTable, _indicesEventDaysTable)
    val _existingEventDaysTable: ShutdownExecutor = TableInfoReader.read(connection, "event_days_table")
    if (!_infoEventDaysTable.equals(_existingEventDaysTable)) {
      return ValidationResult("event_days_table(com.selderia.techne_summit.modules.sessions.data.local.model.DaysDBEntity).\n"
              + " Expected:\n" + _infoEventDaysTable + "\n"
              + " Found:\n" + _existingEventDaysTable, false)
    }
    val _columnsPartnersTable: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsPartnersTable.put("id", ColumnInfo("id", "INTEGER", false, 1, null, 1))
    _columnsPartnersTable.put("image", ColumnInfo("image", "TEXT", false, 0, null, 1))
    _columnsPartnersTable.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    _columnsPartnersTable.put("website", ColumnInfo("website", "TEXT", false, 0, null, 1))
    _columnsPartnersTable.put("rank", ColumnInfo("rank", "INTEGER", false, 0, null, 1))
    val _foreignKeysPartnersTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesPartnersTable: MutableSet<Nothing> = mutableSetOf()
    val _infoPartnersTable: ShutdownExecutor = ShutdownExecutor("partners_table", _columnsPartnersTable, _foreignKeysPartnersTable, _indicesPartnersTable)
    val _existingPartnersTable: ShutdownExecutor = TableInfoReader.read(connection, "partners_table")
    if (!_infoPartnersTable.equals(_existingPartnersTable)) {
      return ValidationResult("partners_table(com.selderia.techne_summit.modules.partners.data.local.model.PartnerDBEntity).\n"
              + " Expected:\n" + _infoPartnersTable + "\n"
              + " Found:\n" + _existingPartnersTable, false)
    }
    val _columnsInterestRequests: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsInterestRequests.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsInterestRequests.put("issuerId", ColumnInfo("issuerId", "INTEGER", false, 0, null, 1))
    _columnsInterestRequests.put("status", ColumnInfo("status", "TEXT", false, 0, null, 1))
    _columnsInterestRequests.put("issuer", ColumnInfo("issuer", "TEXT", false, 0, null, 1))
    _columnsInterestRequests.put("receiver", ColumnInfo("receiver", "TEXT", false, 0, null, 1))
    _columnsInterestRequests.put("currentUserCanMeet", ColumnInfo("currentUserCanMeet", "INTEGER", false, 0, null, 1))
    val _foreignKeysInterestRequests: MutableSet<Nothing> = mutableSetOf()
    val _indicesInterestRequests: MutableSet<Nothing> = mutableSetOf()
    val _infoInterestRequests: ShutdownExecutor = ShutdownExecutor("interest_requests", _columnsInterestRequests, _foreignKeysInterestRequests, _indicesInterestRequests)
    val _existingInterestRequests: ShutdownExecutor = TableInfoReader.read(connection, "interest_requests")
    if (!_infoInterestRequests.equals(_existingInterestRequests)) {
      return ValidationResult("interest_requests(com.selderia.techne_summit.modules.show_interest.data.local.models.InterestRequestDBEntity).\n"
              + " Expected:\n" + _infoInterestRequests + "\n"
              + " Found:\n" + _existingInterestRequests, false)
    }
    val _columnsMatchedTechneUsers: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsMatchedTechneUsers.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsMatchedTechneUsers.put("image", ColumnInfo("image", "TEXT", false, 0, null, 1))
    _columnsMatchedTechneUsers.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsMatchedTechneUsers.put("isAddedToFavourites", ColumnInfo("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsMatchedTechneUsers.put("canChat", ColumnInfo("canChat", "INTEGER", false, 0, null, 1))
    _columnsMatchedTechneUsers.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    _columnsMatchedTechneUsers.put("isMatched", ColumnInfo("isMatched", "INTEGER", false, 0, null, 1))
    _columnsMatchedTechneUsers.put("canMeet", ColumnInfo("canMeet", "INTEGER", false, 0, null, 1))
    val _foreignKeysMatchedTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _indicesMatchedTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _infoMatchedTechneUsers: ShutdownExecutor = ShutdownExecutor("matched_techne_users", _columnsMatchedTechneUsers, _foreignKeysMatchedTechneUsers, _indicesMatchedTechneUsers)
    val _existingMatchedTechneUsers: ShutdownExecutor = TableInfoReader.read(connection, "matched_techne_users")
    if (!_infoMatchedTechneUsers.equals(_existingMatchedTechneUsers)) {
      return ValidationResult("matched_techne_users(com.selderia.techne_summit.modules.matching_activity.data.local.room.model.MatchedUserDBEntity).\n"
              + " Expected:\n" + _infoMatchedTechneUsers + "\n"
              + " Found:\n" + _existingMatchedTechneUsers, false)
    }
    val _columnsUserAgendaTable: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsUserAgendaTable.put("itemId", ColumnInfo("itemId", "INTEGER", true, 1, null, 1))
    _columnsUserAgendaTable.put("type", ColumnInfo("type", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("eventStart", ColumnInfo("eventStart", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("eventSubtypeId", ColumnInfo("eventSubtypeId", "INTEGER", false, 0, null, 1))
    _columnsUserAgendaTable.put("hasEnded", ColumnInfo("hasEnded", "INTEGER", false, 0, null, 1))
    _columnsUserAgendaTable.put("hasStarted", ColumnInfo("hasStarted", "INTEGER", false, 0, null, 1))
    _columnsUserAgendaTable.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("profilePictures", ColumnInfo("profilePictures", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("venue", ColumnInfo("venue", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("date", ColumnInfo("date", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("time", ColumnInfo("time", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("sessionHourMin", ColumnInfo("sessionHourMin", "INTEGER", false, 0, null, 1))
    _columnsUserAgendaTable.put("sessionHoursMax", ColumnInfo("sessionHoursMax", "INTEGER", false, 0, null, 1))
    val _foreignKeysUserAgendaTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesUserAgendaTable: MutableSet<Nothing> = mutableSetOf()
    val _infoUserAgendaTable: ShutdownExecutor = ShutdownExecutor("user_agenda_table", _columnsUserAgendaTable, _foreignKeysUserAgendaTable, _indicesUserAgendaTable)
    val _existingUserAgendaTable: ShutdownExecutor = TableInfoReader.read(connection, "user_agenda_table")
    if (!_infoUserAgendaTable.equals(_existingUserAgendaTable)) {
      return ValidationResult("user_agenda_table(com.selderia.techne_summit.modules.sessions_meetings.data.local.room.models.UserAgendaItemDBEntity).\n"
              + " Expected:\n" + _infoUserAgendaTable + "\n"
              + " Found:\n" + _existingUserAgendaTable, false)
    }
    val _columnsPendingMeetingRequests: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsPendingMeetingRequests.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsPendingMeetingRequests.put("eventMeetingSlot", ColumnInfo("eventMeetingSlot", "TEXT", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("meetingIssuer", ColumnInfo("meetingIssuer", "TEXT", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("meetingReceiver", ColumnInfo("meetingReceiver", "TEXT", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("meetingRoom", ColumnInfo("meetingRoom", "TEXT", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("status", ColumnInfo("status", "TEXT", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("startTime", ColumnInfo("startTime", "TEXT", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("currentUserIsReceiver", ColumnInfo("currentUserIsReceiver", "INTEGER", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("currentUserCanEdit", ColumnInfo("currentUserCanEdit", "INTEGER", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("hasEnded", ColumnInfo("hasEnded", "INTEGER", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("hasStarted", ColumnInfo("hasStarted", "INTEGER", false, 0, null, 1))
    val _foreignKeysPendingMeetingRequests: MutableSet<Nothing> = mutableSetOf()
    val _indicesPendingMeetingRequests: MutableSet<Nothing> = mutableSetOf()
    val _infoPendingMeetingRequests: ShutdownExecutor = ShutdownExecutor("pending_meeting_requests", _columnsPendingMeetingRequests, _foreignKeysPendingMeetingRequests, _indicesPendingMeetingRequests)
    val _existingPendingMeetingRequests: ShutdownExecutor = TableInfoReader.read(connection, "pending_meeting_requests")
    if (!_infoPendingMeetingRequests.equals(_existingPendingMeetingRequests)) {
      return ValidationResult("pending_meeting_requests(com.selderia.techne_summit.modules.meeting.data.local.models.MeetingDbEntity).\n"
              + " Expected:\n" + _infoPendingMeetingRequests + "\n"
              + " Found:\n" + _existingPendingMeetingRequests, false)
    }
    val _columnsMatchmakingTechneUsers: MutableMap<String, ColumnInfo> = mutableMapOf()
    _columnsMatchmakingTechneUsers.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
    _columnsMatchmakingTechneUsers.put("image", ColumnInfo("image", "TEXT", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("name", ColumnInfo("name", "TEXT", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("isAddedToFavourites", ColumnInfo("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("canChat", ColumnInfo("canChat", "INTEGER", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("title", ColumnInfo("title", "TEXT", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("recommendationScore", ColumnInfo("recommendationScore", "REAL", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("filterOptionId", ColumnInfo("filterOptionId", "INTEGER", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("email", ColumnInfo("email", "TEXT", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("companyName", ColumnInfo("companyName", "TEXT", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("ticketPass", ColumnInfo("ticketPass", "TEXT", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("isMatched", ColumnInfo("isMatched", "INTEGER", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("canMeet", ColumnInfo("canMeet", "INTEGER", false, 0, null, 1))
    val _foreignKeysMatchmakingTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _indicesMatchmakingTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _infoMatchmakingTechneUsers: ShutdownExecutor = ShutdownExecutor("matchmaking_techne_users", _columnsMatchmakingTechneUsers, _foreignKeysMatchmakingTechneUsers, _indicesMatchmakingTechneUsers)
    val _existingMatchmakingTechneUsers: ShutdownExecutor = TableInfoReader.read(connection, "matchmaking_techne_users")
    if (!_infoMatchmakingTechneUsers.equals(_existingMatchmakingTechneUsers)) {
      return ValidationResult("matchmaking_techne_users(com.selderia.techne_summit.modules.networks.data.local.model.MatchmakingTechneUserDBEntity).\n"
              + " Expected:\n" + _infoMatchmakingTechneUsers + "\n"
              + " Found:\n" + _existingMatchmakingTechneUsers, false)
    }
    // This line is reached only when none of the 23 tables returned early, so a null message
    // always goes with a passing result.
    return ValidationResult(null, true)
  }
}
