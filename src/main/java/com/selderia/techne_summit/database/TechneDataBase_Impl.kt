package com.selderia.techne_summit.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.ui.actions.PreferenceStore
import state.StateHolder
import app.lambdas.SlotTypeHolder
import filteroptions.FilterOptionsDao
import generated.DaoFactory
import app.database.schema.TechneDatabaseOpenDelegate
import app.meeting.state.MeetingScreenState
import sync.FilterOptionsDatabase
import network.DaoHolder
import partner.InterestRequestsDao
import app.agenda.local.Presenter
import app.meeting6.MeetingViewModelState
import app.lambdas.RequestMeetingScreenModel
import speaker.SuspendContinuation
import net.garrobex.RequestHolder
import useragenda.UserAgendaDao
import kotlin.reflect.KClass

/**
 * Concrete database. Each DAO is created on first use and then reused for the life of this object.
 */
class TechneDataBase_Impl : TechneDataBase() {

    /**
     * lazy is synchronized by default, so concurrent first calls still share one DAO. Each index
     * must produce the type that its getter casts to. A mismatch throws ClassCastException on that
     * getter's first call.
     */
    private val speakerDaoLazy = lazy(DaoFactory(this, index = 0))
    private val filterOptionsDaoLazy = lazy(DaoFactory(this, index = 1))
    private val exhibitorDaoLazy = lazy(DaoFactory(this, index = 2))
    private val networkDaoLazy = lazy(DaoFactory(this, index = 3))
    private val sessionDaoLazy = lazy(DaoFactory(this, index = 4))
    private val venueDaoLazy = lazy(DaoFactory(this, index = 5))
    private val partnerDaoLazy = lazy(DaoFactory(this, index = 6))
    private val eventDayDaoLazy = lazy(DaoFactory(this, index = 7))
    private val userAgendaDaoLazy = lazy(DaoFactory(this, index = 8))
    private val recommendationDaoLazy = lazy(DaoFactory(this, index = 9))
    private val interestRequestDaoLazy = lazy(DaoFactory(this, index = 10))
    private val favoriteDaoLazy = lazy(DaoFactory(this, index = 11))
    private val matchmakingDaoLazy = lazy(DaoFactory(this, index = 12))
    private val sponsorDaoLazy = lazy(DaoFactory(this, index = 13))

    @Override
    override fun clearAllTables() {
        // Only the tables named here have their rows removed. Keep this list identical to the one
        // in createInvalidationTracker, so a table added in one place is added in both.
        super.performClear(false, "recommended_session_table", "sponsors_table", "techne_speakers_table",
            "filter_options_table", "investors_table", "sessions_table", "session_type_table", "session_track",
            "session_venues", "bravano", "networks_techne_users", "favorites_networks_techne_users",
            "favorites_bravano", "favorites_techne_speakers_table", "recommended_bravano",
            "recommended_networks_techne_users", "event_days_table", "partners_table", "interest_requests",
            "matched_techne_users", "user_agenda_table", "pending_meeting_requests", "matchmaking_techne_users")
    }

    @Override
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No auto-migrations are declared, so this list stays empty.
        return ArrayList<Migration>()
    }

    @Override
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // No AutoMigrationSpec classes are required, so an empty set is returned.
        val _autoMigrationSpecsSet = LinkedHashSet<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    @Override
    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow tables or database views, so both maps stay empty.
        val _shadowTablesMap = LinkedHashMap<String, String>()
        val _viewTables = LinkedHashMap<String, Set<String>>()
        // Observers are notified only for changes to these tables. Writes to a table missing from
        // this list never trigger a refresh.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "recommended_session_table","sponsors_table","techne_speakers_table","filter_options_table","investors_table","sessions_table","session_type_table","session_track","session_venues","bravano","networks_techne_users","favorites_networks_techne_users","favorites_bravano","favorites_techne_speakers_table","recommended_bravano","recommended_networks_techne_users","event_days_table","partners_table","interest_requests","matched_techne_users","user_agenda_table","pending_meeting_requests","matchmaking_techne_users")
    }

    @Override
    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        // Opening the database is handed to this delegate.
        return TechneDatabaseOpenDelegate(this)
    }

    @Override
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Maps each DAO type to the type converters it needs. Every list is empty, so no DAO
        // requires converters.
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(SuspendContinuation::class, emptyList())
        _typeConvertersMap.put(Presenter::class, emptyList())
        _typeConvertersMap.put(MeetingScreenState::class, emptyList())
        _typeConvertersMap.put(SlotTypeHolder::class, emptyList())
        _typeConvertersMap.put(FilterOptionsDatabase::class, emptyList())
        _typeConvertersMap.put(RequestHolder::class, emptyList())
        _typeConvertersMap.put(FilterOptionsDao::class, emptyList())
        _typeConvertersMap.put(StateHolder::class, emptyList())
        _typeConvertersMap.put(DaoHolder::class, emptyList())
        _typeConvertersMap.put(RequestMeetingScreenModel::class, emptyList())
        _typeConvertersMap.put(MeetingViewModelState::class, emptyList())
        _typeConvertersMap.put(InterestRequestsDao::class, emptyList())
        _typeConvertersMap.put(PreferenceStore::class, emptyList())
        _typeConvertersMap.put(UserAgendaDao::class, emptyList())
        return _typeConvertersMap
    }

    @Override
    public override fun getFilterOptionsDao(): FilterOptionsDao = filterOptionsDaoLazy.value as FilterOptionsDao

    @Override
    public override fun getSessionDao(): RequestMeetingScreenModel = sessionDaoLazy.value as RequestMeetingScreenModel

    @Override
    public override fun getNetworkDao(): DaoHolder = networkDaoLazy.value as DaoHolder

    @Override
    public override fun getMatchmakingDao(): FilterOptionsDatabase = matchmakingDaoLazy.value as FilterOptionsDatabase

    @Override
    public override fun getPartnerDao(): InterestRequestsDao = partnerDaoLazy.value as InterestRequestsDao

    @Override
    public override fun getSponsorDao(): RequestHolder = sponsorDaoLazy.value as RequestHolder

    @Override
    public override fun getExhibitorDao(): StateHolder = exhibitorDaoLazy.value as StateHolder

    @Override
    public override fun getFavoriteDao(): SlotTypeHolder = favoriteDaoLazy.value as SlotTypeHolder

    @Override
    public override fun getInterestRequestDao(): MeetingScreenState = interestRequestDaoLazy.value as MeetingScreenState

    @Override
    public override fun getUserAgendaDao(): UserAgendaDao = userAgendaDaoLazy.value as UserAgendaDao

    @Override
    public override fun getEventDayDao(): PreferenceStore = eventDayDaoLazy.value as PreferenceStore

    @Override
    public override fun getSpeakerDao(): SuspendContinuation = speakerDaoLazy.value as SuspendContinuation

    @Override
    public override fun getVenueDao(): MeetingViewModelState = venueDaoLazy.value as MeetingViewModelState

    @Override
    public override fun getRecommendationDao(): Presenter = recommendationDaoLazy.value as Presenter
}
