package app.ui2

import androidx.navigation.NavHostController

/**
 * Handles a view model's one-shot updates on a screen: a [NavigationRequest] runs on the screen's
 * nav controller; messages and errors are the activity's (ContextEffect).
 */
class ScreenEventHandler(private val navController: NavHostController) : (Any) -> Unit {
    override fun invoke(update: Any) {
        if (update is NavigationRequest) update.navigate(navController)
    }
}
