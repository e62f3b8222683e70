package app.favorites2

import androidx.sqlite.SQLiteConnection as DbConnection
import app.data.dao.AppEnvironment

/** Inserts a page of favourite bravano rows (favorites_bravano) on a connection (was LambdaDispatcher case 18). */
class FavoriteBravanoWriter(
    val capture1: Any?,
    val capture2: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
            val appEnvironment = this.capture1 as AppEnvironment
            val error = this.capture2 as List<Any?>
            val e = p1 as DbConnection
            appEnvironment.exhibitorAdapter.insert(e, error)
            return Unit
    }
}
