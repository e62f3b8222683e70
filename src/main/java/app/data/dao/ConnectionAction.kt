package app.data.dao

import androidx.sqlite.SQLiteConnection
import com.selderia.techne_summit.database.dao.ExhibitorDao as DaoHolder

// Writes the given items on the connection with one of the holder's two adapters, chosen by kind.
class ConnectionAction(
    val target: DaoHolder,
    val items: ArrayList<Any?>,
    val kind: Int,
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(_connection: SQLiteConnection): Any? {
        when (kind) {
            // Kind 0 uses the primary adapter; every other value, including negatives, uses the
            // secondary one.
            0 -> target.recommendedAdapter.insert(_connection, items)
            else -> target.adapter.insert(_connection, items)
        }
        return Unit
    }
}
