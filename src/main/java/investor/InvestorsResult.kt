package investor

/**
 * One page of investors and the directory filter they are listed under; either may be missing.
 */
data class InvestorsResult(
    val investors: List<InvestorDataModel>?,
    val filterOption: Any?,
)
