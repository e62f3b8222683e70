package app.events

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavHostController
import app.mvi.NavigationMarker
import app.state.FavouriteRow
import app.sync2.FavouritesViewModel

/** What the favourites screen sends its view model. */
sealed interface FavouritesAction : NavigationMarker {
    object Refresh : FavouritesAction
    object Back : FavouritesAction
    class SelectList(val index: Int) : FavouritesAction
    class RemoveFavourite(val row: FavouriteRow) : FavouritesAction
}

/** One-shot updates of the favourites screen. */
sealed interface SessionsEvent {
    object GoBack : SessionsEvent
}

/** Runs a one-shot update of the favourites screen: back leaves the screen. */
fun handleSessionsEvent(
    event: SessionsEvent,
    viewModel: FavouritesViewModel,
    context: Context,
    backDispatcher: OnBackPressedDispatcher?,
    navController: NavHostController,
) {
    when (event) {
        SessionsEvent.GoBack -> if (!navController.popBackStack()) backDispatcher?.onBackPressed()
    }
}
