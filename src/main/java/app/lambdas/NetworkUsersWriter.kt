/*
 * Inserts a batch of users through dao, using the insert of primaryType when kind is 0 and
 * tertiaryType otherwise. It runs as a function object on an SQLiteConnection and returns Unit
 * typed as Any.
 */
package app.lambdas

import androidx.sqlite.SQLiteConnection
import app.directory.model.DirectoryTechneUserDBEntity

class NetworkUsersWriter(
    private val dao: RequestMeetingScreenModel,
    private val users: ArrayList<DirectoryTechneUserDBEntity>,
    private val kind: Int,
) : (Any?) -> Any {

    override fun invoke(connection: Any?): Any {
        val _connection = connection as SQLiteConnection
        when (kind) {
            0 -> {
                dao.primaryType.insert(_connection, users)
            }
            else -> {
                dao.tertiaryType.insert(_connection, users)
            }
        }
        return Unit
    }
}
