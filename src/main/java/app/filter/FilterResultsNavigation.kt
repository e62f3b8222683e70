package app.filter

import android.content.Context
import androidx.navigation.NavHostController

/** Where the filter results screen goes. */
sealed interface FilterResultsNavigation {
    /** Leaves the results (back, close). */
    object Back : FilterResultsNavigation

    /** Back to the filter options, to change the filter. */
    object EditFilter : FilterResultsNavigation

    /** A session's details. */
    class OpenSession(val sessionId: Int) : FilterResultsNavigation
}

/** Takes the filter results screen where its view model sends it. */
fun handleNavigationEvent(event: FilterResultsNavigation, navController: NavHostController, context: Context) {
    when (event) {
        FilterResultsNavigation.Back, FilterResultsNavigation.EditFilter -> navController.popBackStack()
        is FilterResultsNavigation.OpenSession -> navController.navigate("agenda_details_screen/${event.sessionId}")
    }
}
