package navigation

import app.authentication.EmptyBase

/**
 * The first screen after the splash.
 */
sealed interface StartDestination {
    data object Home : StartDestination

    /** The authentication screens, opened in [mode] (its "screen_mode" extra). */
    data class Authentication(val mode: EmptyBase) : StartDestination
}
