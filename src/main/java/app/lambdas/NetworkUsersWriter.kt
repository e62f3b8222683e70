package app.lambdas

import C3.a_2
import Ij.l
import app.directory.model.DirectoryTechneUserDBEntity
import wj.B_2

/**
 * Writes users with dao.primaryType when kind is 0, otherwise with dao.tertiaryType, the same
 * 0-versus-other split as NetworkUsersQuery.
 */
class NetworkUsersWriter(
    private val dao: RequestMeetingScreenModel,
    private val users: ArrayList<DirectoryTechneUserDBEntity>,
    private val kind: Int,
) : l {

    override fun invoke(connection: Any?): Any {
        val _connection = connection as a_2
        when (kind) {
            0 -> {
                dao.primaryType.e(_connection, users)
            }
            else -> {
                dao.tertiaryType.e(_connection, users)
            }
        }
        return B_2.a
    }
}
