package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

// Moved verbatim out of ProfileScreen.kt: the rejection reasons screen, which needs its view model,
// state and effect handling (not in the repo); the home's header (ProfileScreenContent) stays there.

@Composable
fun RejectionReasonsScreen(
    viewModel: ZentaDorReasonsViewModel = hiltViewModel(),
    rejectionReasonsResultRecipient: ResultRecipient,
) {
    val navController = LocalNavController.current

    // Each value below is taken once, on first composition, and later updates to viewModel.content
    // do not change them. A null content falls back to a default RejectionReasonsUiState.
    val uiState = remember { viewModel.content ?: RejectionReasonsUiState() }
    val selectedReason = remember { uiState.selectedReason }
    val showConfirmation = remember { uiState.showConfirmation }
    val otherReason = remember { uiState.otherReason }
    val isLoading = remember { uiState.isLoading }
    val context = LocalContext.current
    // The function references are remembered so the same instances reach the effect handler on
    // every composition.
    val showSuccess = remember { ::showRejectionSuccess }
    val showError = remember { ::showRejectionError }
    val reasons = remember { uiState.reasons }

    RejectionReasonsContent(reasons, selectedReason, otherReason, isLoading)

    // The listener is registered on every composition and passes each navigation result to the
    // view model.
    rejectionReasonsResultRecipient.onNavResult { result ->
        viewModel.onRejectionReasonsResult(result)
    }

    ShowLayoutContent(viewModel) { effect ->
        handleRejectionReasonsEffect(effect, navController, showSuccess, showError, context)
    }

    SeeMoreLayout(viewModel)
}
