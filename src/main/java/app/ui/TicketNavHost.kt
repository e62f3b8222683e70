@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class, androidx.compose.animation.ExperimentalAnimationApi::class)

package app.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.compose.currentBackStackEntryAsState
import app.navigation.LocalNavController
import app.navigation.NavGraphs
import app.ui2.BottomNavBar
import app.user.UserSessionViewModel
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import navigation.NavigationDestination

/**
 * The home's screens: the main graph in the nav controller TicketScreen provides, with its sheet
 * destinations over it and, on the bottom bar's own routes, the bottom bar ([screenState] is the
 * flag it hands its Messages item). [viewModel] and [context] are the home's; the navigation the
 * home view model takes from notifications is not joined here.
 */
@Composable
fun TicketNavHost(
    viewModel: UserSessionViewModel,
    context: Context,
    screenState: MutableState<Boolean>?,
    bottomSheetNavigator: BottomSheetNavigator,
) {
    val navController = LocalNavController.current
    val entry by navController.currentBackStackEntryAsState()
    ModalBottomSheetLayout(bottomSheetNavigator) {
        Scaffold(
            bottomBar = {
                if (NavigationDestination.values().any { it.route == entry?.destination?.route }) {
                    BottomNavBar(navController, screenState?.value ?: false)
                }
            },
        ) { padding ->
            DestinationsNavHost(
                NavGraphs.mainGraph,
                Modifier.padding(padding),
                engine = rememberAnimatedNavHostEngine(),
                navController = navController,
            )
        }
    }
}
