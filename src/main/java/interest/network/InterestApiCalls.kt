package interest.network

import com.selderia.techne_summit.modules.show_interest.data.retrofit.request.OngoingInterestRequestModel
import com.selderia.techne_summit.modules.show_interest.data.retrofit.request.ResponseToInterestRequestModel
import com.selderia.techne_summit.modules.show_interest.data.retrofit.response.SendInterestResponse

/** Accepts or ignores an incoming interest request (PATCH interest_requests/respond). */
suspend fun InterestApi.respondToInterest(interestRequest: ResponseToInterestRequestModel) =
    respondToInterestRequest(interestRequest)

/**
 * Shows interest in a member (POST interest_requests/create_or_accept): creates the request, or
 * accepts the member's own request to the signed-in user.
 */
suspend fun InterestApi.fetchOngoingInterest(ongoingInterestRequestModel: OngoingInterestRequestModel): SendInterestResponse =
    createOrAcceptInterest(ongoingInterestRequestModel)
