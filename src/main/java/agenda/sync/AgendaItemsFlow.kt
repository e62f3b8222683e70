package agenda.sync

import app.agenda.model.AgendaRow
import app.ui2.toEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each list of user_agenda_table rows of upstream as the user's agenda items (was SelectorFlow
 * kind 4, which collects through SelectorCollector mode 10; that collector is not in the repository,
 * so the rows are read back here with AgendaRow.toEntity, the mapping that undoes toUiModel).
 */
class AgendaItemsFlow(val upstream: Flow<Any?>) : Flow<List<Any?>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        upstream.collect { value -> collector.emit((value as List<AgendaRow>).map { it.toEntity() }) }
    }
}
