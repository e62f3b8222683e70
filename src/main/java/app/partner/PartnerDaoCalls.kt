/*
 * Writes and reads partners_table through a MeetingScreenState's helper and state. savePartners
 * hands the list to the helper's insert inside runTransactionWithResult. observePartners wraps a
 * ranked SELECT in a table-watching Flow that reruns the query when partners_table changes.
 */
package app.partner

import androidx.room.util.getColumnIndexOrThrow
import app.meeting.state.MeetingScreenState
import app.ui.createTableFlow
import app.ui.runTransactionWithResult
import kotlinx.coroutines.flow.Flow

/** Inserts (or replaces, by id) the given partners_table rows. */
suspend fun MeetingScreenState.savePartners(partners: List<PartnerDBEntity>) {
    runTransactionWithResult({ connection -> helper.insert(connection, partners) }, state, false, true)
}

/** Every stored partner, highest rank first, again whenever partners_table changes. */
fun MeetingScreenState.observePartners(): Flow<List<PartnerDBEntity>> =
    createTableFlow(state, arrayOf("partners_table")) { connection ->
        val statement = connection.prepare("SELECT * FROM partners_table ORDER BY rank DESC")
        // The finally block closes the statement even when a column lookup, a step or a row
        // conversion throws.
        try {
            // Each column index is looked up once by name before any row is read; a missing column
            // throws here.
            val id = getColumnIndexOrThrow(statement, "id")
            val image = getColumnIndexOrThrow(statement, "image")
            val title = getColumnIndexOrThrow(statement, "title")
            val website = getColumnIndexOrThrow(statement, "website")
            val rank = getColumnIndexOrThrow(statement, "rank")
            val partners = mutableListOf<PartnerDBEntity>()
            // Rows come highest rank first; in SQLite a NULL rank sorts last under DESC.
            while (statement.step()) {
                partners.add(
                    PartnerDBEntity(
                        id = if (statement.isNull(id)) null else statement.getLong(id).toInt(),
                        image = if (statement.isNull(image)) null else statement.getText(image),
                        title = if (statement.isNull(title)) null else statement.getText(title),
                        website = if (statement.isNull(website)) null else statement.getText(website),
                        rank = if (statement.isNull(rank)) null else statement.getLong(rank).toInt(),
                    )
                )
            }
            // An empty table yields an empty list, not null.
            partners
        } finally {
            statement.close()
        }
    }
