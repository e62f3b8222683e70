package com.selderia.techne_summit

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.coroutines2.PartnerListFetcher
import app.partners.PartnersApi
import app.sponsors.SponsorsLocalSource
import app.sponsors.SponsorsRepository
import app.sponsors.sponsorsObserver
import app.sponsors.sponsorsSyncJob
import com.selderia.techne_summit.database.TechneDataBase
import com.selderia.techne_summit.modules.partners.data.model.PartnerDataModel
import com.selderia.techne_summit.modules.partners.data.retrofit.response.PartnersListResponse
import com.selderia.techne_summit.modules.sponsors.data.model.SponsorDataModel
import com.selderia.techne_summit.modules.sponsors.data.retrofit.response.SponsorsListResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import partners.data.PartnersRepository
import sponsors.SponsorRepository
import sponsorsapi.SponsorsApi
import java.io.IOException

/** The rules the home's partners and sponsors sections rest on: what is stored, in which order, and what a failed fetch does. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class HomeSectionsTest {
    private val db get() = TechneDataBase.getInstance(ApplicationProvider.getApplicationContext())

    /** The server's lists as the app's Retrofit interfaces give them; a failing one throws as an unreachable server does. */
    private class Remote(var sponsors: List<SponsorDataModel>, var partners: List<PartnerDataModel>, var fail: Boolean = false) : SponsorsApi, PartnersApi {
        override suspend fun fetchSponsors(page: Int) = if (fail) throw IOException("offline") else SponsorsListResponse(sponsors)
        override suspend fun getPartners(page: Int) = if (fail) throw IOException("offline") else PartnersListResponse(partners)
    }

    /** The sync stores the server's sponsors (a missing rank as 0) and the table reads highest rank first; a failed fetch keeps what is stored. */
    @Before
    fun clearTables() = clearAppDatabase()

    @Test
    fun sponsorsAreStoredAndReadByRankAndAFailedFetchKeepsThem() = runBlocking {
        val remote = Remote(listOf(SponsorDataModel(901, null, "Low", null, null), SponsorDataModel(902, null, "High", "https://h.example.com", 9),
            SponsorDataModel(903, null, "Mid", null, 4)), emptyList())
        val repository = SponsorsRepository(SponsorRepository(remote), SponsorsLocalSource(db.sponsorDao()))
        sponsorsSyncJob(repository)
        val flow = sponsorsObserver(this, repository)
        val stored = flow.first().filter { it.id in 901..903 }
        assertEquals(listOf("High", "Mid", "Low"), stored.map { it.title })
        assertEquals(listOf(9, 4, 0), stored.map { it.rank })
        remote.fail = true
        assertTrue(runCatching { sponsorsSyncJob(repository) }.isFailure)
        assertEquals(listOf("High", "Mid", "Low"), flow.first().filter { it.id in 901..903 }.map { it.title })
    }

    /** Partners come back from the partners table highest rank first once the refresh has saved them; a failed refresh keeps them. */
    @Test
    fun partnersAreReadByRankAfterTheRefreshAndAFailedRefreshKeepsThem() = runBlocking {
        val remote = Remote(emptyList(), listOf(PartnerDataModel(801, null, "Small", null, 1), PartnerDataModel(802, null, "Big", null, 7),
            PartnerDataModel(803, null, "Unranked", null, null)))
        val repository = PartnersRepository(PartnerListFetcher(remote), db.partnerDao())
        val partners = repository.observePartners().first().filter { it.id in 801..803 }
        assertEquals(listOf("Big", "Small", "Unranked"), partners.map { it.title })
        remote.fail = true
        assertEquals(listOf("Big", "Small", "Unranked"), repository.observePartners().first().filter { it.id in 801..803 }.map { it.title })
    }
}
