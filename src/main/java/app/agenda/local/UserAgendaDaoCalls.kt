package app.agenda.local

import app.ui.runTransactionWithResult

/** Inserts (or replaces, by itemId) the given user_agenda_table rows. */
suspend fun Presenter.insertAll(items: List<Any>) {
    runTransactionWithResult({ connection -> adapter.insert(connection, items) }, db, false, true)
}
