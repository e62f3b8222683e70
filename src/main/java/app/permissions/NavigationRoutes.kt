/*
 * Lists the route strings of all navigation destinations and reads the route on top of the back
 * stack.
 */
package app.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import navigation.NavigationDestination

val routes = NavigationDestination.entries.map { it.route }

@Composable
fun currentRoute(navController: NavController): String? {
    // Reading through this state makes the calling composable recompose whenever the top entry
    // changes, and it yields null while the back stack is empty.
    val entry by navController.currentBackStackEntryAsState()
    return entry?.destination?.route
}
