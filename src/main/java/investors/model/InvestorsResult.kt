package investors.model

import app.model.kind.FilterOptionsDomainModel

/**
 * One page of investors and the directory filter they are listed under, as the home's
 * contentMapCoroutine takes them; either may be missing.
 */
data class InvestorsResult(
    val investors: List<InvestorDomainModel>?,
    val filterOption: FilterOptionsDomainModel?,
)
