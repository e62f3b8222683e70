/*
 * Supplies the concrete database behind TechneDataBase. Each accessor returns an object built on
 * first use from this database and reused afterwards. The same twenty-three table names appear, in
 * the same order, in clearAllTables and in createInvalidationTracker, so a table added to one list
 * must be added to the other for clearing and change notification to cover it. Opening the schema
 * is handed to TechneDatabaseOpenDelegate. No auto-migrations, auto-migration specs or type
 * converters are declared.
 */
package com.selderia.techne_summit.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.agenda.RecommendedSessionDao
import com.selderia.techne_summit.database.dao.EventDayDao
import com.selderia.techne_summit.database.dao.ExhibitorDao
import com.selderia.techne_summit.database.dao.FavoriteDao
import com.selderia.techne_summit.database.dao.InterestRequestsDao
import com.selderia.techne_summit.database.dao.SessionDao
import com.selderia.techne_summit.database.dao.SpeakerDao
import com.selderia.techne_summit.database.dao.VenueDao
import state.StateHolder
import app.lambdas.SlotTypeHolder
import app.database.schema.TechneDatabaseOpenDelegate
import app.meeting.state.MeetingScreenState
import app.agenda.local.Presenter
import app.meeting6.MeetingViewModelState
import app.lambdas.RequestMeetingScreenModel
import net.garrobex.RequestHolder
import kotlin.reflect.KClass

class TechneDataBase_Impl : TechneDataBase() {

    /**
     * lazy is synchronized by default, so concurrent first calls still share one DAO.
     */
    private val speakerDaoLazy = lazy { SpeakerDao(this) }
    /**
     * There is one lazy per abstract accessor in TechneDataBase, fifteen in all. Each is built at
     * most once per database instance, the first time its accessor method is called.
     */
    private val filterOptionsDaoLazy = lazy { RequestHolder(this) }
    private val exhibitorDaoLazy = lazy { ExhibitorDao(this) }
    private val networkDaoLazy = lazy { RequestMeetingScreenModel(this) }
    private val sessionDaoLazy = lazy { SessionDao(this) }
    private val venueDaoLazy = lazy { VenueDao(this) }
    private val partnerDaoLazy = lazy { MeetingScreenState(this) }
    private val eventDayDaoLazy = lazy { EventDayDao(this) }
    private val userAgendaDaoLazy = lazy { Presenter(this) }
    private val recommendationDaoLazy = lazy { RecommendedSessionDao(this) }
    private val interestRequestDaoLazy = lazy { InterestRequestsDao(this) }
    private val favoriteDaoLazy = lazy { FavoriteDao(this) }
    private val matchmakingDaoLazy = lazy { SlotTypeHolder(this) }
    private val sponsorDaoLazy = lazy { MeetingViewModelState(this) }
    private val matchedUsersDaoLazy = lazy { StateHolder(this) }

    // Lets the open delegate set up the invalidation tracker's modification log.
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    @Override
    override fun clearAllTables() {
        // The false flag tells Room that these tables have no foreign keys. Room therefore skips
        // switching foreign-key enforcement off and back on around the deletes, and rows are
        // deleted from every named table.
        super.performClear(false, "recommended_session_table", "sponsors_table", "techne_speakers_table",
            "filter_options_table", "investors_table", "sessions_table", "session_type_table", "session_track",
            "session_venues", "bravano", "networks_techne_users", "favorites_networks_techne_users",
            "favorites_bravano", "favorites_techne_speakers_table", "recommended_bravano",
            "recommended_networks_techne_users", "event_days_table", "partners_table", "interest_requests",
            "matched_techne_users", "user_agenda_table", "pending_meeting_requests", "matchmaking_techne_users")
    }

    @Override
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // Returning an empty list means Room applies no automatic schema migrations for this
        // database.
        return ArrayList<Migration>()
    }

    @Override
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // This set is empty, which matches the empty migration list: the builder does not have to
        // be given any AutoMigrationSpec class.
        val _autoMigrationSpecsSet = LinkedHashSet<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    @Override
    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow tables and no views, so both maps stay empty and each listed name is
        // tracked as a plain table. Observers of a listed table are notified after writes to it.
        val _shadowTablesMap = LinkedHashMap<String, String>()
        val _viewTables = LinkedHashMap<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "recommended_session_table","sponsors_table","techne_speakers_table","filter_options_table","investors_table","sessions_table","session_type_table","session_track","session_venues","bravano","networks_techne_users","favorites_networks_techne_users","favorites_bravano","favorites_techne_speakers_table","recommended_bravano","recommended_networks_techne_users","event_days_table","partners_table","interest_requests","matched_techne_users","user_agenda_table","pending_meeting_requests","matchmaking_techne_users")
    }

    @Override
    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        // Room uses the returned delegate when the database is opened, and the delegate is handed
        // this instance to work with.
        return TechneDatabaseOpenDelegate(this)
    }

    @Override
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Each accessor class is registered with an empty converter list. This declares that none
        // of them needs a TypeConverter instance supplied when the database is built.
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(SpeakerDao::class, emptyList())
        _typeConvertersMap.put(RecommendedSessionDao::class, emptyList())
        _typeConvertersMap.put(InterestRequestsDao::class, emptyList())
        _typeConvertersMap.put(FavoriteDao::class, emptyList())
        _typeConvertersMap.put(SlotTypeHolder::class, emptyList())
        _typeConvertersMap.put(MeetingViewModelState::class, emptyList())
        _typeConvertersMap.put(RequestHolder::class, emptyList())
        _typeConvertersMap.put(ExhibitorDao::class, emptyList())
        _typeConvertersMap.put(RequestMeetingScreenModel::class, emptyList())
        _typeConvertersMap.put(SessionDao::class, emptyList())
        _typeConvertersMap.put(VenueDao::class, emptyList())
        _typeConvertersMap.put(MeetingScreenState::class, emptyList())
        _typeConvertersMap.put(EventDayDao::class, emptyList())
        _typeConvertersMap.put(Presenter::class, emptyList())
        _typeConvertersMap.put(StateHolder::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * Each override returns its lazy's value, so repeated calls give back the same object for as
     * long as this database instance lives.
     */
    @Override
    public override fun filterOptionsDao(): RequestHolder = filterOptionsDaoLazy.value

    @Override
    public override fun sessionDao(): SessionDao = sessionDaoLazy.value

    @Override
    public override fun networkDao(): RequestMeetingScreenModel = networkDaoLazy.value

    @Override
    public override fun matchmakingDao(): SlotTypeHolder = matchmakingDaoLazy.value

    @Override
    public override fun partnerDao(): MeetingScreenState = partnerDaoLazy.value

    @Override
    public override fun sponsorDao(): MeetingViewModelState = sponsorDaoLazy.value

    @Override
    public override fun exhibitorDao(): ExhibitorDao = exhibitorDaoLazy.value

    @Override
    public override fun favoriteDao(): FavoriteDao = favoriteDaoLazy.value

    @Override
    public override fun interestRequestDao(): InterestRequestsDao = interestRequestDaoLazy.value

    @Override
    public override fun userAgendaDao(): Presenter = userAgendaDaoLazy.value

    @Override
    public override fun eventDayDao(): EventDayDao = eventDayDaoLazy.value

    @Override
    public override fun speakerDao(): SpeakerDao = speakerDaoLazy.value

    @Override
    public override fun venueDao(): VenueDao = venueDaoLazy.value

    @Override
    public override fun recommendationDao(): RecommendedSessionDao = recommendationDaoLazy.value

    /**
     * This is the last of the fifteen overrides. Like the others, it builds its StateHolder from
     * this database only once.
     */
    @Override
    public override fun matchedUsersDao(): StateHolder = matchedUsersDaoLazy.value
}
