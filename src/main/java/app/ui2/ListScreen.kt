/*
 * Shows a list clipped to rounded top corners on white: a close icon, then one clickable text row
 * per day. Clicks and the system back press are sent into the view model through handleEvent. The
 * view model's outgoing events reach onEvent, which is passed to ViewModelSupport.ViewModelContent
 * and turns NavigateBackWithResult and DateSelectionDismissed into navigateBack results.
 */
package app.ui2

import app.ui.ViewModelStateHandler
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.agenda.ui2.DateSelectionViewModel
import app.agenda3.AgendaDateSelectionViewState
import app.agenda3.AgendaDismissed
import app.agenda3.DateSelected
import app.agenda3.DateSelectionDismissed
import app.agenda3.NavigateBackWithResult
import app.session.SessionDayModel
import app.ui.ViewModelSupport
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.selderia.techne_summit.R
import timeline.Cancelled
import timeline.PickerResult

object ListScreen {

/**
 * The agenda's date picker: one row per day; a picked day goes back to the agenda as
 * DateSelected, closing it as Cancelled. A null viewModel is resolved here, built for pattern.
 */
@Composable
fun ListScreenContent(
    pattern: Array<SessionDayModel>,
    onDateSelected: ResultBackNavigator<PickerResult>,
    viewModel: DateSelectionViewModel?
) {
    val currentViewModel = viewModel
        ?: hiltViewModel<DateSelectionViewModel, DateSelectionViewModel.Factory>(
            creationCallback = { factory -> factory.create(pattern.toList()) }
        )
    // remember without keys reads loadingState only on the first composition; later state changes
    // do not refresh state or items here. A null state gives an empty list.
    val state = remember { currentViewModel.loadingState as AgendaDateSelectionViewState? }
    val items = remember { state?.dates ?: emptyList<SessionDayModel>() }
    // Both lambdas are remembered once, so they keep the view model from the first composition
    // even if a different one is passed later.
    val onDismiss = remember { { currentViewModel.handleEvent(AgendaDismissed) } }
    val onItemClick = remember { { day: SessionDayModel -> currentViewModel.handleEvent(DateSelected(day)) } }
    BackHandler(onBack = onDismiss)
    Box(Modifier.fillMaxSize()) {
        val cornerRadius = 16.dp
        val listModifier = Modifier
            .clip(RoundedCornerShape(cornerRadius, cornerRadius, 0.dp, 0.dp))
            .background(Color.White, RectangleShape)
        val horizontalPadding = dimensionResource(R.dimen.page_horizontal_padding)
        LazyColumn(listModifier) {
            item {
                Icon(
                    painterResource(R.drawable.ic_close_round),
                    null,
                    Modifier.padding(horizontalPadding, 10.dp).clickable(onClick = onDismiss)
                )
            }
            items(items) { day ->
                Text(
                    day.title,
                    Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(day) }
                        .padding(horizontalPadding, 10.dp)
                )
            }
        }
    }
    // Keyed on onDateSelected, the handler is rebuilt only when the navigator changes. Events
    // other than the two matched ones fall through the when and do nothing.
    val onEvent = remember(onDateSelected) {
        { event: Any ->
            when (event) {
                is NavigateBackWithResult -> onDateSelected.navigateBack(timeline.DateSelected(event.selectedDate))
                DateSelectionDismissed -> onDateSelected.navigateBack(Cancelled)
            }
        }
    }
    ViewModelStateHandler(currentViewModel)
    ViewModelSupport.ViewModelContent(currentViewModel, onEvent)
}
}
