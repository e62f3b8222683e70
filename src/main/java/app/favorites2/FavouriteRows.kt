package app.favorites2

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.directory.model.FavoritesDirectoryTechneUserDBEntity
import app.exhibitor.ListItem
import app.exhibitor.model.FavoritesExhibitorDBEntity
import app.lambdas.RequestMeetingScreenModel
import app.ui.actions.CompositeActionHandler
import app.schedule.MeetingRecord
import app.sync.SyncCoordinator
import app.tutorial.model.UserModel
import app.ui2.DataModelMappers
import com.selderia.techne_summit.database.dao.FavoriteDao
import com.selderia.techne_summit.database.dao.SpeakerDao
import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDataModel
import com.selderia.techne_summit.modules.user.data.model.UserDataModel
import settings2.RemoteSettingsRecord

/** A store of favourite rows: its DAO and the database its writes run on. */
class FavouriteStore<D>(val dao: D, val db: RoomDatabase)

/** The favourite rows of a store, on a connection of its database. */
class FavouriteRows<D>(val dao: D, val connection: SQLiteConnection)

/** The stored favourite exhibitors (favorites_bravano). */
val SyncCoordinator.config: FavoriteDao
    get() = agenda

/** The stored favourite session speakers (favorites_techne_speakers_table). */
val SyncCoordinator.storage: SpeakerDao
    get() = preferences

/** The stored favourite users (favorites_networks_techne_users). */
val SyncCoordinator.cache: RequestMeetingScreenModel
    get() = users

val FavoriteDao.repository: FavouriteStore<FavoriteDao>
    get() = FavouriteStore(this, db)

val SpeakerDao.repository: FavouriteStore<SpeakerDao>
    get() = FavouriteStore(this, db)

val RequestMeetingScreenModel.repository: FavouriteStore<RequestMeetingScreenModel>
    get() = FavouriteStore(this, runQuery)

fun FavouriteRows<FavoriteDao>.insertBravano(rows: List<FavoritesExhibitorDBEntity>) =
    dao.exhibitorAdapter.insert(connection, rows)

fun FavouriteRows<SpeakerDao>.insertSpeakers(rows: List<RemoteSettingsRecord>) =
    dao.favoritesAdapter.insert(connection, rows)

/** Empties favorites_techne_speakers_table (CompositeActionHandler case 0). */
fun FavouriteRows<SpeakerDao>.clearSpeakers() = CompositeActionHandler(0)(connection)

fun FavouriteRows<RequestMeetingScreenModel>.insertUsers(rows: List<FavoritesDirectoryTechneUserDBEntity>) =
    dao.secondaryType.insert(connection, rows)

/** The favourite rows the sync repository stores for toggled items. */
object FavouritesSection {
    /** A favourite exhibitor's row (favorites_bravano). */
    fun toListItem(exhibitor: ListItem): FavoritesExhibitorDBEntity = FavoritesExhibitorDBEntity(
        exhibitor.uniqueId, exhibitor.subtitle, exhibitor.name, exhibitor.isEnabled(), exhibitor.isLocked(),
        exhibitor.summary, exhibitor.ratio, exhibitor.extra,
    )

    /** The same row, for an exhibitor of a fetched page (ExhibitorPageSync). */
    @JvmName("toFavouriteRow")
    fun ListItem.toListItem(): FavoritesExhibitorDBEntity = toListItem(this)
}

/**
 * A toggled session speaker in the speaker record's slots (see MeetingRecord): id, title, image as
 * subtitle, company as description, email, name, favourite as enabled, chat as filter, score.
 */
fun SpeakerDataModel?.toSpeaker(): MeetingRecord {
    val speaker = requireNotNull(this) { "the toggle's response carries no session speaker" }
    return MeetingRecord(
        speaker.id, speaker.title, speaker.image, speaker.companyName, null, speaker.interests, speaker.name,
        speaker.email, speaker.isAddedToFavourites, null, null, speaker.canChat, null, speaker.recommendationScore, 0,
    )
}

/** A favourite session speaker's row (favorites_techne_speakers_table). */
fun MeetingRecord.toSummary(): RemoteSettingsRecord =
    RemoteSettingsRecord(uniqueId, enabled, checked, score, name, subtitle, title, description)

/** A toggled user. */
fun UserDataModel?.toUser(): UserModel =
    DataModelMappers.toUser(requireNotNull(this) { "the toggle's response carries no user" })

/** Whether the user is among the signed-in user's favourites. */
val UserModel.isAvailable: Boolean?
    get() = isAddedToFavourites

/** A favourite user's row (favorites_networks_techne_users) under the people filter [filterOptionId]. */
fun UserModel.toUserSummary(filterOptionId: Int): FavoritesDirectoryTechneUserDBEntity = FavoritesDirectoryTechneUserDBEntity(
    id, image, name, isAddedToFavourites, canChat, jobTitle, recommendationScore, isMatched, canMeet, filterOptionId, companyName,
)
