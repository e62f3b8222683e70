/*
 * Declares the app's Room database: one abstract accessor per group of tables, plus a process-wide
 * instance opened through Room's builder under the file name techne_database. Callers get the
 * instance with getInstance(context) and then call an accessor on it. Room's builder locates the
 * concrete subclass TechneDataBase_Impl by name. That subclass supplies the accessor objects and
 * the table list that refreshDatabase empties.
 */
package com.selderia.techne_summit.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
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
import app.meeting.state.MeetingScreenState
import app.agenda.local.Presenter
import app.meeting6.MeetingViewModelState
import app.lambdas.RequestMeetingScreenModel
import net.garrobex.RequestHolder

/**
 * TechneDataBase_Impl implements each abstract accessor below with an object that is created
 * lazily from this database and then reused.
 */
abstract class TechneDataBase : RoomDatabase() {
    abstract fun speakerDao(): SpeakerDao
    abstract fun recommendationDao(): RecommendedSessionDao
    abstract fun interestRequestDao(): InterestRequestsDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun matchmakingDao(): SlotTypeHolder
    abstract fun sponsorDao(): MeetingViewModelState
    abstract fun filterOptionsDao(): RequestHolder
    abstract fun exhibitorDao(): ExhibitorDao
    abstract fun networkDao(): RequestMeetingScreenModel
    abstract fun sessionDao(): SessionDao
    abstract fun venueDao(): VenueDao
    abstract fun partnerDao(): MeetingScreenState
    abstract fun eventDayDao(): EventDayDao
    abstract fun userAgendaDao(): Presenter
    abstract fun matchedUsersDao(): StateHolder

    // Empties every table listed in clearAllTables; blocking, so callers leave the main thread.
    fun refreshDatabase() = clearAllTables()

    companion object {
        // Shared database instance
        @Volatile
        private var instance: TechneDataBase? = null

        // Opened once per process; later calls return the same instance.
        fun getInstance(context: Context): TechneDataBase =
            instance ?: synchronized(this) {
                // This is double-checked locking. The outer read skips the lock once the instance
                // is set. The inner recheck stops two threads that both saw null from each
                // building a database, and @Volatile makes the write visible to the outer read.
                // The application context is used so the shared instance never holds on to an
                // Activity.
                instance ?: Room.databaseBuilder(context.applicationContext, TechneDataBase::class.java, "techne_database")
                    .build().also { instance = it }
            }
    }
}
