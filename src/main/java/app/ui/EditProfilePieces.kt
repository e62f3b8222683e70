/*
 * Connects the edit profile view model to ViewModelScreen. Two composables pass the view model's
 * one-shot updates and its failures to callbacks. handleProfileEvent turns each update into a
 * back-stack pop or a call to the picker lambda. ViewModelScreen gives ProfileEventsEffect a
 * callback that calls handleProfileEvent, so updates reach navigation only through that chain.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.callbacks2.TextFieldState
import app.favourites.CoroutineViewModel
import app.favourites.MviViewModel
import app.theme.AppTypography
import app.theme.DividerColor
import app.theme.PrimaryBackground
import coil.compose.AsyncImage
import com.selderia.techne_summit.R
import profile2.SideEffects

/** Hands each of the edit profile view model's one-shot updates to [onEvent] once. */
@Composable
fun ProfileEventsEffect(viewModel: MviViewModel, onEvent: (Any) -> Unit) {
    // Only forwards the view model and callback; CollectViewModelEvents handles the collecting and
    // the once-only delivery.
    CollectViewModelEvents(viewModel, onEvent)
}

/** The edit profile view model's failures in a dialog. */
@Composable
fun ProfileMessages(viewModel: CoroutineViewModel, onDialogResult: (String) -> Unit) {
    // Only forwards to CollectViewModelErrors; ViewModelScreen passes a lambda that does nothing
    // with the string.
    CollectViewModelErrors(viewModel, onDialogResult)
}

/**
 * The edit profile view model's one-shot updates: leave the screen (after a save too), or open the
 * photo picker ([openPicker]).
 */
@Suppress("UNUSED_PARAMETER")
fun handleProfileEvent(context: Context, navController: NavHostController, event: Any, openPicker: () -> Unit) {
    // The when has no else branch, so an event other than these two does nothing.
    when (event) {
        // popBackStack's Boolean result is dropped.
        SideEffects.NavigateBack -> navController.popBackStack()
        SideEffects.OpenPhotoPicker -> openPicker()
    }
}
