/*
 * Asks the interest interactor about the recommended user. When the answer is accepted and a
 * current user model exists, it appends one entry to the view state's matching dialog data. The
 * entry's dispatchers and resource ids depend on whether the response reports isAdded.
 */
package app.feature

import matching.RecommendedUserUIModel
import app.common.InterestItems
import userevent.RecommendationsViewState
import app.tutorial.model.UserModel as UserUiModel
import interest.model.InterestRequest

class ShowDialogLambda(
  private val viewModel: SessionsViewModel,
  private val request: RecommendedUserUIModel
) {
  suspend fun run() {
    // getOrThrow makes a failed fetch propagate out of run, so no dialog data is added.
    val response = viewModel.showInterestInteractor.fetchInterest(
      InterestRequest(
        userId = request.uniqueId
      )
    ).getOrThrow()

    // Any status other than "accepted" leaves the state untouched.
    if (response.status == "accepted") {
      (viewModel.getLoadingState() as RecommendationsViewState?)?.run {
        user?.run {
          (value as UserUiModel?)?.let {
            (viewModel.getLoadingState() as RecommendationsViewState?)?.run {
              matchingDialogData.run {
                add(
                  with(response) {
                    // A null isAdded counts as not added and takes the second branch.
                    if (isAdded == true) {
                      // Each branch pairs one EventDispatcher code with two EffectDispatcher codes
                      // and its own resource ids; the current user's uniqueId is passed last.
                      InterestItems.create(
                        this,
                        EventDispatcher(viewModel, 10),
                        EffectDispatcher(
                          viewModel,
                          request,
                          0
                        ),
                        EffectDispatcher(viewModel, request, 1),
                        2131821105,
                        2131821271,
                        it.uniqueId
                      )
                    } else {
                      InterestItems.create(
                        this,
                        EventDispatcher(viewModel, 11),
                        EffectDispatcher(viewModel, request, 2),
                        EffectDispatcher(viewModel, request, 3),
                        2131821138,
                        2131821270,
                        it.uniqueId
                      )
                    }
                  }
                )
              }
            }
          }
        }
      }
    }
  }
}
