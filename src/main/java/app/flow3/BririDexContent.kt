/*
 * Builds the agenda screen as a column. A header and a list share the layout state's scroll offset
 * and are stacked in one box. An item sheet and two reminder dialogs come after them, each only
 * when its condition holds. The selected item drives all three. The ticket and personal
 * MutableStates decide which dialogs show, and dismissing a dialog writes false back to its flag.
 * The callback parameters pass straight through to AgendaList and AgendaItemSheet.
 */
package app.flow3

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.agenda.components.AgendaHeader
import app.agenda.components.AgendaList
import app.agenda.components.ReminderDialog
import app.agenda.details.AgendaItemSheet
import app.agenda.model.AgendaItem
import app.agenda.ui.AgendaLayoutState
import app.ui.FilterSheet
import app.reminders.ReminderActionHandler
import app.reminders.ReminderType

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BririDexContent(
    selectedItem: State<AgendaItem?>,
    ticketFilter: MutableState<Boolean>,
    personalFilter: MutableState<Boolean>,
    layoutState: AgendaLayoutState,
    showFilters: Boolean,
    onPersonalTap: () -> Unit,
    onTicketTap: () -> Unit,
    onClear: () -> Unit,
    onApply: () -> Unit,
    onShow: () -> Unit,
    onReset: () -> Unit,
    onTicketToggle: () -> Unit,
    onFilterTap: () -> Unit,
    onClose: () -> Unit,
    loading: State<*>,
    onRefresh: () -> Unit,
    context: Context,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // AgendaList is added after the header inside the Box, so it draws on top of it and is
        // pinned to the top centre.
        Box(modifier = Modifier.fillMaxWidth(1.0f)) {
            // headerHeight is read during composition, so a change to it recomposes this call.
            AgendaHeader(
                Modifier.height(layoutState.headerHeight.value),
                selectedItem,
                layoutState.scrollOffset,
            )
            AgendaList(
                Modifier.fillMaxWidth(1.0f).align(Alignment.TopCenter),
                selectedItem,
                layoutState.scrollOffset,
                showFilters,
                onPersonalTap,
                onTicketTap,
                onClear,
                onApply,
            )
        }
        val item = selectedItem.value
        if (item != null) {
            // Setting the overscroll configuration to null for the sheet's subtree turns off
            // overscroll effects inside it.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                AgendaItemSheet(
                    layoutState,
                    item,
                    onShow,
                    onReset,
                    selectedItem,
                    onTicketToggle,
                    onFilterTap,
                    onClose,
                    loading,
                    onRefresh,
                )
            }
        }
        // Each dialog also needs a selected item. If its flag is true but there is no item,
        // nothing shows and the flag stays true.
        if (ticketFilter.value) {
            val ticketItem = selectedItem.value
            if (ticketItem != null) {
                // The ticket dialog gets a ReminderActionHandler built with 0 and the personal one
                // a handler built with 1. A new handler is created on each composition of its
                // branch.
                ReminderDialog(
                    ReminderType.Ticket,
                    ticketItem,
                    { ticketFilter.value = false },
                    ReminderActionHandler(context, 0),
                )
            }
        }
        if (personalFilter.value) {
            val personalItem = selectedItem.value
            if (personalItem != null) {
                ReminderDialog(
                    ReminderType.Personal,
                    personalItem,
                    { personalFilter.value = false },
                    ReminderActionHandler(context, 1),
                )
            }
        }
    }
}
