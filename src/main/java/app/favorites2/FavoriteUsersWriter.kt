package app.favorites2

import androidx.sqlite.SQLiteConnection as DbConnection
import app.lambdas.RequestMeetingScreenModel

/**
 * Inserts a page of favourite users (favorites_networks_techne_users) on a connection (was
 * LambdaDispatcher case 29, its else branch).
 */
class FavoriteUsersWriter(
    val capture1: Any?,
    val capture2: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
            val meetingViewModel = this.capture1 as RequestMeetingScreenModel
            val message = this.capture2 as List<Any?>
            val source = p1 as DbConnection
            // Binds the captured list of values to the given connection, in the same way as kinds
            // 9, 11, 18 and 20.
            meetingViewModel.secondaryType.insert(source, message)
            return Unit
    }
}
