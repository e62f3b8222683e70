/*
 * Builds, tears down and checks the SQLite schema of one Room database as its open delegate.
 * createAllTables creates 23 tables and a room_master_table row holding the identity hash.
 * dropAllTables removes those same 23 tables but keeps the bookkeeping table, so the two calls
 * together reset every entity table. onPreMigrate removes triggers whose names start with
 * room_fts_content_sync_. onValidateSchema compares each table's hand-written column list with
 * what the file actually holds and stops at the first mismatch. onOpen passes each connection to
 * the invalidation tracker of the database object given to the constructor.
 */
package app.database.schema

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.selderia.techne_summit.database.TechneDataBase_Impl

/**
 * Passes schema version 12 and two hash strings to RoomOpenDelegate. The first hash is the same
 * literal that createAllTables writes into room_master_table, so the two must be changed together
 * or the stored and expected hashes will differ. In this class the database field is used only by
 * onOpen, to reach initInvalidationTracker.
 */
class TechneDatabaseOpenDelegate(
  val database: TechneDataBase_Impl,
) : RoomOpenDelegate(12,"d368627409acb21b27abcf4504cafd63","ef76c002191c0f3b574091b3fd695b02") {
  /**
   * Builds each table with CREATE TABLE IF NOT EXISTS. Running it against a file that already
   * holds some of the tables leaves those tables and their rows untouched and creates only the
   * missing ones. It never alters an existing table whose columns differ; only onValidateSchema
   * notices that. Columns without NOT NULL accept null, and the notNull flags checked later mirror
   * exactly these declarations, so a change here needs the matching change there.
   */
  public override fun createAllTables(connection: SQLiteConnection) {
    // id is a nullable INTEGER and the sole primary key, which in SQLite makes it an alias of the
    // rowid: inserting a row with id null gets the next rowid assigned instead of storing null.
    // sessions_table, sponsors_table and partners_table use the same nullable-key pattern. Most
    // other tables declare id INTEGER NOT NULL, so the caller must always supply a value.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `recommended_session_table` (`id` INTEGER, `name` TEXT, `eventStart` TEXT, `isInMyAgenda` INTEGER, `isRestricted` INTEGER, `eventType` TEXT, `venue` TEXT, `speakersImages` TEXT, `hasEnded` INTEGER, `url` TEXT, PRIMARY KEY(`id`))")
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `sponsors_table` (`id` INTEGER, `image` TEXT, `title` TEXT, `website` TEXT, `rank` INTEGER, PRIMARY KEY(`id`))"
    )
    // favorites_techne_speakers_table, created further down, declares these same eight columns in
    // the same order. The two are still separate tables, with separate keys, checked against
    // separate entity classes.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `techne_speakers_table` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `title` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `recommendationScore` REAL, `companyName` TEXT, PRIMARY KEY(`id`))"
    )
    // filterId is NOT NULL next to the key, so an insert that leaves it null fails with a
    // constraint error instead of storing null. onValidateSchema expects notNull true for both of
    // these columns.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `filter_options_table` (`id` INTEGER NOT NULL, `filterId` INTEGER NOT NULL, `title` TEXT, `filterType` TEXT, `isInvestor` INTEGER, PRIMARY KEY(`id`))"
    )
    // Stores jobTitle where the other person-like tables use title, and adds country. Both are
    // nullable TEXT, like every non-key column here.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `investors_table` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `recommendationScore` REAL, `jobTitle` TEXT, `companyName` TEXT, `country` TEXT, PRIMARY KEY(`id`))"
    )
    // Repeats the ten columns of recommended_session_table in the same order and appends seven
    // more: time, date, venueId, trackId, eventSubtypeId and the two hour bounds. venueId and
    // trackId are plain INTEGER columns with no REFERENCES clause, so nothing at the database
    // level ties them to rows in session_venues or session_track, and deleting a venue leaves
    // sessions pointing at a missing id.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `sessions_table` (`id` INTEGER, `name` TEXT, `eventStart` TEXT, `isInMyAgenda` INTEGER, `isRestricted` INTEGER, `eventType` TEXT, `venue` TEXT, `speakersImages` TEXT, `hasEnded` INTEGER, `url` TEXT, `time` TEXT, `date` TEXT, `venueId` INTEGER, `trackId` INTEGER, `eventSubtypeId` INTEGER, `sessionHourMin` INTEGER, `sessionHoursMax` INTEGER, PRIMARY KEY(`id`))"
    )
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `session_type_table` (`id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))"
    )
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `session_track` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))"
    )
    // Only this table and event_days_table declare a NOT NULL name column. Inserting a venue whose
    // name is null fails here rather than being stored.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `session_venues` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))"
    )
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `bravano` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `recommendationScore` REAL, `companyName` TEXT, PRIMARY KEY(`id`))"
    )
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `networks_techne_users` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `recommendationScore` REAL, `companyName` TEXT, `isMatched` INTEGER, `canMeet` INTEGER, `filterOptionId` INTEGER, PRIMARY KEY(`id`))"
    )
    // Holds the same eleven columns as networks_techne_users, but with companyName last instead of
    // after recommendationScore. onValidateSchema compares columns by name through a map, so this
    // difference in column order does not affect validation.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `favorites_networks_techne_users` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `recommendationScore` REAL, `isMatched` INTEGER, `canMeet` INTEGER, `filterOptionId` INTEGER, `companyName` TEXT, PRIMARY KEY(`id`))"
    )
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `favorites_bravano` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `recommendationScore` REAL, `companyName` TEXT, PRIMARY KEY(`id`))"
    )
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `favorites_techne_speakers_table` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `title` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `recommendationScore` REAL, `companyName` TEXT, PRIMARY KEY(`id`))"
    )
    // Unlike bravano and favorites_bravano, this table has no title or companyName. Instead it
    // stores exhibitorId as TEXT next to the INTEGER key, along with industry, headline and
    // exhibitorType.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `recommended_bravano` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `exhibitorId` TEXT, `industry` TEXT, `headline` TEXT, `exhibitorType` TEXT, `recommendationScore` REAL, PRIMARY KEY(`id`))"
    )
    // Declares the same thirteen columns, in the same order, as matchmaking_techne_users at the
    // end of this method. The two are still separate tables, each validated against its own entity
    // class, so changing one leaves the other as it is.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `recommended_networks_techne_users` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `recommendationScore` REAL, `filterOptionId` INTEGER, `email` TEXT, `companyName` TEXT, `ticketPass` TEXT, `isMatched` INTEGER, `canMeet` INTEGER, PRIMARY KEY(`id`))"
    )
    // Keyed by the TEXT date rather than by id, so this is not a rowid-alias table and id is just
    // a nullable column that may repeat or be null. Example: two rows with date 2024-01-01 collide
    // on the key, so a plain INSERT fails and INSERT OR REPLACE keeps the later row. Two rows with
    // id 1 but different dates are both stored.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `event_days_table` (`id` INTEGER, `name` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`date`))"
    )
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `partners_table` (`id` INTEGER, `image` TEXT, `title` TEXT, `website` TEXT, `rank` INTEGER, PRIMARY KEY(`id`))"
    )
    // issuerId is a nullable INTEGER stored beside the TEXT issuer column. No constraint keeps the
    // two consistent, so writers must set both.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `interest_requests` (`id` INTEGER NOT NULL, `issuerId` INTEGER, `status` TEXT, `issuer` TEXT, `receiver` TEXT, `currentUserCanMeet` INTEGER, PRIMARY KEY(`id`))"
    )
    // Shares the first six columns and isMatched and canMeet with networks_techne_users, but has
    // no recommendationScore, companyName or filterOptionId.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `matched_techne_users` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `isMatched` INTEGER, `canMeet` INTEGER, PRIMARY KEY(`id`))"
    )
    // The only table keyed by a column named itemId; it has no id column. A SQL statement that
    // names id on this table fails with a no-such-column error.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `user_agenda_table` (`itemId` INTEGER NOT NULL, `type` TEXT, `eventStart` TEXT, `eventSubtypeId` INTEGER, `hasEnded` INTEGER, `hasStarted` INTEGER, `name` TEXT, `profilePictures` TEXT, `title` TEXT, `venue` TEXT, `date` TEXT, `time` TEXT, `sessionHourMin` INTEGER, `sessionHoursMax` INTEGER, PRIMARY KEY(`itemId`))"
    )
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `pending_meeting_requests` (`id` INTEGER NOT NULL, `eventMeetingSlot` TEXT, `meetingIssuer` TEXT, `meetingReceiver` TEXT, `meetingRoom` TEXT, `status` TEXT, `startTime` TEXT, `currentUserIsReceiver` INTEGER, `currentUserCanEdit` INTEGER, `hasEnded` INTEGER, `hasStarted` INTEGER, PRIMARY KEY(`id`))"
    )
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `matchmaking_techne_users` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `isAddedToFavourites` INTEGER, `canChat` INTEGER, `title` TEXT, `recommendationScore` REAL, `filterOptionId` INTEGER, `email` TEXT, `companyName` TEXT, `ticketPass` TEXT, `isMatched` INTEGER, `canMeet` INTEGER, PRIMARY KEY(`id`))"
    )
    // Created unquoted and outside the list of entity tables. It is not dropped by dropAllTables
    // and not checked by onValidateSchema, so it survives a drop-and-recreate cycle and keeps its
    // bookkeeping row.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
            + "identity_hash TEXT)"
    )
    // INSERT OR REPLACE on the fixed key 42 rewrites that same row each time createAllTables runs,
    // instead of failing on the duplicate key. The hash literal here must stay identical to the
    // first string passed to the superclass constructor.
    connection.execSQL(
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42,"
            + " 'd368627409acb21b27abcf4504cafd63')"
    )
  }

  /**
   * Drops the same 23 tables that createAllTables builds, and discards their rows. IF EXISTS lets
   * a table that is already missing be skipped instead of aborting the sequence partway.
   * room_master_table is left in place, and a later createAllTables rewrites its row anyway. A
   * table added to createAllTables needs a matching DROP here. Without it, the old table survives,
   * CREATE TABLE IF NOT EXISTS keeps its stale definition, and onValidateSchema then reports the
   * mismatch.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    // The drops follow the creation order. No table declares a foreign key, so the order of these
    // drops cannot trip a reference between tables.
    connection.execSQL("DROP TABLE IF EXISTS `recommended_session_table`")
    connection.execSQL("DROP TABLE IF EXISTS `sponsors_table`")
    connection.execSQL("DROP TABLE IF EXISTS `techne_speakers_table`")
    connection.execSQL("DROP TABLE IF EXISTS `filter_options_table`")
    connection.execSQL("DROP TABLE IF EXISTS `investors_table`")
    connection.execSQL("DROP TABLE IF EXISTS `sessions_table`")
    connection.execSQL("DROP TABLE IF EXISTS `session_type_table`")
    connection.execSQL("DROP TABLE IF EXISTS `session_track`")
    connection.execSQL("DROP TABLE IF EXISTS `session_venues`")
    connection.execSQL("DROP TABLE IF EXISTS `bravano`")
    connection.execSQL("DROP TABLE IF EXISTS `networks_techne_users`")
    connection.execSQL("DROP TABLE IF EXISTS `favorites_networks_techne_users`")
    connection.execSQL("DROP TABLE IF EXISTS `favorites_bravano`")
    connection.execSQL("DROP TABLE IF EXISTS `favorites_techne_speakers_table`")
    connection.execSQL("DROP TABLE IF EXISTS `recommended_bravano`")
    connection.execSQL("DROP TABLE IF EXISTS `recommended_networks_techne_users`")
    connection.execSQL("DROP TABLE IF EXISTS `event_days_table`")
    connection.execSQL("DROP TABLE IF EXISTS `partners_table`")
    connection.execSQL("DROP TABLE IF EXISTS `interest_requests`")
    connection.execSQL("DROP TABLE IF EXISTS `matched_techne_users`")
    connection.execSQL("DROP TABLE IF EXISTS `user_agenda_table`")
    connection.execSQL("DROP TABLE IF EXISTS `pending_meeting_requests`")
    connection.execSQL("DROP TABLE IF EXISTS `matchmaking_techne_users`")
  }

  /**
   * Left empty: nothing is seeded here, so a newly created file starts with empty entity tables
   * and only the room_master_table row written by createAllTables.
   */
  public override fun onCreate(connection: SQLiteConnection) {
  }

  /**
   * Hands the connection straight to the database object from the constructor. This is the only
   * place in this class that uses that field, and no other per-connection setup is done here.
   */
  public override fun onOpen(connection: SQLiteConnection) {
    // The invalidation tracker sets up its modification log (temp_store, recursive_triggers and
    // room_table_modification_log) on writable connections.
    database.initInvalidationTracker(connection)
  }

  /**
   * Removes every trigger whose name begins with room_fts_content_sync_ and leaves all other
   * triggers alone. It works in two passes. The first reads all trigger names into a list and
   * closes the statement; the second issues one DROP per matching name.
   */
  public override fun onPreMigrate(connection: SQLiteConnection) {
    // Collecting the names first means the SELECT over sqlite_master is fully stepped and closed
    // by the use block. Only after that does the loop below change that same catalog with DROP
    // TRIGGER, so no drop runs while the read statement is still open.
    val _triggers: List<String> = buildList {
      // use closes the prepared statement even when prepare succeeds but a step throws, so a
      // failed read does not leave the statement open on the connection.
      connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _stmt ->
        while (_stmt.step()) {
          // Column 0 is the single selected column, name. If the file has no triggers, the list
          // stays empty and the loop below does nothing.
          add(_stmt.getText(0))
        }
      }
    }
    // Drop the FTS content sync triggers
    for (_trigger in _triggers) {
      // Passing false makes the prefix match case-sensitive, so a trigger named
      // ROOM_FTS_CONTENT_SYNC_x is kept. createAllTables in this class creates no triggers at all,
      // so any trigger that matches here came from elsewhere.
      if (_trigger.startsWith("room_fts_content_sync_", false)) {
        // IF EXISTS means that a name which no longer exists by the time its DROP runs does not
        // raise an error and stop the remaining drops.
        connection.execSQL("DROP TRIGGER IF EXISTS " + _trigger)
      }
    }
  }

  /**
   * Empty: nothing is recreated after migration, so triggers removed in onPreMigrate stay removed
   * unless a migration step itself creates them again.
   */
  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Checks the 23 tables one at a time, in the same order as createAllTables. For each table it
   * builds the expected TableInfo from hand-listed columns with empty foreign-key and index sets,
   * reads the actual TableInfo from the connection and compares the two with equals. The first
   * table that differs ends the method with a failed ValidationResult; later tables are not
   * examined. Success with a null message is returned only after all 23 comparisons match.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    // Each map key is a column name and must equal the name inside its Column. The third Column
    // argument is notNull. The fourth is the column's position in the primary key, where 0 means
    // the column is not part of the key and 1 marks the single key column.
    val _columnsRecommendedSessionTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Expects id with notNull false and key position 1, mirroring the nullable INTEGER key
    // declared in createAllTables. Changing either side alone makes the comparison below fail for
    // this table.
    _columnsRecommendedSessionTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
    _columnsRecommendedSessionTable.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("eventStart", TableInfo.Column("eventStart", "TEXT", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("isInMyAgenda", TableInfo.Column("isInMyAgenda", "INTEGER", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("isRestricted", TableInfo.Column("isRestricted", "INTEGER", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("eventType", TableInfo.Column("eventType", "TEXT", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("venue", TableInfo.Column("venue", "TEXT", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("speakersImages", TableInfo.Column("speakersImages", "TEXT", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("hasEnded", TableInfo.Column("hasEnded", "INTEGER", false, 0, null, 1))
    _columnsRecommendedSessionTable.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
    // Typed MutableSet<Nothing> because it can never receive an element: this table is expected to
    // have no foreign keys. The index set on the next line follows the same pattern.
    val _foreignKeysRecommendedSessionTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesRecommendedSessionTable: MutableSet<Nothing> = mutableSetOf()
    val _infoRecommendedSessionTable: TableInfo = TableInfo("recommended_session_table", _columnsRecommendedSessionTable, _foreignKeysRecommendedSessionTable, _indicesRecommendedSessionTable)
    // TableInfo.read describes the table as the file currently holds it, read through the same
    // connection the migration used.
    val _existingRecommendedSessionTable: TableInfo = TableInfo.read(connection, "recommended_session_table")
    // Example: if the file's recommended_session_table lacks url, the read description has nine
    // columns against the expected ten. The values are unequal, and the method returns here
    // without looking at sponsors_table or any later table.
    if (!_infoRecommendedSessionTable.equals(_existingRecommendedSessionTable)) {
      // false marks the result invalid. The message gives the table name, then the entity class in
      // parentheses, then the expected and found descriptions on separate lines, so one failure
      // report shows the whole mismatch.
      return ValidationResult(false, "recommended_session_table(com.selderia.techne_summit.modules.sessions.data.local.model.RecommendedSessionDBEntity).\n"
              + " Expected:\n" + _infoRecommendedSessionTable + "\n"
              + " Found:\n" + _existingRecommendedSessionTable)
    }
    // sponsors_table and partners_table, further down, expect the same five columns with the same
    // types and the same nullable INTEGER key. Each is still compared against its own table and
    // entity class.
    val _columnsSponsorsTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsSponsorsTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
    _columnsSponsorsTable.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsSponsorsTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsSponsorsTable.put("website", TableInfo.Column("website", "TEXT", false, 0, null, 1))
    _columnsSponsorsTable.put("rank", TableInfo.Column("rank", "INTEGER", false, 0, null, 1))
    val _foreignKeysSponsorsTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesSponsorsTable: MutableSet<Nothing> = mutableSetOf()
    val _infoSponsorsTable: TableInfo = TableInfo("sponsors_table", _columnsSponsorsTable, _foreignKeysSponsorsTable, _indicesSponsorsTable)
    val _existingSponsorsTable: TableInfo = TableInfo.read(connection, "sponsors_table")
    if (!_infoSponsorsTable.equals(_existingSponsorsTable)) {
      return ValidationResult(false, "sponsors_table(com.selderia.techne_summit.modules.sponsors.data.local.model.SponsorDBEntity).\n"
              + " Expected:\n" + _infoSponsorsTable + "\n"
              + " Found:\n" + _existingSponsorsTable)
    }
    val _columnsTechneSpeakersTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // From here on most tables expect id with notNull true, matching the NOT NULL in their CREATE
    // statements. Only sessions_table, event_days_table and partners_table go back to a nullable
    // id.
    _columnsTechneSpeakersTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsTechneSpeakersTable.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsTechneSpeakersTable.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsTechneSpeakersTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsTechneSpeakersTable.put("isAddedToFavourites", TableInfo.Column("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsTechneSpeakersTable.put("canChat", TableInfo.Column("canChat", "INTEGER", false, 0, null, 1))
    _columnsTechneSpeakersTable.put("recommendationScore", TableInfo.Column("recommendationScore", "REAL", false, 0, null, 1))
    _columnsTechneSpeakersTable.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0, null, 1))
    val _foreignKeysTechneSpeakersTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesTechneSpeakersTable: MutableSet<Nothing> = mutableSetOf()
    val _infoTechneSpeakersTable: TableInfo = TableInfo("techne_speakers_table", _columnsTechneSpeakersTable, _foreignKeysTechneSpeakersTable, _indicesTechneSpeakersTable)
    val _existingTechneSpeakersTable: TableInfo = TableInfo.read(connection, "techne_speakers_table")
    if (!_infoTechneSpeakersTable.equals(_existingTechneSpeakersTable)) {
      return ValidationResult(false, "techne_speakers_table(com.selderia.techne_summit.modules.session_speakers.data.local.model.SpeakerDBEntity).\n"
              + " Expected:\n" + _infoTechneSpeakersTable + "\n"
              + " Found:\n" + _existingTechneSpeakersTable)
    }
    val _columnsFilterOptionsTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsFilterOptionsTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    // filterId is the one non-key column in this table that expects notNull true. A file in which
    // it was created nullable fails at this table.
    _columnsFilterOptionsTable.put("filterId", TableInfo.Column("filterId", "INTEGER", true, 0, null, 1))
    _columnsFilterOptionsTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsFilterOptionsTable.put("filterType", TableInfo.Column("filterType", "TEXT", false, 0, null, 1))
    _columnsFilterOptionsTable.put("isInvestor", TableInfo.Column("isInvestor", "INTEGER", false, 0, null, 1))
    val _foreignKeysFilterOptionsTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesFilterOptionsTable: MutableSet<Nothing> = mutableSetOf()
    val _infoFilterOptionsTable: TableInfo = TableInfo("filter_options_table", _columnsFilterOptionsTable, _foreignKeysFilterOptionsTable, _indicesFilterOptionsTable)
    val _existingFilterOptionsTable: TableInfo = TableInfo.read(connection, "filter_options_table")
    if (!_infoFilterOptionsTable.equals(_existingFilterOptionsTable)) {
      return ValidationResult(false, "filter_options_table(com.selderia.techne_summit.modules.filter_options.data.local.model.FilterOptionsDBEntity).\n"
              + " Expected:\n" + _infoFilterOptionsTable + "\n"
              + " Found:\n" + _existingFilterOptionsTable)
    }
    val _columnsInvestorsTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsInvestorsTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsInvestorsTable.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsInvestorsTable.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsInvestorsTable.put("isAddedToFavourites", TableInfo.Column("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsInvestorsTable.put("canChat", TableInfo.Column("canChat", "INTEGER", false, 0, null, 1))
    _columnsInvestorsTable.put("recommendationScore", TableInfo.Column("recommendationScore", "REAL", false, 0, null, 1))
    _columnsInvestorsTable.put("jobTitle", TableInfo.Column("jobTitle", "TEXT", false, 0, null, 1))
    _columnsInvestorsTable.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0, null, 1))
    _columnsInvestorsTable.put("country", TableInfo.Column("country", "TEXT", false, 0, null, 1))
    val _foreignKeysInvestorsTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesInvestorsTable: MutableSet<Nothing> = mutableSetOf()
    val _infoInvestorsTable: TableInfo = TableInfo("investors_table", _columnsInvestorsTable, _foreignKeysInvestorsTable, _indicesInvestorsTable)
    val _existingInvestorsTable: TableInfo = TableInfo.read(connection, "investors_table")
    if (!_infoInvestorsTable.equals(_existingInvestorsTable)) {
      return ValidationResult(false, "investors_table(com.selderia.techne_summit.modules.investors.data.local.model.InvestorDBEntity).\n"
              + " Expected:\n" + _infoInvestorsTable + "\n"
              + " Found:\n" + _existingInvestorsTable)
    }
    // Lists the same first ten columns as recommended_session_table followed by the seven extra
    // ones. The map is compared by content, so the order of these put calls does not by itself
    // affect the outcome; only names and column definitions do.
    val _columnsSessionsTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsSessionsTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
    _columnsSessionsTable.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("eventStart", TableInfo.Column("eventStart", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("isInMyAgenda", TableInfo.Column("isInMyAgenda", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("isRestricted", TableInfo.Column("isRestricted", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("eventType", TableInfo.Column("eventType", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("venue", TableInfo.Column("venue", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("speakersImages", TableInfo.Column("speakersImages", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("hasEnded", TableInfo.Column("hasEnded", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("time", TableInfo.Column("time", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
    _columnsSessionsTable.put("venueId", TableInfo.Column("venueId", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("trackId", TableInfo.Column("trackId", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("eventSubtypeId", TableInfo.Column("eventSubtypeId", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("sessionHourMin", TableInfo.Column("sessionHourMin", "INTEGER", false, 0, null, 1))
    _columnsSessionsTable.put("sessionHoursMax", TableInfo.Column("sessionHoursMax", "INTEGER", false, 0, null, 1))
    val _foreignKeysSessionsTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesSessionsTable: MutableSet<Nothing> = mutableSetOf()
    val _infoSessionsTable: TableInfo = TableInfo("sessions_table", _columnsSessionsTable, _foreignKeysSessionsTable, _indicesSessionsTable)
    val _existingSessionsTable: TableInfo = TableInfo.read(connection, "sessions_table")
    if (!_infoSessionsTable.equals(_existingSessionsTable)) {
      return ValidationResult(false, "sessions_table(com.selderia.techne_summit.modules.sessions.data.local.model.SessionDBEntity).\n"
              + " Expected:\n" + _infoSessionsTable + "\n"
              + " Found:\n" + _existingSessionsTable)
    }
    val _columnsSessionTypeTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsSessionTypeTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsSessionTypeTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    val _foreignKeysSessionTypeTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesSessionTypeTable: MutableSet<Nothing> = mutableSetOf()
    val _infoSessionTypeTable: TableInfo = TableInfo("session_type_table", _columnsSessionTypeTable, _foreignKeysSessionTypeTable, _indicesSessionTypeTable)
    val _existingSessionTypeTable: TableInfo = TableInfo.read(connection, "session_type_table")
    if (!_infoSessionTypeTable.equals(_existingSessionTypeTable)) {
      return ValidationResult(false, "session_type_table(com.selderia.techne_summit.modules.agenda_filter.data.local.model.SessionTypeDBEntity).\n"
              + " Expected:\n" + _infoSessionTypeTable + "\n"
              + " Found:\n" + _existingSessionTypeTable)
    }
    val _columnsSessionTrack: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsSessionTrack.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsSessionTrack.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    val _foreignKeysSessionTrack: MutableSet<Nothing> = mutableSetOf()
    val _indicesSessionTrack: MutableSet<Nothing> = mutableSetOf()
    val _infoSessionTrack: TableInfo = TableInfo("session_track", _columnsSessionTrack, _foreignKeysSessionTrack, _indicesSessionTrack)
    val _existingSessionTrack: TableInfo = TableInfo.read(connection, "session_track")
    if (!_infoSessionTrack.equals(_existingSessionTrack)) {
      return ValidationResult(false, "session_track(com.selderia.techne_summit.modules.agenda_filter.data.local.model.TrackDBEntity).\n"
              + " Expected:\n" + _infoSessionTrack + "\n"
              + " Found:\n" + _existingSessionTrack)
    }
    val _columnsSessionVenues: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsSessionVenues.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    // name expects notNull true, mirroring NOT NULL on session_venues.name. This table and
    // event_days_table are the only ones whose name column is checked that way.
    _columnsSessionVenues.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
    val _foreignKeysSessionVenues: MutableSet<Nothing> = mutableSetOf()
    val _indicesSessionVenues: MutableSet<Nothing> = mutableSetOf()
    val _infoSessionVenues: TableInfo = TableInfo("session_venues", _columnsSessionVenues, _foreignKeysSessionVenues, _indicesSessionVenues)
    val _existingSessionVenues: TableInfo = TableInfo.read(connection, "session_venues")
    if (!_infoSessionVenues.equals(_existingSessionVenues)) {
      return ValidationResult(false, "session_venues(com.selderia.techne_summit.modules.agenda_filter.data.local.model.VenueDBEntity).\n"
              + " Expected:\n" + _infoSessionVenues + "\n"
              + " Found:\n" + _existingSessionVenues)
    }
    val _columnsBravano: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The bravano and favorites_bravano blocks list identical column definitions. Keeping the two
    // in step is up to whoever edits them, since each is validated separately.
    _columnsBravano.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsBravano.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsBravano.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsBravano.put("isAddedToFavourites", TableInfo.Column("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsBravano.put("canChat", TableInfo.Column("canChat", "INTEGER", false, 0, null, 1))
    _columnsBravano.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsBravano.put("recommendationScore", TableInfo.Column("recommendationScore", "REAL", false, 0, null, 1))
    _columnsBravano.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0, null, 1))
    val _foreignKeysBravano: MutableSet<Nothing> = mutableSetOf()
    val _indicesBravano: MutableSet<Nothing> = mutableSetOf()
    val _infoBravano: TableInfo = TableInfo("bravano", _columnsBravano, _foreignKeysBravano, _indicesBravano)
    val _existingBravano: TableInfo = TableInfo.read(connection, "bravano")
    if (!_infoBravano.equals(_existingBravano)) {
      return ValidationResult(false, "bravano(com.selderia.techne_summit.modules.bravano.data.local.model.ExhibitorDBEntity).\n"
              + " Expected:\n" + _infoBravano + "\n"
              + " Found:\n" + _existingBravano)
    }
    val _columnsNetworksTechneUsers: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsNetworksTechneUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsNetworksTechneUsers.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("isAddedToFavourites", TableInfo.Column("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("canChat", TableInfo.Column("canChat", "INTEGER", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("recommendationScore", TableInfo.Column("recommendationScore", "REAL", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("isMatched", TableInfo.Column("isMatched", "INTEGER", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("canMeet", TableInfo.Column("canMeet", "INTEGER", false, 0, null, 1))
    _columnsNetworksTechneUsers.put("filterOptionId", TableInfo.Column("filterOptionId", "INTEGER", false, 0, null, 1))
    val _foreignKeysNetworksTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _indicesNetworksTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _infoNetworksTechneUsers: TableInfo = TableInfo("networks_techne_users", _columnsNetworksTechneUsers, _foreignKeysNetworksTechneUsers, _indicesNetworksTechneUsers)
    val _existingNetworksTechneUsers: TableInfo = TableInfo.read(connection, "networks_techne_users")
    if (!_infoNetworksTechneUsers.equals(_existingNetworksTechneUsers)) {
      return ValidationResult(false, "networks_techne_users(com.selderia.techne_summit.modules.networks.data.local.model.DirectoryTechneUserDBEntity).\n"
              + " Expected:\n" + _infoNetworksTechneUsers + "\n"
              + " Found:\n" + _existingNetworksTechneUsers)
    }
    val _columnsFavoritesNetworksTechneUsers: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsFavoritesNetworksTechneUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("isAddedToFavourites", TableInfo.Column("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("canChat", TableInfo.Column("canChat", "INTEGER", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("recommendationScore", TableInfo.Column("recommendationScore", "REAL", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("isMatched", TableInfo.Column("isMatched", "INTEGER", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("canMeet", TableInfo.Column("canMeet", "INTEGER", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("filterOptionId", TableInfo.Column("filterOptionId", "INTEGER", false, 0, null, 1))
    _columnsFavoritesNetworksTechneUsers.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0, null, 1))
    val _foreignKeysFavoritesNetworksTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _indicesFavoritesNetworksTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _infoFavoritesNetworksTechneUsers: TableInfo = TableInfo("favorites_networks_techne_users", _columnsFavoritesNetworksTechneUsers, _foreignKeysFavoritesNetworksTechneUsers, _indicesFavoritesNetworksTechneUsers)
    val _existingFavoritesNetworksTechneUsers: TableInfo = TableInfo.read(connection, "favorites_networks_techne_users")
    if (!_infoFavoritesNetworksTechneUsers.equals(_existingFavoritesNetworksTechneUsers)) {
      return ValidationResult(false, "favorites_networks_techne_users(com.selderia.techne_summit.modules.networks.data.local.model.FavoritesDirectoryTechneUserDBEntity).\n"
              + " Expected:\n" + _infoFavoritesNetworksTechneUsers + "\n"
              + " Found:\n" + _existingFavoritesNetworksTechneUsers)
    }
    val _columnsFavoritesBravano: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsFavoritesBravano.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsFavoritesBravano.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsFavoritesBravano.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsFavoritesBravano.put("isAddedToFavourites", TableInfo.Column("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsFavoritesBravano.put("canChat", TableInfo.Column("canChat", "INTEGER", false, 0, null, 1))
    _columnsFavoritesBravano.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsFavoritesBravano.put("recommendationScore", TableInfo.Column("recommendationScore", "REAL", false, 0, null, 1))
    _columnsFavoritesBravano.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0, null, 1))
    val _foreignKeysFavoritesBravano: MutableSet<Nothing> = mutableSetOf()
    val _indicesFavoritesBravano: MutableSet<Nothing> = mutableSetOf()
    val _infoFavoritesBravano: TableInfo = TableInfo("favorites_bravano", _columnsFavoritesBravano, _foreignKeysFavoritesBravano, _indicesFavoritesBravano)
    val _existingFavoritesBravano: TableInfo = TableInfo.read(connection, "favorites_bravano")
    if (!_infoFavoritesBravano.equals(_existingFavoritesBravano)) {
      return ValidationResult(false, "favorites_bravano(com.selderia.techne_summit.modules.bravano.data.local.model.FavoritesExhibitorDBEntity).\n"
              + " Expected:\n" + _infoFavoritesBravano + "\n"
              + " Found:\n" + _existingFavoritesBravano)
    }
    val _columnsFavoritesTechneSpeakersTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsFavoritesTechneSpeakersTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("isAddedToFavourites", TableInfo.Column("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("canChat", TableInfo.Column("canChat", "INTEGER", false, 0, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("recommendationScore", TableInfo.Column("recommendationScore", "REAL", false, 0, null, 1))
    _columnsFavoritesTechneSpeakersTable.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0, null, 1))
    val _foreignKeysFavoritesTechneSpeakersTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesFavoritesTechneSpeakersTable: MutableSet<Nothing> = mutableSetOf()
    val _infoFavoritesTechneSpeakersTable: TableInfo = TableInfo("favorites_techne_speakers_table", _columnsFavoritesTechneSpeakersTable, _foreignKeysFavoritesTechneSpeakersTable, _indicesFavoritesTechneSpeakersTable)
    val _existingFavoritesTechneSpeakersTable: TableInfo = TableInfo.read(connection, "favorites_techne_speakers_table")
    if (!_infoFavoritesTechneSpeakersTable.equals(_existingFavoritesTechneSpeakersTable)) {
      return ValidationResult(false, "favorites_techne_speakers_table(com.selderia.techne_summit.modules.session_speakers.data.local.model.FavoritesSpeakerDBEntity).\n"
              + " Expected:\n" + _infoFavoritesTechneSpeakersTable + "\n"
              + " Found:\n" + _existingFavoritesTechneSpeakersTable)
    }
    val _columnsRecommendedBravano: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsRecommendedBravano.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsRecommendedBravano.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsRecommendedBravano.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsRecommendedBravano.put("isAddedToFavourites", TableInfo.Column("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsRecommendedBravano.put("canChat", TableInfo.Column("canChat", "INTEGER", false, 0, null, 1))
    _columnsRecommendedBravano.put("exhibitorId", TableInfo.Column("exhibitorId", "TEXT", false, 0, null, 1))
    _columnsRecommendedBravano.put("industry", TableInfo.Column("industry", "TEXT", false, 0, null, 1))
    _columnsRecommendedBravano.put("headline", TableInfo.Column("headline", "TEXT", false, 0, null, 1))
    _columnsRecommendedBravano.put("exhibitorType", TableInfo.Column("exhibitorType", "TEXT", false, 0, null, 1))
    _columnsRecommendedBravano.put("recommendationScore", TableInfo.Column("recommendationScore", "REAL", false, 0, null, 1))
    val _foreignKeysRecommendedBravano: MutableSet<Nothing> = mutableSetOf()
    val _indicesRecommendedBravano: MutableSet<Nothing> = mutableSetOf()
    val _infoRecommendedBravano: TableInfo = TableInfo("recommended_bravano", _columnsRecommendedBravano, _foreignKeysRecommendedBravano, _indicesRecommendedBravano)
    val _existingRecommendedBravano: TableInfo = TableInfo.read(connection, "recommended_bravano")
    if (!_infoRecommendedBravano.equals(_existingRecommendedBravano)) {
      return ValidationResult(false, "recommended_bravano(com.selderia.techne_summit.modules.bravano.data.local.model.RecommendedExhibitorDBEntity).\n"
              + " Expected:\n" + _infoRecommendedBravano + "\n"
              + " Found:\n" + _existingRecommendedBravano)
    }
    val _columnsRecommendedNetworksTechneUsers: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsRecommendedNetworksTechneUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("isAddedToFavourites", TableInfo.Column("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("canChat", TableInfo.Column("canChat", "INTEGER", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("recommendationScore", TableInfo.Column("recommendationScore", "REAL", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("filterOptionId", TableInfo.Column("filterOptionId", "INTEGER", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("ticketPass", TableInfo.Column("ticketPass", "TEXT", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("isMatched", TableInfo.Column("isMatched", "INTEGER", false, 0, null, 1))
    _columnsRecommendedNetworksTechneUsers.put("canMeet", TableInfo.Column("canMeet", "INTEGER", false, 0, null, 1))
    val _foreignKeysRecommendedNetworksTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _indicesRecommendedNetworksTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _infoRecommendedNetworksTechneUsers: TableInfo = TableInfo("recommended_networks_techne_users", _columnsRecommendedNetworksTechneUsers, _foreignKeysRecommendedNetworksTechneUsers, _indicesRecommendedNetworksTechneUsers)
    val _existingRecommendedNetworksTechneUsers: TableInfo = TableInfo.read(connection, "recommended_networks_techne_users")
    if (!_infoRecommendedNetworksTechneUsers.equals(_existingRecommendedNetworksTechneUsers)) {
      return ValidationResult(false, "recommended_networks_techne_users(com.selderia.techne_summit.modules.networks.data.local.model.RecommendedDirectoryTechneUserDBEntity).\n"
              + " Expected:\n" + _infoRecommendedNetworksTechneUsers + "\n"
              + " Found:\n" + _existingRecommendedNetworksTechneUsers)
    }
    val _columnsEventDaysTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // id is expected as nullable with key position 0, that is, outside the key, because this table
    // is keyed by date. Moving the key back to id would need this entry, the date entry below and
    // the CREATE statement to change together.
    _columnsEventDaysTable.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
    _columnsEventDaysTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
    // date holds position 1 of the primary key and must be NOT NULL. Together with name, this
    // gives the table two notNull columns, neither of which is id.
    _columnsEventDaysTable.put("date", TableInfo.Column("date", "TEXT", true, 1, null, 1))
    val _foreignKeysEventDaysTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesEventDaysTable: MutableSet<Nothing> = mutableSetOf()
    val _infoEventDaysTable: TableInfo = TableInfo("event_days_table", _columnsEventDaysTable, _foreignKeysEventDaysTable, _indicesEventDaysTable)
    val _existingEventDaysTable: TableInfo = TableInfo.read(connection, "event_days_table")
    if (!_infoEventDaysTable.equals(_existingEventDaysTable)) {
      return ValidationResult(false, "event_days_table(com.selderia.techne_summit.modules.sessions.data.local.model.DaysDBEntity).\n"
              + " Expected:\n" + _infoEventDaysTable + "\n"
              + " Found:\n" + _existingEventDaysTable)
    }
    val _columnsPartnersTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Matches sponsors_table column for column, including notNull false on the INTEGER key. That
    // is the last nullable key expected in this method.
    _columnsPartnersTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
    _columnsPartnersTable.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsPartnersTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsPartnersTable.put("website", TableInfo.Column("website", "TEXT", false, 0, null, 1))
    _columnsPartnersTable.put("rank", TableInfo.Column("rank", "INTEGER", false, 0, null, 1))
    val _foreignKeysPartnersTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesPartnersTable: MutableSet<Nothing> = mutableSetOf()
    val _infoPartnersTable: TableInfo = TableInfo("partners_table", _columnsPartnersTable, _foreignKeysPartnersTable, _indicesPartnersTable)
    val _existingPartnersTable: TableInfo = TableInfo.read(connection, "partners_table")
    if (!_infoPartnersTable.equals(_existingPartnersTable)) {
      return ValidationResult(false, "partners_table(com.selderia.techne_summit.modules.partners.data.local.model.PartnerDBEntity).\n"
              + " Expected:\n" + _infoPartnersTable + "\n"
              + " Found:\n" + _existingPartnersTable)
    }
    val _columnsInterestRequests: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Only id is expected as notNull here. issuerId, issuer, receiver and the two other columns
    // may hold null without failing validation.
    _columnsInterestRequests.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsInterestRequests.put("issuerId", TableInfo.Column("issuerId", "INTEGER", false, 0, null, 1))
    _columnsInterestRequests.put("status", TableInfo.Column("status", "TEXT", false, 0, null, 1))
    _columnsInterestRequests.put("issuer", TableInfo.Column("issuer", "TEXT", false, 0, null, 1))
    _columnsInterestRequests.put("receiver", TableInfo.Column("receiver", "TEXT", false, 0, null, 1))
    _columnsInterestRequests.put("currentUserCanMeet", TableInfo.Column("currentUserCanMeet", "INTEGER", false, 0, null, 1))
    val _foreignKeysInterestRequests: MutableSet<Nothing> = mutableSetOf()
    val _indicesInterestRequests: MutableSet<Nothing> = mutableSetOf()
    val _infoInterestRequests: TableInfo = TableInfo("interest_requests", _columnsInterestRequests, _foreignKeysInterestRequests, _indicesInterestRequests)
    val _existingInterestRequests: TableInfo = TableInfo.read(connection, "interest_requests")
    if (!_infoInterestRequests.equals(_existingInterestRequests)) {
      return ValidationResult(false, "interest_requests(com.selderia.techne_summit.modules.show_interest.data.local.models.InterestRequestDBEntity).\n"
              + " Expected:\n" + _infoInterestRequests + "\n"
              + " Found:\n" + _existingInterestRequests)
    }
    val _columnsMatchedTechneUsers: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsMatchedTechneUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsMatchedTechneUsers.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsMatchedTechneUsers.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsMatchedTechneUsers.put("isAddedToFavourites", TableInfo.Column("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsMatchedTechneUsers.put("canChat", TableInfo.Column("canChat", "INTEGER", false, 0, null, 1))
    _columnsMatchedTechneUsers.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsMatchedTechneUsers.put("isMatched", TableInfo.Column("isMatched", "INTEGER", false, 0, null, 1))
    _columnsMatchedTechneUsers.put("canMeet", TableInfo.Column("canMeet", "INTEGER", false, 0, null, 1))
    val _foreignKeysMatchedTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _indicesMatchedTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _infoMatchedTechneUsers: TableInfo = TableInfo("matched_techne_users", _columnsMatchedTechneUsers, _foreignKeysMatchedTechneUsers, _indicesMatchedTechneUsers)
    val _existingMatchedTechneUsers: TableInfo = TableInfo.read(connection, "matched_techne_users")
    if (!_infoMatchedTechneUsers.equals(_existingMatchedTechneUsers)) {
      return ValidationResult(false, "matched_techne_users(com.selderia.techne_summit.modules.matching_activity.data.local.room.model.MatchedUserDBEntity).\n"
              + " Expected:\n" + _infoMatchedTechneUsers + "\n"
              + " Found:\n" + _existingMatchedTechneUsers)
    }
    val _columnsUserAgendaTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The key column is itemId with position 1. A map entry keyed id here would never find a
    // matching column, so every file would fail at this table.
    _columnsUserAgendaTable.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null, 1))
    _columnsUserAgendaTable.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("eventStart", TableInfo.Column("eventStart", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("eventSubtypeId", TableInfo.Column("eventSubtypeId", "INTEGER", false, 0, null, 1))
    _columnsUserAgendaTable.put("hasEnded", TableInfo.Column("hasEnded", "INTEGER", false, 0, null, 1))
    _columnsUserAgendaTable.put("hasStarted", TableInfo.Column("hasStarted", "INTEGER", false, 0, null, 1))
    _columnsUserAgendaTable.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("profilePictures", TableInfo.Column("profilePictures", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("venue", TableInfo.Column("venue", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("time", TableInfo.Column("time", "TEXT", false, 0, null, 1))
    _columnsUserAgendaTable.put("sessionHourMin", TableInfo.Column("sessionHourMin", "INTEGER", false, 0, null, 1))
    _columnsUserAgendaTable.put("sessionHoursMax", TableInfo.Column("sessionHoursMax", "INTEGER", false, 0, null, 1))
    val _foreignKeysUserAgendaTable: MutableSet<Nothing> = mutableSetOf()
    val _indicesUserAgendaTable: MutableSet<Nothing> = mutableSetOf()
    val _infoUserAgendaTable: TableInfo = TableInfo("user_agenda_table", _columnsUserAgendaTable, _foreignKeysUserAgendaTable, _indicesUserAgendaTable)
    val _existingUserAgendaTable: TableInfo = TableInfo.read(connection, "user_agenda_table")
    if (!_infoUserAgendaTable.equals(_existingUserAgendaTable)) {
      return ValidationResult(false, "user_agenda_table(com.selderia.techne_summit.modules.sessions_meetings.data.local.room.models.UserAgendaItemDBEntity).\n"
              + " Expected:\n" + _infoUserAgendaTable + "\n"
              + " Found:\n" + _existingUserAgendaTable)
    }
    val _columnsPendingMeetingRequests: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Of the eleven columns only id expects notNull true. The four INTEGER flag columns after
    // startTime may hold null as well as 0 or 1.
    _columnsPendingMeetingRequests.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsPendingMeetingRequests.put("eventMeetingSlot", TableInfo.Column("eventMeetingSlot", "TEXT", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("meetingIssuer", TableInfo.Column("meetingIssuer", "TEXT", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("meetingReceiver", TableInfo.Column("meetingReceiver", "TEXT", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("meetingRoom", TableInfo.Column("meetingRoom", "TEXT", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("status", TableInfo.Column("status", "TEXT", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("startTime", TableInfo.Column("startTime", "TEXT", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("currentUserIsReceiver", TableInfo.Column("currentUserIsReceiver", "INTEGER", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("currentUserCanEdit", TableInfo.Column("currentUserCanEdit", "INTEGER", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("hasEnded", TableInfo.Column("hasEnded", "INTEGER", false, 0, null, 1))
    _columnsPendingMeetingRequests.put("hasStarted", TableInfo.Column("hasStarted", "INTEGER", false, 0, null, 1))
    val _foreignKeysPendingMeetingRequests: MutableSet<Nothing> = mutableSetOf()
    val _indicesPendingMeetingRequests: MutableSet<Nothing> = mutableSetOf()
    val _infoPendingMeetingRequests: TableInfo = TableInfo("pending_meeting_requests", _columnsPendingMeetingRequests, _foreignKeysPendingMeetingRequests, _indicesPendingMeetingRequests)
    val _existingPendingMeetingRequests: TableInfo = TableInfo.read(connection, "pending_meeting_requests")
    if (!_infoPendingMeetingRequests.equals(_existingPendingMeetingRequests)) {
      return ValidationResult(false, "pending_meeting_requests(com.selderia.techne_summit.modules.meeting.data.local.models.MeetingDbEntity).\n"
              + " Expected:\n" + _infoPendingMeetingRequests + "\n"
              + " Found:\n" + _existingPendingMeetingRequests)
    }
    // The last table checked. Its columns repeat those of recommended_networks_techne_users, so a
    // file that passed that check can still fail here if only this table differs.
    val _columnsMatchmakingTechneUsers: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsMatchmakingTechneUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsMatchmakingTechneUsers.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("isAddedToFavourites", TableInfo.Column("isAddedToFavourites", "INTEGER", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("canChat", TableInfo.Column("canChat", "INTEGER", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("recommendationScore", TableInfo.Column("recommendationScore", "REAL", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("filterOptionId", TableInfo.Column("filterOptionId", "INTEGER", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("ticketPass", TableInfo.Column("ticketPass", "TEXT", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("isMatched", TableInfo.Column("isMatched", "INTEGER", false, 0, null, 1))
    _columnsMatchmakingTechneUsers.put("canMeet", TableInfo.Column("canMeet", "INTEGER", false, 0, null, 1))
    val _foreignKeysMatchmakingTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _indicesMatchmakingTechneUsers: MutableSet<Nothing> = mutableSetOf()
    val _infoMatchmakingTechneUsers: TableInfo = TableInfo("matchmaking_techne_users", _columnsMatchmakingTechneUsers, _foreignKeysMatchmakingTechneUsers, _indicesMatchmakingTechneUsers)
    val _existingMatchmakingTechneUsers: TableInfo = TableInfo.read(connection, "matchmaking_techne_users")
    if (!_infoMatchmakingTechneUsers.equals(_existingMatchmakingTechneUsers)) {
      return ValidationResult(false, "matchmaking_techne_users(com.selderia.techne_summit.modules.networks.data.local.model.MatchmakingTechneUserDBEntity).\n"
              + " Expected:\n" + _infoMatchmakingTechneUsers + "\n"
              + " Found:\n" + _existingMatchmakingTechneUsers)
    }
    // Reached only when all 23 comparisons matched. The null message goes with the successful
    // result.
    return ValidationResult(true, null)
  }
}
