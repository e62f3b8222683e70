/*
 * Inserts items on the SQLiteConnection given to invoke through one DAO insert adapter chosen by
 * mode: 0 picks the third, 1 the second, any other value the first, then returns Unit.
 */
package app.db.adapters

import androidx.sqlite.SQLiteConnection

class InsertLambda(val dao: SessionDaoImpl,
                   val items: ArrayList<Any>, val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val connection = value as SQLiteConnection
        when (mode) {
            0 -> {
                dao.thirdInsertAdapter.insert(connection, items)
            }
            1 -> {
                dao.secondInsertAdapter.insert(connection, items)
            }
            else -> {
                dao.firstInsertAdapter.insert(connection, items)
            }
        }
        return Unit
    }
}
