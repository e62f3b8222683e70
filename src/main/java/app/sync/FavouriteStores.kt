package app.sync

import androidx.room.RoomDatabase
import app.data.dao.FavouriteUpdate
import app.lambdas.RequestMeetingScreenModel
import com.selderia.techne_summit.database.dao.FavoriteDao
import com.selderia.techne_summit.database.dao.SpeakerDao

/** The database the stored exhibitors' updates run on. */
val FavoriteDao.executor: RoomDatabase
    get() = db

/** The database the stored session speakers' updates run on. */
val SpeakerDao.executor: RoomDatabase
    get() = db

/** The database the stored users' updates run on. */
val RequestMeetingScreenModel.executor: RoomDatabase
    get() = runQuery

/**
 * Sets the stored favourite flag of item [agenda] of kind [type] (0 exhibitor, 1 user, 2 speaker,
 * see [app.data.dao.FavouriteUpdate]).
 */
fun FavouriteUpdate(agenda: Int, type: Int, favorite: Boolean) =
    FavouriteUpdate(recordId = agenda, kind = type, isFavourite = favorite)
