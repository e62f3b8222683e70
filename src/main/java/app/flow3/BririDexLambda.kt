/*
 * Packs three no-argument callbacks that return Any? into one class, picked by kind. Kind 0
 * reports whether any agenda filter differs from its default. Kind 1 sends a card to the callback
 * for its action, and kind 2 closes search. Each branch casts the five untyped fields back in its
 * own order. Callers using the primary constructor for kinds 0 and 1 must therefore pass arguments
 * in the positions those casts expect.
 */
package app.flow3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.agenda.actions.CloseCardAction
import app.agenda.actions.CustomCardAction
import app.agenda.actions.ExpandCardAction
import app.agenda.actions.NoCardAction
import app.agenda.actions.OpenCardAction
import app.agenda.cards.AgendaCard
import app.filter.model.CategoryOption
import app.filter.model.TimeRangeFilter
import app.filter.tracks.TrackOption
import app.search.CloseSearchEvent
import app.search.SearchState
import app.search.results.SearchViewModel

class BririDexLambda(
    private val owner: Any?,
    private val items: Any?,
    private val visibility: Any?,
    private val onDismiss: Any?,
    private val callbacks: Any?,
    private val kind: Int,
) : () -> Any? {

    /**
     * Fills the fields out of parameter order, with searchState in items and isSearchActive in
     * visibility, to match the kind 2 casts.
     */
    constructor(
        focusManager: FocusManager,
        isSearchActive: MutableState<Boolean>,
        searchState: SearchState,
        keyboardController: SoftwareKeyboardController?,
        viewModel: SearchViewModel,
    ) : this(focusManager, searchState, isSearchActive, keyboardController, viewModel, 2)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // Uses the supplied lists and counters to decide whether the filter has changed.
                val trackOptions = owner as SnapshotStateList<TrackOption>?
                val categoryOptions = items as SnapshotStateList<CategoryOption>?
                val timeFilter = visibility as State<TimeRangeFilter?>
                val firstCount = onDismiss as State<Int>
                val secondCount = callbacks as State<Int>
                // A null option list counts as zero selected.
                val selectedTracks = trackOptions?.count { it.selected } ?: 0
                val selectedCategories = categoryOptions?.count { it.selected } ?: 0
                val times = timeFilter.value?.times ?: emptyList()
                var changed = false
                // Any selected track or category, or any positive counter, marks the filter as
                // changed without checking the time range.
                if (selectedTracks <= 0 && selectedCategories <= 0 && firstCount.value <= 0 &&
                    secondCount.value <= 0
                ) {
                    val selection = timeFilter.value?.selection
                    // The untouched time filter spans from 9:00 AM to 6:00 PM.
                    if (selection != times.indexOf("9:00 AM").toFloat()..times.indexOf("6:00 PM").toFloat()) {
                        changed = true
                    }
                } else {
                    changed = true
                }
                changed
            }
            1 -> {
                // Dispatches the card to the callback that matches its action.
                val card = owner as AgendaCard
                val onCustomAction = items as (AgendaCard) -> Unit
                val onOpen = visibility as (AgendaCard) -> Unit
                val onClose = onDismiss as () -> Unit
                val onDefault = callbacks as (AgendaCard) -> Unit
                when (card.action) {
                    is CustomCardAction -> onCustomAction(card)
                    // Open and Expand both go to onOpen, and Close ignores the card. NoCardAction
                    // or a null action falls through to onDefault.
                    OpenCardAction -> onOpen(card)
                    CloseCardAction -> onClose()
                    ExpandCardAction -> onOpen(card)
                    NoCardAction, null -> onDefault(card)
                }
                Unit
            }
            else -> {
                // Clears focus, then collapses the active search or asks the view model to close it.
                val focusManager = owner as FocusManager
                val searchState = items as SearchState
                val isSearchActive = visibility as State<Boolean>
                val keyboardController = onDismiss as SoftwareKeyboardController?
                val viewModel = callbacks as SearchViewModel
                focusManager.clearFocus()
                // When search is active, only the expanded flag and the keyboard change, and the
                // view model gets no event.
                if (isSearchActive.value) {
                    searchState.expanded.value = false
                    keyboardController?.hide()
                } else {
                    viewModel.handleEvent(CloseSearchEvent)
                }
                Unit
            }
        }
}
