/*
 * Builds the home's root screen. It reads the screen flag from the view model's loading state once
 * and creates a bottom-sheet navigator with a nav controller that uses it. It then provides that
 * controller through LocalNavController, so TicketNavHost and its screens all navigate with the
 * same one.
 */
@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)

package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.navigation.LocalNavController
import app.tickets.TicketUiState
import app.user.UserSessionViewModel
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator

// The home's root screen, moved out of TicketComposables.kt (whose event cards are not in the build).

@Composable
fun TicketScreen(
    viewModel: UserSessionViewModel = hiltViewModel()
) {
    // Read only once: a null loading state gives a null flag, which the bottom bar treats as
    // false.
    val screenState = remember { (viewModel.loadingState as TicketUiState?)?.screenState }
    val context = LocalContext.current
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)

    CompositionLocalProvider(LocalNavController provides navController) {
        TicketNavHost(viewModel, context, screenState, bottomSheetNavigator)
    }
}

