package app.ui

import android.os.Parcelable
import app.lifecycle.NavArgsHolder

// Moved out of NavDeepLinkKt.kt (the filter options screen does not use it).

/**
 * Stores the result on the previous back stack entry and navigates up.
 */
fun handleDeepLink(navArgs: NavArgsHolder, parcelable: Parcelable?) {
    val navController = navArgs.navController
    // Null when there is no previous entry; then nothing is stored, but navigateUp still runs.
    val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
    if (savedStateHandle != null) {
        // Both values are written before navigateUp so the previous entry can read them once it is
        // shown again.
        savedStateHandle[navArgs.destinationKey] = false
        savedStateHandle[navArgs.routeName] = parcelable
    }
    navController.navigateUp()
}
