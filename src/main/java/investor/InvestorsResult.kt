package investor

import com.selderia.techne_summit.modules.filter_options.data.remote.model.FilterOptionsDataModel

/**
 * One page of investors and the directory filter they are listed under; either may be missing.
 */
data class InvestorsResult(
    val investors: List<InvestorDataModel>?,
    val filterOption: FilterOptionsDataModel?,
)
