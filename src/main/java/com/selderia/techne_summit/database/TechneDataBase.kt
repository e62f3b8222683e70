package com.selderia.techne_summit.database

import androidx.room.RoomDatabase
import app.ui.actions.PreferenceStore
import state.StateHolder
import app.lambdas.SlotTypeHolder
import filteroptions.FilterOptionsDao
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

/**
 * Room database. Each getter exposes one DAO, and the concrete subclass supplies the instances.
 * Any table a DAO touches must also be listed in the subclass's clear and tracker lists.
 */
abstract class TechneDataBase : RoomDatabase() {
    abstract fun getSpeakerDao(): SuspendContinuation
    abstract fun getRecommendationDao(): Presenter
    abstract fun getInterestRequestDao(): MeetingScreenState
    abstract fun getFavoriteDao(): SlotTypeHolder
    abstract fun getMatchmakingDao(): FilterOptionsDatabase
    abstract fun getSponsorDao(): RequestHolder
    abstract fun getFilterOptionsDao(): FilterOptionsDao
    abstract fun getExhibitorDao(): StateHolder
    abstract fun getNetworkDao(): DaoHolder
    abstract fun getSessionDao(): RequestMeetingScreenModel
    abstract fun getVenueDao(): MeetingViewModelState
    abstract fun getPartnerDao(): InterestRequestsDao
    abstract fun getEventDayDao(): PreferenceStore
    abstract fun getUserAgendaDao(): UserAgendaDao

    companion object {
        // Shared database instance
        @Volatile
        private var instance: TechneDataBase? = null
    }
}
