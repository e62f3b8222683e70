/*
 * Starts a background refresh of incoming interest requests for one filter and page, then returns
 * a SelectorFlow over the locally cached page. The refresh writes server results into the
 * interest-request dao. The local query is built without waiting for that refresh to finish.
 */
package app.showinterest

import briridex.SelectorFlow
import app.showinterest.model.InterestRequestFilter
import app.ui.InterestRequestUtils
import app.ui.toModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserveInterestRequests(
    private val repository: InterestRepository,
    private val request: InterestRequestFilter,
    private val page: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): SelectorFlow {
        scope.launch {
            // Refresh errors are ignored; the local query below still serves cached rows.
            runCatching {
                val serverData = repository.remoteDataSource.fetchIncomingInterestRequests(
                    request.id,
                    page,
                    pageSize
                ).map {
                    InterestRequestUtils.toInterestRequest(it)
                }

                // The first page replaces the cached rows for this filter.
                if (page == 1) {
                    repository.localDataSource.interestRequestsDao.deleteByStrength(request.id)
                }

                repository.localDataSource.interestRequestsDao.insert(serverData.map {
                    it.toModel()
                })
            }
        }
        val localInterestRequestsQuery = repository.localDataSource.interestRequestsDao.query(
            request.id,
            pageSize,
            (page - 1) * pageSize
        )
        return SelectorFlow(localInterestRequestsQuery, 17)
    }
}
