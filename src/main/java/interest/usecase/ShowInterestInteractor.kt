package interest.usecase

import app.showinterest.InterestRepository
import com.selderia.techne_summit.modules.show_interest.data.retrofit.request.SkippedUserRequestModel
import interest.model.InterestRequest
import interest.model.InterestRequestState
import kotlin.coroutines.cancellation.CancellationException

class ShowInterestInteractor(
    private val repository: InterestRepository,
    mode: Int
) {
    suspend fun skipUser(userId: Int): Result<Unit> {
        // Repository failures come back as a failed Result instead of being thrown; runCatching
        // also catches CancellationException, which is rethrown.
        return runCatching {
            repository.skipUser(SkippedUserRequestModel(userId))
        }.onFailure { if (it is CancellationException) throw it }
    }

    suspend fun fetchInterest(request: InterestRequest): Result<InterestRequestState> {
        return runCatching {
            repository.fetchOngoingInterest(request)
        }.onFailure { if (it is CancellationException) throw it }
    }
}
