/*
 * Builds a location-collection sheet with a close icon, an animation, two centered texts and
 * confirm and cancel buttons. It also builds a screen that takes its fields from ErrorsViewModel's
 * saved MateUiState, or from a default one, and passes them with view-model callbacks to
 * MateScreenContent. The screen recolours the status bar as its toolbar collapses. On each event
 * from MateEventsHandler it shows a toast, reports the event handled and pops the back stack.
 */
package app.ui2

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.mates.ErrorsViewModel
import app.mates.state.MateUiState
import app.navigation.LocalNavController
import app.ui.ActionButton
import app.ui.IconActionButton
import app.ui.LottieResourceAnimation
import app.ui.MateErrorHandler
import app.ui.MateEventsHandler
import app.theme.AppTypography
import app.theme.SecondaryColor
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Both the close icon and Cancel invoke onCloseSheetClicked, and only the primary button invokes
 * onSubmitClicked; mateName is inserted into the second text.
 */
@Composable
fun MateSheet(
    mateName: String,
    onCloseSheetClicked: () -> Unit,
    onSubmitClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A full-width Box lets TopEnd push the close icon to the right edge while the rest of the
        // column stays centered.
        Box(modifier = Modifier.fillMaxWidth()) {
            IconActionButton(
                modifier = Modifier.align(Alignment.TopEnd),
                iconId = R.drawable.close,
                onClick = onCloseSheetClicked
            )
        }
        LottieResourceAnimation(
            resId = R.raw.location_anim,
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(150.dp)
        )
        // Passes Int.MAX_VALUE as maxLine, so the line count has no practical cap.
        StyledText(
            text = stringResource(R.string.be_at_castello_sforzesco_this_location),
            textModifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            maxLine = Int.MAX_VALUE,
            style = MaterialTheme.typography.titleLarge.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        StyledText(
            text = stringResource(R.string.we_will_collect_today_gps_coordinates_of_your_location, mateName),
            textModifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            maxLine = Int.MAX_VALUE,
            style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.onBackground)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            // requiredHeight fixes both buttons at 48dp even when the parent's constraints differ.
            ActionButton(
                labelId = R.string.click_to_collect_data,
                modifier = Modifier.requiredHeight(48.dp),
                textStyle = AppTypography.titleSmall.copy(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.SemiBold
                ),
                backgroundColor = MaterialTheme.colorScheme.primary,
                onClick = onSubmitClicked
            )
            Spacer(modifier = Modifier.size(16.dp))
            // Cancel swaps the roles: onPrimary fills the background and SecondaryColor colours
            // the label.
            ActionButton(
                labelId = R.string.cancel,
                modifier = Modifier.requiredHeight(48.dp),
                textStyle = AppTypography.titleSmall.copy(
                    color = SecondaryColor,
                    fontWeight = FontWeight.SemiBold
                ),
                backgroundColor = MaterialTheme.colorScheme.onPrimary,
                onClick = onCloseSheetClicked
            )
        }
    }
}

@Composable
fun MateScreen2(
    viewModel: ErrorsViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val toolbarState = rememberToolbarState(100, 310)

    // A previously saved state is reused, otherwise a fresh one is created
    val uiState = remember { viewModel.savedUiState() ?: MateUiState() }
    // Each field reference is taken once from uiState, so these names keep pointing at the same
    // objects across recompositions.
    val description = remember { uiState.description }
    val name = remember { uiState.name }
    val date = remember { uiState.date }
    val invitedMates = remember { uiState.invitedMates }
    val time = remember { uiState.time }
    val isPublic = remember { uiState.isPublic }
    // Recomputed only when date.value changes; it is true once a date is set and false while the
    // date is null.
    val hasDate = remember { derivedStateOf { date.value != null } }
    val location = remember { uiState.location }

    val systemUiController = rememberSystemUiController()
    // derivedStateOf makes this read trigger recomposition only when the collapsed flag flips, not
    // on every other toolbar state change.
    val isToolbarCollapsed by remember { derivedStateOf { toolbarState.isCollapsed } }
    // The effect reruns whenever the dark-content flag or the collapse state changes, making the
    // status bar transparent with dark icons only while collapsed; onDispose restores nothing.
    DisposableEffect(systemUiController.statusBarDarkContentEnabled, isToolbarCollapsed) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = isToolbarCollapsed)
        onDispose { }
    }

    // Bound method references are remembered so the same function instances are passed on every
    // recomposition.
    val onBackClicked = remember { viewModel::onBackClicked }
    val onSaveClicked = remember { viewModel::onSaveClicked }
    val onDateSelected = remember { viewModel::onDateSelected }
    val onMateRemoved = remember { viewModel::onMateRemoved }
    val onAddDateClicked = remember { viewModel::onAddDateClicked }
    val onLocationClicked = remember { viewModel::onLocationClicked }
    val onInviteClicked = remember { viewModel::onInviteClicked }
    val onEventHandled = remember { viewModel::onEventHandled }

    // Arguments are positional, so their order must match MateScreenContent's parameter list
    // exactly.
    MateScreenContent(
        description,
        name,
        date,
        invitedMates,
        time,
        toolbarState,
        onBackClicked,
        onSaveClicked,
        onDateSelected,
        onMateRemoved,
        onAddDateClicked,
        onLocationClicked,
        onInviteClicked,
        isPublic,
        location
    )

    // The callback shows the message as a short toast, then marks the event handled before popping
    // the back stack, so the event is consumed before the screen is left.
    MateEventsHandler(viewModel) { message: String ->
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        onEventHandled()
        navController.popBackStack()
    }
    MateErrorHandler(viewModel)
}
