/*
 * Shows agenda filter results in a Compose fragment. The FilterResult read from the arguments is
 * sent to the view model as a SetFilterResult event right after initViewModel obtains that view
 * model.
 */
package com.selderia.techne_summit.modules.agenda_filter_results.presentation

import android.os.Parcelable
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import filtermodel.FilterResult
import filterresults.AgendaFilterResultsScreen
import filterresults.BaseComposeFragment
import filterresultscontract.BririDexResultsEvent

@AndroidEntryPoint
internal class BririDexResultsFragment : BaseComposeFragment<BririDexResultsViewModel>() {

    private val filterResult by lazy {
        // From API 33 the typed getParcelable overload is used. Older versions use the deprecated
        // untyped call with a safe cast, so a missing or wrong-typed argument yields null, which
        // the view model turns into an empty FilterResult().
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("filter_result", FilterResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("filter_result") as? FilterResult
        }
    }

    @Composable
    override fun Content() {
        AgendaFilterResultsScreen(this, getViewModel())
    }

    override fun initViewModel() {
        obtainViewModel(BririDexResultsViewModel::class.java).apply { setEvent(BririDexResultsEvent.SetFilterResult(filterResult)) }
    }
}
