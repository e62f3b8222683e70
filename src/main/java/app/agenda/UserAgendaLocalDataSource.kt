package app.agenda

import app.agenda.local.Presenter
import app.ui.runTransactionWithResult

/**
 * The user's agenda as stored locally (user_agenda_table), through its DAO. Sessions and meetings
 * share the table, keyed by itemId.
 */
class UserAgendaLocalDataSource(val userAgendaDao: Presenter) {

    /** The DAO under the name the agenda sync reads it by. */
    val presenter: Presenter get() = userAgendaDao

    /** Deletes the agenda rows of item [id]; an id with no row changes nothing. */
    suspend fun removeFromAgenda(id: Int) {
        runTransactionWithResult({ connection ->
            val statement = connection.prepare("DELETE  FROM user_agenda_table WHERE itemId = ?")
            try {
                statement.bindLong(1, id.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }, userAgendaDao.db, false, true)
    }

    /** Same as [removeFromAgenda], under the name the session toggle calls. */
    suspend fun removeItem(itemId: Int) = removeFromAgenda(itemId)
}
