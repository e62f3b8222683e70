package app.welcome

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for opening the welcome screen. Kind 4 comes from the tour, which leaves the
 * back stack (it is not shown again); other kinds add nothing.
 */
class WelcomeNavOptions(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        if (kind == 4) {
            builder.popUpTo("on_boarding_screen") { inclusive = true }
        }
    }
}
