package app.directory.local

import app.lambdas.SlotTypeHolder
import com.selderia.techne_summit.database.TechneDataBase

/**
 * The member lists stored locally, through the app database's DAOs.
 */
class DirectoryLocalDataSource(val database: TechneDataBase) {

    /** matchmaking_techne_users. */
    val matchmakingUsersDao: SlotTypeHolder get() = database.matchmakingDao()
}
