package app.agenda.local

import androidx.sqlite.SQLiteConnection

/**
 * Inserts the captured user_agenda_table rows through the DAO's adapter on the given connection
 * (was LambdaDispatcher case 11).
 */
class UserAgendaInsert(
    val capture1: Any?,
    val capture2: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
            val presenter = this.capture1 as Presenter
            val list = this.capture2 as List<Any?>
            presenter.adapter.insert(p1 as SQLiteConnection, list)
            return Unit
    }
}
