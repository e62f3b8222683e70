package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.rejection.Cancelled
import app.rejection.ReasonSelected
import app.rejection.RejectionReasonsResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import meeting.detail.MeetingDetailViewModel
import navigation2.NavigateBackCancelled
import navigation2.NavigateBackWithResult
import navigation2.RejectionReasonsViewState
import rejection.DismissRejection
import rejection.SubmitRejection

/**
 * The rejection reasons screen: lists the reasons, one can be selected, and submit sends it back
 * to the screen that opened this one as [ReasonSelected]; cancel sends [Cancelled].
 */
@Composable
fun ViewModelContent(
    resultNavigator: ResultBackNavigator<RejectionReasonsResult>,
    viewModel: MeetingDetailViewModel? = null,
) {
    val screenViewModel = viewModel ?: hiltViewModel<MeetingDetailViewModel>()
    val state = remember { screenViewModel.getLoadingState() ?: RejectionReasonsViewState() }

    Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
        Text(text = stringResource(R.string.choose_a_reason_for_rejection))
        if (state.isRefreshing.value) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        }
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(state.rejectionReasons, key = { it.getUniqueId() }) { reason ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { screenViewModel.setEvent(navigation2.ReasonSelected(reason)) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(
                        selected = state.selectedReason.value?.id == reason.id,
                        onClick = { screenViewModel.setEvent(navigation2.ReasonSelected(reason)) },
                    )
                    Text(text = reason.body.orEmpty())
                }
            }
        }
        Button(
            onClick = { screenViewModel.setEvent(SubmitRejection) },
            enabled = state.isSubmitButtonEnabled.value,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.submit_rejection))
        }
        TextButton(
            onClick = { screenViewModel.setEvent(DismissRejection) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.cancel))
        }
    }

    // The view model's one-shot updates: back with the chosen reason, or back with none.
    ViewModelStateHandler(screenViewModel)
    ViewModelSupport.ViewModelContent(screenViewModel) { update ->
        when (update) {
            is NavigateBackWithResult -> resultNavigator.navigateBack(ReasonSelected(update.reason))
            NavigateBackCancelled -> resultNavigator.navigateBack(Cancelled)
        }
    }
}
