/*
 * Coordinates interest-request actions between a remote service and two local stores. Skipping a
 * user and fetching ongoing interest both delete that user's rows through the directory data
 * source's dao before calling the remote service. Responding to interest calls the remote service
 * first, then deletes that user's rows from the interest-request dao. Fetched ongoing interest is
 * converted with InterestRequestUtils before it is returned.
 */
package app.showinterest

import app.directory.local.DirectoryLocalDataSource
import app.directory.local.dao
import app.directory.local.deleteByUserId
import app.interest.deleteByUserId
import interest.network.fetchOngoingInterest
import interest.network.respondToInterest
import app.interest.InterestRequestsHolder
import app.showinterest.model.InterestRequestState
import app.showinterest.model.NodeWrapper
import app.showinterest.model.TopicItem
import app.ui.InterestRequestUtils
import com.selderia.techne_summit.modules.show_interest.data.retrofit.request.OngoingInterestRequestModel
import com.selderia.techne_summit.modules.show_interest.data.retrofit.request.ResponseToInterestRequestModel
import com.selderia.techne_summit.modules.show_interest.data.retrofit.request.SkippedUserRequestModel
import showinterest.repository.InterestRequestsRepository

class InterestRepository(
    showInterestRemoteDataSource: InterestRequestsRepository,
    showInterestLocalDataSource: InterestRequestsHolder,
    directoryLocalDataSource: DirectoryLocalDataSource
) {
    val remoteDataSource = showInterestRemoteDataSource
    val localDataSource = showInterestLocalDataSource
    val directoryLocalDataSource = directoryLocalDataSource

    /**
     * Local rows are deleted first, so if the remote skip call throws, that deletion has already
     * happened and is not undone.
     */
    suspend fun skipUser(request: SkippedUserRequestModel) {
        deleteInterestRequests(request.userId)
        remoteDataSource.service.skipUser(request)
    }

    suspend fun deleteInterestRequests(userId: Int) {
        directoryLocalDataSource.dao.deleteByUserId(userId)
    }

    /**
     * The item's status value is sent as the response type, and the user's local rows are removed
     * only after the remote call returns without throwing.
     */
    suspend fun respondToInterest(topicItem: TopicItem) {
        remoteDataSource.service.respondToInterest(
            ResponseToInterestRequestModel(
                interestRequestId = topicItem.requestId,
                userId = topicItem.userId,
                responseType = topicItem.status.value
            )
        )
        localDataSource.interestRequestsDao.deleteByUserId(topicItem.userId)
    }

    suspend fun fetchOngoingInterest(node: NodeWrapper): InterestRequestState {
        deleteInterestRequests(node.userId)
        val interestRequests = remoteDataSource.service.fetchOngoingInterest(
            ongoingInterestRequestModel = OngoingInterestRequestModel(
                userId = node.userId
            )
        ).interestRequest
        return InterestRequestUtils.toInterestRequest(interestRequests)
    }
}
