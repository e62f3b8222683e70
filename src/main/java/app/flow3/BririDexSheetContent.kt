/*
 * Passes the filter sheet's option lists, its state holders and its callbacks straight on to
 * FilterSheet.FilterSheetContent with no state or logic of its own, so the sheet reads and writes
 * the very MutableState objects its caller holds.
 */
package app.flow3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.filter.model.TimeRangeUiModel
import app.ui.FilterSheet

// Moved out of app/flow3/BririDexContent.kt (out of the build): the filter options route's body
// (app.ui.NavHostContent) reaches FilterSheet through it.
@Composable
fun BririDexSheetContent(
    primaryOptions: List<Any>?,
    secondaryOptions: List<Any>?,
    isExpanded: MutableState<TimeRangeUiModel?>,
    showFilters: Boolean,
    isSelecting: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
    timeFilter: State<Boolean>,
    loading: State<Boolean>,
    onOptionChecked: (Any?) -> Unit,
    onApply: () -> Unit,
    onClear: () -> Unit,
    onClose: () -> Unit,
    onBack: () -> Unit,
    onShowResults: () -> Unit,
    onReset: () -> Unit,
    firstCount: State<String>,
    secondCount: State<String>,
) {
    // The arguments go by position, so their order must match FilterSheetContent's parameters.
    // Several neighbours share a type (the five () -> Unit callbacks, the two State<Boolean>
    // values, the two State<String> counts), so a swap there still compiles but wires the wrong
    // callback or value.
    FilterSheet.FilterSheetContent(
        primaryOptions,
        secondaryOptions,
        isExpanded,
        showFilters,
        isSelecting,
        isRefreshing,
        timeFilter,
        loading,
        onOptionChecked,
        onApply,
        onClear,
        onClose,
        onBack,
        onShowResults,
        onReset,
        firstCount,
        secondCount,
    )
}
