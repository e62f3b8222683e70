package app.navigation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/** The nav controller of the nearest nav host, provided by the activity that builds it. */
val LocalNavController = staticCompositionLocalOf<NavHostController> {
    error("No NavController provided")
}
