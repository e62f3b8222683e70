/*
 * Fetches exhibitor details and pages from the remote source and maps them with the UI mappers;
 * fetchPage wraps the mapped items in a PageResult and routes any exception to handleError. The
 * database field is not read here but by the page job functions in this package.
 */
package app.renrotor

import app.data.ExhibitorDatabase
import app.bravano.ExhibitorRemoteSource
import app.paging.PageResult
import app.ui2.ExhibitorDetailsMapper
import app.ui2.ExhibitorMapper
import com.selderia.techne_summit.modules.bravano.data.model.ExhibitorDataModel
import com.selderia.techne_summit.modules.bravano.data.model.ExhibitorDetailsDataModel
import kotlinx.coroutines.coroutineScope

class ExhibitorRepository(
    val remoteSource: ExhibitorRemoteSource,
    val database: ExhibitorDatabase
) {

    suspend fun fetchDetails(id: Int): Any? {
        val details = remoteSource.fetchDetails(id)
        return ExhibitorDetailsMapper.toExhibitorDetails(details as ExhibitorDetailsDataModel)
    }

    suspend fun fetchPage(page: Int, pageSize: Int, query: String?): Any? {
        return try {
            // This cast does not check element types, so a wrong element fails only when it is
            // mapped.
            val models = remoteSource.fetchPage(page, pageSize, query) as Iterable<ExhibitorDataModel>
            PageResult(models.map { ExhibitorMapper.toExhibitorItem(it) }.toMutableList(), 3)
        } catch (e: Exception) {
            // The error is handled in its own coroutine scope.
            coroutineScope { handleError(e) }
        }
    }
}
