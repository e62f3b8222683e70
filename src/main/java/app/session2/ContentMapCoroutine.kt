/*
 * Applies an investors result to the home view state in two steps. First it copies the result's
 * filter id into investorsFilterId. Then it maps each investor document to an InvestorUiModel and
 * publishes the list as a GridUiModel in greatestInvestors. If getLoadingState returns null, both
 * writes are skipped.
 */
package app.session2

import app.home2.UserHomeViewState
import app.investor.InvestorUiModel
import app.home2.GridUiModel
import investors.model.InvestorsResult

internal suspend fun contentMapCoroutine(
    result: InvestorsResult,
    viewModel: SessionViewModel
) {
    val home = viewModel.getLoadingState() as UserHomeViewState?
    home?.investorsFilterId?.value = result.filterOption?.filterId

    // The loading state is read again here. If greatestInvestors is null, the filter id above is
    // still set, but no grid is published.
    val flow = (viewModel.getLoadingState() as UserHomeViewState?)?.greatestInvestors
    if (flow != null) {
        // A null investors list and an empty one both publish an empty grid. A missing image,
        // name, job title or company becomes "", and a null isAddedToFavourites becomes false.
        var list: List<InvestorUiModel> = result.investors?.let { documents ->
            val out = ArrayList<InvestorUiModel>()
            for (doc in documents) {
                out.add(
                    InvestorUiModel(
                        id = doc.uniqueId,
                        image = doc.image.orEmpty(),
                        name = doc.name.orEmpty(),
                        designation = doc.jobTitle.orEmpty().let {
                            it.ifEmpty { "" }
                        },
                        country = doc.country,
                        company = doc.companyName.orEmpty().let {
                            it.ifEmpty { "" }
                        },
                        isFavourite = doc.isAddedToFavourites ?: false,
                        onClicked = ResultHandler(viewModel, 7),
                        canMatch = doc.canMatch,
                        canMeet = doc.canMeet,
                        meetingRequestId = doc.meetingRequestId
                    )
                )
            }
            out
        } ?: emptyList()

        flow.value = GridUiModel(
            investors = list as List<Nothing>,
            emo = false
        )
    }
}
