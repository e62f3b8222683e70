package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import navigation.DeferredAction
import navigation.NavigationDestination

/**
 * The home's bottom bar: an item per NavigationDestination, the current route's selected; [flag]
 * goes to the Messages item only (as app/canvas/NavItemsContent.kt hands it on).
 */
@Composable
fun BottomNavBar(navController: NavHostController, flag: Boolean) {
    val entry by navController.currentBackStackEntryAsState()
    NavigationBar {
        NavigationDestination.values().forEach { destination ->
            AppNavHost(
                this,
                destination,
                navController,
                entry?.destination?.route == destination.route,
                flag && destination == NavigationDestination.Messages,
            )
        }
    }
}

/**
 * One bottom-bar item: its icon and title; a click opens its route as a tab (DeferredAction). [isFlagged] is the bar's flag for this item; the tutorial that reads it is not in the build.
 */
@Composable
fun AppNavHost(
    scope: RowScope,
    destination: NavigationDestination,
    navController: NavHostController,
    selected: Boolean,
    isFlagged: Boolean,
) = with(scope) {
    NavigationBarItem(
        selected = selected,
        // The first commit's tab click: the selected tab navigates plainly, another one as a tab (CallbackAdapter 15).
        onClick = { DeferredAction(selected, navController, destination).invoke() },
        icon = { Icon(painterResource(destination.selectedIconId), contentDescription = null) },
        label = { Text(stringResource(destination.title)) },
    )
}
