/*
 * Starts a background job that copies the remote agenda into the local store and, without waiting
 * for it, returns an AgendaItemsFlow built over user_agenda_table with DaoQueryFunction(presenter,
 * 9).
 */
package agenda.sync

import agenda.model.UserAgendaItemDomainModel
import app.data.lambdas.DaoQueryFunction
import app.agenda.local.UserAgendaInsert
import app.ui.createTableFlow
import app.ui.runTransactionWithResult
import app.ui2.toUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

 suspend fun AgendaRepository.observeAgenda(scope: CoroutineScope): AgendaItemsFlow {
    // Fetch the remote agenda and store it in the local table in the background.
    scope.launch {

        val dataItems = remote.getUserAgendaItems()

        val domainItems = ArrayList<UserAgendaItemDomainModel>(dataItems.size)

        for (item in dataItems) {
            val model = UserAgendaItemDomainModel(
                item.itemId,
                item.eventSubtype,
                item.eventStart,
                item.hasEnded,
                item.hasStarted,
                item.name,
                item.profilePictures,
                item.title,
                item.venue,
                item.eventSubtypeId
            )
            domainItems.add(model)
        }

        val presenter = local.presenter

        // Runs DaoQueryFunction(8) in its own transaction, which finishes before the insert
        // transaction below starts.
        runTransactionWithResult(DaoQueryFunction(8), presenter.db, false, true)
        // Each domain item maps one-to-one through toUiModel, so the insert gets as many items as
        // the remote call returned.
        val uiItems = ArrayList<Any>(domainItems.size)
        for (item in domainItems) {
            uiItems.add(item.toUiModel())
        }

        runTransactionWithResult(UserAgendaInsert(presenter, uiItems), presenter.db, false, true)
    }
    // Runs as soon as launch returns, so the flow can exist before the fetch or insert has
    // finished.
    val presenter = local.presenter
    val tableFlow = createTableFlow(presenter.db, arrayOf("user_agenda_table"), DaoQueryFunction(presenter, 9))
    return AgendaItemsFlow(tableFlow)


}
