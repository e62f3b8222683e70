/*
 * Fetches investors from InvestorsApi and maps each returned user to an InvestorDataModel, passing
 * the response's filterOption unchanged into InvestorsResult.
 */
package app.flow.resume

import investor.InvestorDataModel
import investor.InvestorsResult
import investors.network.InvestorsApi

class InvestorsRepository(private val service: InvestorsApi) {
    suspend fun fetchInvestors(): InvestorsResult? {
        val response = service.fetchInvestors(true, 1, 20)
        // A null response gives null and a null users list gives a null list; the sixth
        // InvestorDataModel argument is always null here.
        return response?.let { it ->
            InvestorsResult(it.users?.map { u ->
                InvestorDataModel(
                    u.id,
                    u.image,
                    u.name,
                    u.jobTitle,
                    u.companyName,
                    null,
                    u.isAddedToFavourites,
                    u.canMeet,
                    u.isMatched,
                    u.canMatch,
                    u.recommendationScore
                )
            }, it.filterOption)
        }
    }
}
