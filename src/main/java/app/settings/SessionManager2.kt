package app.settings

import app.requests.RequestStatus
import app.swipe.ui.IncomingInterestRequestUIModel
import app.tutorial.model.UserModel
import app.ui.toMemberInfo
import app.ui2.DataModelMappers
import app.users.api.UsersApi
import com.selderia.techne_summit.modules.show_interest.data.retrofit.request.ResponseToInterestRequestModel
import interest.network.InterestApi
import meeting.ui.model.MeetingMemberUiModel

/**
 * The matching activity's data: the users matched with the signed-in user, the interest requests
 * by status, and the answer to a request.
 */
class SessionManager2(
    private val usersApi: UsersApi,
    private val interestApi: InterestApi,
) {
    /** GET users?is_matched=true, one page. */
    suspend fun getMatchedUsers(page: Int, pageSize: Int): List<UserModel> =
        usersApi.getUsers(page, pageSize, true).users.orEmpty().map(DataModelMappers::toUser)

    /** GET interest_requests?status=, one page; each request shows its issuer as the user. */
    internal suspend fun getInterestRequests(status: RequestStatus, page: Int, pageSize: Int): List<IncomingInterestRequestUIModel> =
        interestApi.getInterestRequests(status.value, page, pageSize).interestRequests.orEmpty().map { request ->
            IncomingInterestRequestUIModel(
                id = request.id,
                status = RequestStatus.from(request.status),
                issuer = request.issuer?.let(::toMemberInfo)?.let { MeetingMemberUiModel(it.id, it.name, it.image, it.title) },
                receiver = request.receiver?.let(::toMemberInfo)?.let { MeetingMemberUiModel(it.id, it.name, it.image, it.title) },
                currentUserCanMeet = request.currentUserCanMeet,
            )
        }

    /** PATCH interest_requests/respond with [status] (Accept or Ignore); a failure is the result's. */
    suspend fun changeRequestStatus(id: Int, userId: Int, status: RequestStatus): Result<Unit> = runCatching {
        interestApi.respondToInterestRequest(ResponseToInterestRequestModel(id, userId, status.value))
    }
}
