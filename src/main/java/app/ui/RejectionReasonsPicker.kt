package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.NavArgsHolder
import app.navigation.LocalNavController
import app.navigation.destinations.RejectionReasonsScreenDestination
import app.rejection.RejectionReasonsResult
import app.ui2.MeetingDetailScreen
import com.ramcosta.composedestinations.result.ResultBackNavigator
import meeting.detail.MeetingDetailViewModel

/**
 * The rejection reasons screen (RejectionReasonsScreenDestination): the first commit's MeetingDetailScreen on the
 * route's view model; its result goes back through a NavArgsHolder under the keys [resultNavigator] uses (the
 * destination's and the result's classes).
 */
@Composable
fun ViewModelContent(
    @Suppress("UNUSED_PARAMETER") resultNavigator: ResultBackNavigator<RejectionReasonsResult>,
    viewModel: MeetingDetailViewModel? = null,
) {
    val navController = LocalNavController.current
    val args = remember(navController) {
        NavArgsHolder(navController, navController.currentBackStackEntry!!, RejectionReasonsScreenDestination::class.java, RejectionReasonsResult::class.java)
    }
    MeetingDetailScreen(args, viewModel ?: hiltViewModel())
    ViewModelStateHandler(viewModel ?: hiltViewModel<MeetingDetailViewModel>())
}
