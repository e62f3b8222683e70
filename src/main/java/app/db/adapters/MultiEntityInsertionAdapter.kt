/*
 * Builds the SQL text and the parameter binding for a Room insert adapter from a single table
 * index, so one class covers twenty-one tables. createQuery picks an INSERT statement by
 * tableIndex. bind fills that statement's placeholders by 1-based position after casting the
 * entity to the type that index expects. The only state is tableIndex, fixed at construction, so
 * both methods always take matching branches; indices 0 to 19 have their own cases and any other
 * value falls to the event-days case. Nullable values go in as SQL NULL, booleans as 1 or 0, and
 * string lists as the text of an ItemList.
 */
package app.db.adapters

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.agenda.entity.AgendaSession
import app.agenda.entity.EventDayEntity
import app.agenda.entity.SessionEntity
import app.agenda.model.AgendaRow
import app.directory.model.DirectoryTechneUserDBEntity
import app.directory.model.FavoritesDirectoryTechneUserDBEntity
import app.directory.model.MatchmakingTechneUserDBEntity
import app.directory.model.RecommendedDirectoryTechneUserDBEntity
import app.db.MatchedUserDBEntity
import app.exhibitor.model.ExhibitorDBEntity
import app.exhibitor.model.FavoritesExhibitorDBEntity
import app.exhibitor.model.RecommendedExhibitorDBEntity
import app.filter.entity.FilterOptionEntity
import app.investor.entity.InvestorDBEntity
import app.model3.ItemList
import app.partner.PartnerDBEntity
import settings2.RemoteSettingsData
import settings2.RemoteSettingsRecord
import data.db.entity.SessionTypeEntity
import data.db.entity.TrackEntity
import data.db.entity.VenueEntity
import sponsor.SponsorDBEntity

/**
 * The entity type parameter is Any, so nothing checks at compile time that an entity suits the
 * table. Each bind branch casts with as, and a wrong entity type fails with a ClassCastException
 * before any value is bound. One instance serves exactly one table, because tableIndex cannot
 * change after construction.
 */
class MultiEntityInsertionAdapter(val tableIndex: Int) : EntityInsertAdapter<Any>() {

    // The first argument is not used; only the table index selects the behaviour.
    constructor(database: Any?, tableIndex: Int) : this(tableIndex)

    /**
     * Returns the statement for this adapter's table, and the column order of each string defines
     * the parameter positions that bind must use. For example, in index 0, `id` is parameter 1 and
     * `title` is parameter 2. Changing a column list means changing the matching bind branch in
     * the same order.
     */
    override fun createQuery(): String {
        return when (tableIndex) {
            // Every statement except index 16 uses INSERT OR REPLACE. When a new row clashes with
            // an existing row on a unique or primary key, SQLite deletes the old row and writes
            // the new one, so inserting the same key again overwrites that row instead of failing.
            0 -> "INSERT OR REPLACE INTO `session_type_table` (`id`,`title`) VALUES (?,?)"
            1 -> "INSERT OR REPLACE INTO `session_track` (`id`,`name`) VALUES (?,?)"
            2 -> "INSERT OR REPLACE INTO `session_venues` (`id`,`name`) VALUES (?,?)"
            // The partners statement has the same five columns in the same order as the sponsors
            // statement at index 17. Their bind branches are the same shape too, including the
            // nullable id in parameter 1.
            3 -> "INSERT OR REPLACE INTO `partners_table` (`id`,`image`,`title`,`website`,`rank`) VALUES (?,?,?,?,?)"
            4 -> "INSERT OR REPLACE INTO `user_agenda_table` (`itemId`,`type`,`eventStart`,`eventSubtypeId`,`hasEnded`,`hasStarted`,`name`,`profilePictures`,`title`,`venue`,`date`,`time`,`sessionHourMin`,`sessionHoursMax`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Indices 5 and 6 write identical column lists to two different tables. Their bind
            // branches differ only in the entity class they cast to.
            5 -> "INSERT OR REPLACE INTO `bravano` (`id`,`image`,`name`,`isAddedToFavourites`,`canChat`,`title`,`recommendationScore`,`companyName`) VALUES (?,?,?,?,?,?,?,?)"
            6 -> "INSERT OR REPLACE INTO `favorites_bravano` (`id`,`image`,`name`,`isAddedToFavourites`,`canChat`,`title`,`recommendationScore`,`companyName`) VALUES (?,?,?,?,?,?,?,?)"
            // Unlike indices 5 and 6, this column list has no title or companyName. It puts four
            // text columns between canChat and recommendationScore, which pushes the score to
            // parameter 10.
            7 -> "INSERT OR REPLACE INTO `recommended_bravano` (`id`,`image`,`name`,`isAddedToFavourites`,`canChat`,`exhibitorId`,`industry`,`headline`,`exhibitorType`,`recommendationScore`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            8 -> "INSERT OR REPLACE INTO `investors_table` (`id`,`image`,`name`,`isAddedToFavourites`,`canChat`,`recommendationScore`,`jobTitle`,`companyName`,`country`) VALUES (?,?,?,?,?,?,?,?,?)"
            // Indices 9 and 10 share columns but not order: here companyName is parameter 8 and
            // filterOptionId is 11, while index 10 moves companyName to the end (11) and
            // filterOptionId to 10. The two bind branches follow their own orders.
            9 -> "INSERT OR REPLACE INTO `networks_techne_users` (`id`,`image`,`name`,`isAddedToFavourites`,`canChat`,`title`,`recommendationScore`,`companyName`,`isMatched`,`canMeet`,`filterOptionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            10 -> "INSERT OR REPLACE INTO `favorites_networks_techne_users` (`id`,`image`,`name`,`isAddedToFavourites`,`canChat`,`title`,`recommendationScore`,`isMatched`,`canMeet`,`filterOptionId`,`companyName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            // Indices 11 and 12 use the same thirteen columns in the same order. Their bind
            // branches match position for position, differing only in the cast type.
            11 -> "INSERT OR REPLACE INTO `recommended_networks_techne_users` (`id`,`image`,`name`,`isAddedToFavourites`,`canChat`,`title`,`recommendationScore`,`filterOptionId`,`email`,`companyName`,`ticketPass`,`isMatched`,`canMeet`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
            12 -> "INSERT OR REPLACE INTO `matchmaking_techne_users` (`id`,`image`,`name`,`isAddedToFavourites`,`canChat`,`title`,`recommendationScore`,`filterOptionId`,`email`,`companyName`,`ticketPass`,`isMatched`,`canMeet`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Indices 13 and 14 each have eight placeholders, and their bind branches each bind
            // exactly eight values, positions 1 to 8, in the order written there.
            13 -> "INSERT OR REPLACE INTO `techne_speakers_table` (`id`,`name`,`image`,`title`,`isAddedToFavourites`,`canChat`,`recommendationScore`,`companyName`) VALUES (?,?,?,?,?,?,?,?)"
            14 -> "INSERT OR REPLACE INTO `favorites_techne_speakers_table` (`id`,`name`,`image`,`title`,`isAddedToFavourites`,`canChat`,`recommendationScore`,`companyName`) VALUES (?,?,?,?,?,?,?,?)"
            15 -> "INSERT OR REPLACE INTO `matched_techne_users` (`id`,`image`,`name`,`isAddedToFavourites`,`canChat`,`title`,`isMatched`,`canMeet`) VALUES (?,?,?,?,?,?,?,?)"
            // Only this statement uses INSERT OR IGNORE. When a row with a clashing key already
            // exists, SQLite keeps the stored row and silently skips the new one, so re-inserting
            // a filter option never updates its title, filterType or isInvestor.
            16 -> "INSERT OR IGNORE INTO `filter_options_table` (`id`,`filterId`,`title`,`filterType`,`isInvestor`) VALUES (?,?,?,?,?)"
            17 -> "INSERT OR REPLACE INTO `sponsors_table` (`id`,`image`,`title`,`website`,`rank`) VALUES (?,?,?,?,?)"
            // The recommended-session columns are the first ten columns of sessions_table at index
            // 19, in the same order. That is why bindSessionsTable fills positions 1 to 10 the
            // same way branch 18 does.
            18 -> "INSERT OR REPLACE INTO `recommended_session_table` (`id`,`name`,`eventStart`,`isInMyAgenda`,`isRestricted`,`eventType`,`venue`,`speakersImages`,`hasEnded`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            // This has seventeen placeholders, the most of any statement. Any index other than 0
            // to 19, including negative values, reaches the else statement below for
            // event_days_table, and bind's else branch then expects an EventDayEntity.
            19 -> "INSERT OR REPLACE INTO `sessions_table` (`id`,`name`,`eventStart`,`isInMyAgenda`,`isRestricted`,`eventType`,`venue`,`speakersImages`,`hasEnded`,`url`,`time`,`date`,`venueId`,`trackId`,`eventSubtypeId`,`sessionHourMin`,`sessionHoursMax`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `event_days_table` (`id`,`name`,`date`) VALUES (?,?,?)"
        }
    }

    /**
     * Room calls this once per entity with a statement prepared from createQuery. The when here
     * must pick the same index as createQuery did, and every branch binds exactly as many
     * positions as its query has placeholders. A missing position would be left unbound for that
     * row.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (tableIndex) {
            // Session types bind an id that is never null-checked, plus a nullable title. A null
            // title becomes SQL NULL rather than an empty string.
            0 -> {
                val entityTyped = entity as SessionTypeEntity
                // toLong() is needed because the statement only accepts Long for integer
                // parameters.
                statement.bindLong(1, entityTyped.sessionId.toLong())
                if (entityTyped.title == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.title
                )
            }

            // This mirrors index 0 with trackId and name. Only name can go in as NULL.
            1 -> {
                val entityTyped = entity as TrackEntity
                statement.bindLong(1, entityTyped.trackId.toLong())
                if (entityTyped.name == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.name
                )
            }

            // Neither value has a null check here. Both are bound directly, so the venue name
            // always arrives as text.
            2 -> {
                val entityTyped = entity as VenueEntity
                statement.bindLong(1, entityTyped.venueId.toLong())
                statement.bindText(2, entityTyped.name)
            }

            // Partners check every field for null, including the id in parameter 1. A partner with
            // no id is written with a NULL id.
            3 -> {
                val entityTyped = entity as PartnerDBEntity
                if (entityTyped.id == null) statement.bindNull(1) else statement.bindLong(
                    1,
                    entityTyped.id.toLong()
                )
                if (entityTyped.image == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.image
                )
                if (entityTyped.title == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.title
                )
                if (entityTyped.website == null) statement.bindNull(4) else statement.bindText(
                    4,
                    entityTyped.website
                )
                // rank is converted with toLong() only after the null check, so a null rank
                // becomes NULL and never 0.
                if (entityTyped.rank == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    entityTyped.rank.toLong()
                )
            }

            // Agenda rows fill all fourteen positions of the user_agenda_table statement in column
            // order. Three conversions appear here: booleans become 1 or 0, the profilePictures
            // list becomes text, and the nullable numeric fields go through toLong().
            4 -> {
                val entityTyped = entity as AgendaRow
                // itemId has no null check and is always bound as a number in parameter 1.
                statement.bindLong(1, entityTyped.itemId.toLong())
                if (entityTyped.type == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.type
                )
                if (entityTyped.eventStart == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.eventStart
                )
                // eventSubtypeId is stored as an integer, so 0 and null stay distinct: 0 binds as
                // 0, while null binds as NULL.
                if (entityTyped.eventSubtypeId == null) statement.bindNull(4) else statement.bindLong(
                    4,
                    entityTyped.eventSubtypeId.toLong()
                )
                // Booleans are stored as integers with three outcomes. For example, hasEnded =
                // true binds 1, false binds 0, and null binds SQL NULL. The nullable Int keeps the
                // "unknown" case apart from false. The same pattern appears for every boolean
                // column below.
                val tmpHasEnded: Int? = when (val _tmp = entityTyped.hasEnded) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpHasEnded == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpHasEnded.toLong()
                )
                val tmpHasStarted: Int? = when (val _tmp = entityTyped.hasStarted) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpHasStarted == null) statement.bindNull(6) else statement.bindLong(
                    6,
                    tmpHasStarted.toLong()
                )
                if (entityTyped.name == null) statement.bindNull(7) else statement.bindText(
                    7,
                    entityTyped.name
                )
                // A non-null list is wrapped in a new ItemList and stored as that object's
                // toString() text in one column. An empty list is not null, so it still produces
                // ItemList text and never NULL. Only a null list gives NULL.
                val _tmpProfilePictures: String? = if (entityTyped.profilePictures != null) {
                    val _stringListAdapter = ItemList<String>()
                    _stringListAdapter.items = entityTyped.profilePictures
                    _stringListAdapter.toString()
                } else {
                    null
                }
                if (_tmpProfilePictures == null) statement.bindNull(8) else statement.bindText(
                    8,
                    _tmpProfilePictures
                )
                if (entityTyped.title == null) statement.bindNull(9) else statement.bindText(
                    9,
                    entityTyped.title
                )
                if (entityTyped.venue == null) statement.bindNull(10) else statement.bindText(
                    10,
                    entityTyped.venue
                )
                if (entityTyped.date == null) statement.bindNull(11) else statement.bindText(
                    11,
                    entityTyped.date
                )
                if (entityTyped.time == null) statement.bindNull(12) else statement.bindText(
                    12,
                    entityTyped.time
                )
                // sessionHourMin and sessionHoursMax fill the last two positions, 13 and 14,
                // matching the final two columns of the index-4 statement.
                if (entityTyped.sessionHourMin == null) statement.bindNull(13) else statement.bindLong(
                    13,
                    entityTyped.sessionHourMin.toLong()
                )
                if (entityTyped.sessionHoursMax == null) statement.bindNull(14) else statement.bindLong(
                    14,
                    entityTyped.sessionHoursMax.toLong()
                )
            }

            // Exhibitors bind the unchecked id, two nullable texts, two boolean flags as 1/0/NULL,
            // the title, the score and the company name. That makes eight values in column order.
            5 -> {
                val entityTyped = entity as ExhibitorDBEntity
                statement.bindLong(1, entityTyped.id.toLong())
                if (entityTyped.image == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.image
                )
                if (entityTyped.name == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.name
                )
                val tmpIsAddedToFavourites: Int? = when (val _tmp = entityTyped.isAddedToFavourites) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsAddedToFavourites == null) statement.bindNull(4) else statement.bindLong(
                    4,
                    tmpIsAddedToFavourites.toLong()
                )
                val tmpCanChat: Int? = when (val _tmp = entityTyped.canChat) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanChat == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpCanChat.toLong()
                )
                if (entityTyped.title == null) statement.bindNull(6) else statement.bindText(
                    6,
                    entityTyped.title
                )
                // recommendationScore is bound as a floating-point value with bindDouble, not as
                // text or an integer. A null score becomes NULL and not 0.0.
                if (entityTyped.recommendationScore == null) statement.bindNull(7) else statement.bindDouble(
                    7,
                    entityTyped.recommendationScore
                )
                if (entityTyped.companyName == null) statement.bindNull(8) else statement.bindText(
                    8,
                    entityTyped.companyName
                )
            }

            // This is the same binding as index 5, position for position, but it casts to the
            // favorites entity type. Passing a plain exhibitor here fails the cast.
            6 -> {
                val entityTyped = entity as FavoritesExhibitorDBEntity
                statement.bindLong(1, entityTyped.id.toLong())
                if (entityTyped.image == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.image
                )
                if (entityTyped.name == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.name
                )
                val tmpIsAddedToFavourites_1: Int? = when (val _tmp = entityTyped.isAddedToFavourites) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsAddedToFavourites_1 == null) statement.bindNull(4) else statement.bindLong(
                    4,
                    tmpIsAddedToFavourites_1.toLong()
                )
                val tmpCanChat_1: Int? = when (val _tmp = entityTyped.canChat) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanChat_1 == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpCanChat_1.toLong()
                )
                if (entityTyped.title == null) statement.bindNull(6) else statement.bindText(
                    6,
                    entityTyped.title
                )
                if (entityTyped.recommendationScore == null) statement.bindNull(7) else statement.bindDouble(
                    7,
                    entityTyped.recommendationScore
                )
                if (entityTyped.companyName == null) statement.bindNull(8) else statement.bindText(
                    8,
                    entityTyped.companyName
                )
            }

            // Recommended exhibitors share positions 1 to 5 with indices 5 and 6. Positions 6 to 9
            // are four nullable texts, and the score moves to 10.
            7 -> {
                val entityTyped = entity as RecommendedExhibitorDBEntity
                statement.bindLong(1, entityTyped.id.toLong())
                if (entityTyped.image == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.image
                )
                if (entityTyped.name == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.name
                )
                val tmpIsAddedToFavourites_2: Int? = when (val _tmp = entityTyped.isAddedToFavourites) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsAddedToFavourites_2 == null) statement.bindNull(4) else statement.bindLong(
                    4,
                    tmpIsAddedToFavourites_2.toLong()
                )
                val tmpCanChat_2: Int? = when (val _tmp = entityTyped.canChat) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanChat_2 == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpCanChat_2.toLong()
                )
                // exhibitorId goes in with bindText, so this column stores it as text, unlike the
                // numeric id in parameter 1.
                if (entityTyped.exhibitorId == null) statement.bindNull(6) else statement.bindText(
                    6,
                    entityTyped.exhibitorId
                )
                if (entityTyped.industry == null) statement.bindNull(7) else statement.bindText(
                    7,
                    entityTyped.industry
                )
                if (entityTyped.headline == null) statement.bindNull(8) else statement.bindText(
                    8,
                    entityTyped.headline
                )
                if (entityTyped.exhibitorType == null) statement.bindNull(9) else statement.bindText(
                    9,
                    entityTyped.exhibitorType
                )
                if (entityTyped.recommendationScore == null) statement.bindNull(10) else statement.bindDouble(
                    10,
                    entityTyped.recommendationScore
                )
            }

            // Investors place the score at position 6, before jobTitle, companyName and country.
            // That follows the investors_table column order and differs from the exhibitor
            // branches.
            8 -> {
                val entityTyped = entity as InvestorDBEntity
                statement.bindLong(1, entityTyped.id.toLong())
                if (entityTyped.image == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.image
                )
                if (entityTyped.name == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.name
                )
                val tmpIsAddedToFavourites_3: Int? = when (val _tmp = entityTyped.isAddedToFavourites) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsAddedToFavourites_3 == null) statement.bindNull(4) else statement.bindLong(
                    4,
                    tmpIsAddedToFavourites_3.toLong()
                )
                val tmpCanChat_3: Int? = when (val _tmp = entityTyped.canChat) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanChat_3 == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpCanChat_3.toLong()
                )
                if (entityTyped.recommendationScore == null) statement.bindNull(6) else statement.bindDouble(
                    6,
                    entityTyped.recommendationScore
                )
                if (entityTyped.jobTitle == null) statement.bindNull(7) else statement.bindText(
                    7,
                    entityTyped.jobTitle
                )
                if (entityTyped.companyName == null) statement.bindNull(8) else statement.bindText(
                    8,
                    entityTyped.companyName
                )
                if (entityTyped.country == null) statement.bindNull(9) else statement.bindText(
                    9,
                    entityTyped.country
                )
            }

            // Directory users fill eleven positions. After the shared first five come title, score
            // and companyName, then the isMatched and canMeet flags, and filterOptionId last at
            // 11.
            9 -> {
                val entityTyped = entity as DirectoryTechneUserDBEntity
                statement.bindLong(1, entityTyped.id.toLong())
                if (entityTyped.image == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.image
                )
                if (entityTyped.name == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.name
                )
                val tmpIsAddedToFavourites_4: Int? = when (val _tmp = entityTyped.isAddedToFavourites) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsAddedToFavourites_4 == null) statement.bindNull(4) else statement.bindLong(
                    4,
                    tmpIsAddedToFavourites_4.toLong()
                )
                val tmpCanChat_4: Int? = when (val _tmp = entityTyped.canChat) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanChat_4 == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpCanChat_4.toLong()
                )
                if (entityTyped.title == null) statement.bindNull(6) else statement.bindText(
                    6,
                    entityTyped.title
                )
                if (entityTyped.recommendationScore == null) statement.bindNull(7) else statement.bindDouble(
                    7,
                    entityTyped.recommendationScore
                )
                if (entityTyped.companyName == null) statement.bindNull(8) else statement.bindText(
                    8,
                    entityTyped.companyName
                )
                // isMatched and canMeet use the same true→1, false→0, null→NULL mapping as the
                // other flags. A user with unknown match status is stored as NULL, not as
                // unmatched.
                val tmpIsMatched: Int? = when (val _tmp = entityTyped.isMatched) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsMatched == null) statement.bindNull(9) else statement.bindLong(
                    9,
                    tmpIsMatched.toLong()
                )
                val tmpCanMeet: Int? = when (val _tmp = entityTyped.canMeet) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanMeet == null) statement.bindNull(10) else statement.bindLong(
                    10,
                    tmpCanMeet.toLong()
                )
                // filterOptionId is numeric and nullable, so a null value is stored as NULL rather
                // than 0.
                if (entityTyped.filterOptionId == null) statement.bindNull(11) else statement.bindLong(
                    11,
                    entityTyped.filterOptionId.toLong()
                )
            }

            // Favorite directory users bind the same fields as index 9, but after the score they
            // bind isMatched (8), canMeet (9) and filterOptionId (10), with companyName last at
            // 11.
            10 -> {
                val entityTyped = entity as FavoritesDirectoryTechneUserDBEntity
                statement.bindLong(1, entityTyped.id.toLong())
                if (entityTyped.image == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.image
                )
                if (entityTyped.name == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.name
                )
                val tmpIsAddedToFavourites_5: Int? = when (val _tmp = entityTyped.isAddedToFavourites) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsAddedToFavourites_5 == null) statement.bindNull(4) else statement.bindLong(
                    4,
                    tmpIsAddedToFavourites_5.toLong()
                )
                val tmpCanChat_5: Int? = when (val _tmp = entityTyped.canChat) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanChat_5 == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpCanChat_5.toLong()
                )
                if (entityTyped.title == null) statement.bindNull(6) else statement.bindText(
                    6,
                    entityTyped.title
                )
                if (entityTyped.recommendationScore == null) statement.bindNull(7) else statement.bindDouble(
                    7,
                    entityTyped.recommendationScore
                )
                val tmpIsMatched_1: Int? = when (val _tmp = entityTyped.isMatched) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsMatched_1 == null) statement.bindNull(8) else statement.bindLong(
                    8,
                    tmpIsMatched_1.toLong()
                )
                val tmpCanMeet_1: Int? = when (val _tmp = entityTyped.canMeet) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanMeet_1 == null) statement.bindNull(9) else statement.bindLong(
                    9,
                    tmpCanMeet_1.toLong()
                )
                // A null filterOptionId is bound as NULL, as in indices 9, 11 and 12.
                if (entityTyped.filterOptionId == null) statement.bindNull(10) else statement.bindLong(10, entityTyped.filterOptionId.toLong())
                // companyName takes position 11 here, the final column of the favorites statement,
                // while index 9 binds it at position 8.
                if (entityTyped.companyName == null) statement.bindNull(11) else statement.bindText(
                    11,
                    entityTyped.companyName
                )
            }

            // Recommended directory users fill thirteen positions. filterOptionId comes right
            // after the score at 8, then email, companyName and ticketPass as nullable texts, and
            // the two flags close at 12 and 13.
            11 -> {
                val entityTyped = entity as RecommendedDirectoryTechneUserDBEntity
                statement.bindLong(1, entityTyped.id.toLong())
                if (entityTyped.image == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.image
                )
                if (entityTyped.name == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.name
                )
                val tmpIsAddedToFavourites_6: Int? = when (val _tmp = entityTyped.isAddedToFavourites) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsAddedToFavourites_6 == null) statement.bindNull(4) else statement.bindLong(
                    4,
                    tmpIsAddedToFavourites_6.toLong()
                )
                val tmpCanChat_6: Int? = when (val _tmp = entityTyped.canChat) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanChat_6 == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpCanChat_6.toLong()
                )
                if (entityTyped.title == null) statement.bindNull(6) else statement.bindText(
                    6,
                    entityTyped.title
                )
                if (entityTyped.recommendationScore == null) statement.bindNull(7) else statement.bindDouble(
                    7,
                    entityTyped.recommendationScore
                )
                if (entityTyped.filterOptionId == null) statement.bindNull(8) else statement.bindLong(
                    8,
                    entityTyped.filterOptionId.toLong()
                )
                if (entityTyped.email == null) statement.bindNull(9) else statement.bindText(
                    9,
                    entityTyped.email
                )
                if (entityTyped.companyName == null) statement.bindNull(10) else statement.bindText(
                    10,
                    entityTyped.companyName
                )
                // ticketPass is bound as text, or as NULL when missing. It sits between
                // companyName and isMatched to match the query's column order.
                if (entityTyped.ticketPass == null) statement.bindNull(11) else statement.bindText(
                    11,
                    entityTyped.ticketPass
                )
                val tmpIsMatched_2: Int? = when (val _tmp = entityTyped.isMatched) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsMatched_2 == null) statement.bindNull(12) else statement.bindLong(
                    12,
                    tmpIsMatched_2.toLong()
                )
                val tmpCanMeet_2: Int? = when (val _tmp = entityTyped.canMeet) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanMeet_2 == null) statement.bindNull(13) else statement.bindLong(
                    13,
                    tmpCanMeet_2.toLong()
                )
            }

            // This binds exactly like index 11, position for position, for the matchmaking entity
            // type. The two branches must change together if the shared column list changes.
            12 -> {
                val entityTyped = entity as MatchmakingTechneUserDBEntity
                statement.bindLong(1, entityTyped.id.toLong())
                if (entityTyped.image == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.image
                )
                if (entityTyped.name == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.name
                )
                val tmpIsAddedToFavourites_7: Int? = when (val _tmp = entityTyped.isAddedToFavourites) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsAddedToFavourites_7 == null) statement.bindNull(4) else statement.bindLong(
                    4,
                    tmpIsAddedToFavourites_7.toLong()
                )
                val tmpCanChat_7: Int? = when (val _tmp = entityTyped.canChat) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanChat_7 == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpCanChat_7.toLong()
                )
                if (entityTyped.title == null) statement.bindNull(6) else statement.bindText(
                    6,
                    entityTyped.title
                )
                if (entityTyped.recommendationScore == null) statement.bindNull(7) else statement.bindDouble(
                    7,
                    entityTyped.recommendationScore
                )
                if (entityTyped.filterOptionId == null) statement.bindNull(8) else statement.bindLong(
                    8,
                    entityTyped.filterOptionId.toLong()
                )
                if (entityTyped.email == null) statement.bindNull(9) else statement.bindText(
                    9,
                    entityTyped.email
                )
                if (entityTyped.companyName == null) statement.bindNull(10) else statement.bindText(
                    10,
                    entityTyped.companyName
                )
                if (entityTyped.ticketPass == null) statement.bindNull(11) else statement.bindText(
                    11,
                    entityTyped.ticketPass
                )
                val tmpIsMatched_3: Int? = when (val _tmp = entityTyped.isMatched) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsMatched_3 == null) statement.bindNull(12) else statement.bindLong(
                    12,
                    tmpIsMatched_3.toLong()
                )
                val tmpCanMeet_3: Int? = when (val _tmp = entityTyped.canMeet) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanMeet_3 == null) statement.bindNull(13) else statement.bindLong(
                    13,
                    tmpCanMeet_3.toLong()
                )
            }

            // This branch casts to RemoteSettingsData and binds eight values in order: code as a
            // number, three nullable texts, two flags as 1/0/NULL, score as a double, and
            // description as text. Each value goes to the next position of the index-13 statement.
            13 -> {
                val entityTyped = entity as RemoteSettingsData
                statement.bindLong(1, entityTyped.code.toLong())
                if (entityTyped.name == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.name
                )
                if (entityTyped.pin == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.pin
                )
                if (entityTyped.place == null) statement.bindNull(4) else statement.bindText(
                    4,
                    entityTyped.place
                )
                // isAllDay and isAttending map the same way as the other flags: true to 1, false
                // to 0, null to NULL.
                val tmpFlagA: Int? = when (val _tmp = entityTyped.isAllDay) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpFlagA == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpFlagA.toLong()
                )
                val tmpFlagB: Int? = when (val _tmp = entityTyped.isAttending) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpFlagB == null) statement.bindNull(6) else statement.bindLong(
                    6,
                    tmpFlagB.toLong()
                )
                // score uses bindDouble, like recommendationScore in the other branches, so it is
                // stored as a floating-point value or NULL.
                if (entityTyped.score == null) statement.bindNull(7) else statement.bindDouble(
                    7,
                    entityTyped.score
                )
                if (entityTyped.description == null) statement.bindNull(8) else statement.bindText(
                    8,
                    entityTyped.description
                )
            }

            // This is the same eight-value binding as index 13, but for RemoteSettingsRecord and
            // the index-14 statement. A RemoteSettingsData passed to an index-14 adapter fails the
            // cast.
            14 -> {
                val entityTyped = entity as RemoteSettingsRecord
                statement.bindLong(1, entityTyped.code.toLong())
                if (entityTyped.name == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.name
                )
                if (entityTyped.pin == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.pin
                )
                if (entityTyped.place == null) statement.bindNull(4) else statement.bindText(
                    4,
                    entityTyped.place
                )
                val tmpFlagA_1: Int? = when (val _tmp = entityTyped.isAllDay) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpFlagA_1 == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpFlagA_1.toLong()
                )
                val tmpFlagB_1: Int? = when (val _tmp = entityTyped.isAttending) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpFlagB_1 == null) statement.bindNull(6) else statement.bindLong(
                    6,
                    tmpFlagB_1.toLong()
                )
                if (entityTyped.score == null) statement.bindNull(7) else statement.bindDouble(
                    7,
                    entityTyped.score
                )
                if (entityTyped.description == null) statement.bindNull(8) else statement.bindText(
                    8,
                    entityTyped.description
                )
            }

            // Matched users fill eight positions with no score column. isMatched and canMeet move
            // up to 7 and 8, right after the title.
            15 -> {
                val entityTyped = entity as MatchedUserDBEntity
                statement.bindLong(1, entityTyped.id.toLong())
                if (entityTyped.image == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.image
                )
                if (entityTyped.name == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.name
                )
                val tmpIsAddedToFavourites_8: Int? = when (val _tmp = entityTyped.isAddedToFavourites) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsAddedToFavourites_8 == null) statement.bindNull(4) else statement.bindLong(
                    4,
                    tmpIsAddedToFavourites_8.toLong()
                )
                val tmpCanChat_8: Int? = when (val _tmp = entityTyped.canChat) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanChat_8 == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpCanChat_8.toLong()
                )
                if (entityTyped.title == null) statement.bindNull(6) else statement.bindText(
                    6,
                    entityTyped.title
                )
                // Here isMatched is parameter 7. In indices 9, 10, 11 and 12 it is 9, 8, 12 and 12
                // respectively, so its position always comes from that index's own query.
                val tmpIsMatched_4: Int? = when (val _tmp = entityTyped.isMatched) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsMatched_4 == null) statement.bindNull(7) else statement.bindLong(
                    7,
                    tmpIsMatched_4.toLong()
                )
                val tmpCanMeet_4: Int? = when (val _tmp = entityTyped.canMeet) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpCanMeet_4 == null) statement.bindNull(8) else statement.bindLong(
                    8,
                    tmpCanMeet_4.toLong()
                )
            }

            // Filter options bind id and filterId without null checks, then two nullable texts and
            // the isInvestor flag. With INSERT OR IGNORE, these values only take effect when no
            // row with a clashing key already exists.
            16 -> {
                val entityTyped = entity as FilterOptionEntity
                statement.bindLong(1, entityTyped.id.toLong())
                // filterId is always bound as a number, so every filter option row gets a non-NULL
                // filterId.
                statement.bindLong(2, entityTyped.filterId.toLong())
                if (entityTyped.title == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.title
                )
                if (entityTyped.filterType == null) statement.bindNull(4) else statement.bindText(
                    4,
                    entityTyped.filterType
                )
                // isInvestor follows the shared flag mapping. For example, an investor option with
                // true is stored as 1, and a missing value is stored as NULL.
                val tmpIsInvestor: Int? = when (val _tmp = entityTyped.isInvestor) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsInvestor == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpIsInvestor.toLong()
                )
            }

            // Sponsors bind the same five nullable fields in the same order as partners at index
            // 3, cast to SponsorDBEntity.
            17 -> {
                val entityTyped = entity as SponsorDBEntity
                if (entityTyped.id == null) statement.bindNull(1) else statement.bindLong(
                    1,
                    entityTyped.id.toLong()
                )
                if (entityTyped.image == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.image
                )
                if (entityTyped.title == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.title
                )
                if (entityTyped.website == null) statement.bindNull(4) else statement.bindText(
                    4,
                    entityTyped.website
                )
                if (entityTyped.rank == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    entityTyped.rank.toLong()
                )
            }

            // Recommended sessions bind ten values: a nullable id, name and start, two flags, two
            // texts, the speaker-image list as ItemList text, the hasEnded flag and the url.
            18 -> {
                val entityTyped = entity as AgendaSession
                if (entityTyped.id == null) statement.bindNull(1) else statement.bindLong(
                    1,
                    entityTyped.id.toLong()
                )
                if (entityTyped.name == null) statement.bindNull(2) else statement.bindText(
                    2,
                    entityTyped.name
                )
                if (entityTyped.eventStart == null) statement.bindNull(3) else statement.bindText(
                    3,
                    entityTyped.eventStart
                )
                val tmpIsInMyAgenda: Int? = when (val _tmp = entityTyped.isInMyAgenda) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsInMyAgenda == null) statement.bindNull(4) else statement.bindLong(
                    4,
                    tmpIsInMyAgenda.toLong()
                )
                val tmpIsRestricted: Int? = when (val _tmp = entityTyped.isRestricted) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpIsRestricted == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    tmpIsRestricted.toLong()
                )
                if (entityTyped.eventType == null) statement.bindNull(6) else statement.bindText(
                    6,
                    entityTyped.eventType
                )
                if (entityTyped.venue == null) statement.bindNull(7) else statement.bindText(
                    7,
                    entityTyped.venue
                )
                // This uses the same conversion as profilePictures in index 4: a non-null list is
                // stored as ItemList text, including an empty list, and a null list is stored as
                // NULL.
                val _tmpSpeakersImages: String? = if (entityTyped.speakersImages != null) {
                    val _stringListAdapter = ItemList<String>()
                    _stringListAdapter.items = entityTyped.speakersImages
                    _stringListAdapter.toString()
                } else {
                    null
                }
                if (_tmpSpeakersImages == null) statement.bindNull(8) else statement.bindText(
                    8,
                    _tmpSpeakersImages
                )
                val tmpHasEnded_1: Int? = when (val _tmp = entityTyped.hasEnded) {
                    null -> null
                    true -> 1
                    else -> 0
                }
                if (tmpHasEnded_1 == null) statement.bindNull(9) else statement.bindLong(
                    9,
                    tmpHasEnded_1.toLong()
                )
                if (entityTyped.url == null) statement.bindNull(10) else statement.bindText(
                    10,
                    entityTyped.url
                )
            }

            // Index 19 is handled in a separate method. It binds the same first ten positions as
            // index 18 and then seven more.
            19 -> bindSessionsTable(statement, entity)
            else -> {
                // The fallback branch runs for every index outside 0 to 19, so an adapter built
                // with such an index expects EventDayEntity objects. Any other entity type fails
                // the cast here.
                val entityTyped = entity as EventDayEntity
                if (entityTyped.id == null) statement.bindNull(1) else statement.bindLong(
                    1,
                    entityTyped.id.toLong()
                )
                // name and date are bound with bindText without null checks, unlike the nullable
                // id in parameter 1.
                statement.bindText(2, entityTyped.name)
                statement.bindText(3, entityTyped.date)
            }
        }
    }


    /**
     * Binds one session row into all seventeen positions of the sessions_table statement.
     * Positions 1 to 10 match the recommended-session binding of index 18, and positions 11 to 17
     * add time, date, venueId, trackId, eventSubtypeId and the two session-hour bounds.
     */
    private fun bindSessionsTable(statement: SQLiteStatement, entity: Any) {
        val tmp = entity as SessionEntity
        if (tmp.id == null) statement.bindNull(1) else statement.bindLong(
            1,
            tmp.id.toLong()
        )
        if (tmp.name == null) statement.bindNull(2) else statement.bindText(
            2,
            tmp.name
        )
        if (tmp.eventStart == null) statement.bindNull(3) else statement.bindText(
            3,
            tmp.eventStart
        )
        // The flags use the shared mapping. For example, isInMyAgenda = false binds 0, so a
        // session the user has not added is stored as 0, not as NULL.
        val tmpIsInMyAgenda: Int? = when (val _tmp = tmp.isInMyAgenda) {
            null -> null
            true -> 1
            else -> 0
        }
        if (tmpIsInMyAgenda == null) statement.bindNull(4) else statement.bindLong(
            4,
            tmpIsInMyAgenda.toLong()
        )
        val tmpIsRestricted: Int? = when (val _tmp = tmp.isRestricted) {
            null -> null
            true -> 1
            else -> 0
        }
        if (tmpIsRestricted == null) statement.bindNull(5) else statement.bindLong(
            5,
            tmpIsRestricted.toLong()
        )
        if (tmp.eventType == null) statement.bindNull(6) else statement.bindText(
            6,
            tmp.eventType
        )
        if (tmp.venue == null) statement.bindNull(7) else statement.bindText(
            7,
            tmp.venue
        )
        // The let builds the list text only when speakersImages is non-null. Otherwise
        // tempSpeakersImages stays null and position 8 gets NULL, which gives the same result as
        // the if/else form in branch 18.
        val tempSpeakersImages = tmp.speakersImages?.let {
            val tv = ItemList<String>()
            tv.items = it
            tv.toString()
        }
        if (tempSpeakersImages == null) statement.bindNull(8) else statement.bindText(
            8,
            tempSpeakersImages
        )
        val tmpHasEnded: Int? = when (val _tmp = tmp.hasEnded) {
            null -> null
            true -> 1
            else -> 0
        }
        if (tmpHasEnded == null) statement.bindNull(9) else statement.bindLong(
            9,
            tmpHasEnded.toLong()
        )
        if (tmp.url == null) statement.bindNull(10) else statement.bindText(
            10,
            tmp.url
        )
        // time and date are bound as nullable text at 11 and 12, the first two columns that
        // sessions_table has and recommended_session_table lacks.
        if (tmp.time == null) statement.bindNull(11) else statement.bindText(
            11,
            tmp.time
        )
        if (tmp.date == null) statement.bindNull(12) else statement.bindText(
            12,
            tmp.date
        )
        // venueId, trackId and eventSubtypeId go in as integers or NULL. A session with no track
        // therefore gets NULL in trackId instead of 0.
        if (tmp.venueId == null) statement.bindNull(13) else statement.bindLong(
            13,
            tmp.venueId.toLong()
        )
        if (tmp.trackId == null) statement.bindNull(14) else statement.bindLong(
            14,
            tmp.trackId.toLong()
        )
        if (tmp.eventSubtypeId == null) statement.bindNull(15) else statement.bindLong(
            15,
            tmp.eventSubtypeId.toLong()
        )
        // The hour bounds close the statement at 16 and 17. This is the same pair that agenda rows
        // bind at 13 and 14 in index 4.
        if (tmp.sessionHourMin == null) statement.bindNull(16) else statement.bindLong(
            16,
            tmp.sessionHourMin.toLong()
        )
        if (tmp.sessionHoursMax == null) statement.bindNull(17) else statement.bindLong(
            17,
            tmp.sessionHoursMax.toLong()
        )
    }
}
