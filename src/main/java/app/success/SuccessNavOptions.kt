package app.success

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options after a password change (TourEventHandler's password mode). Kind 13 opens
 * the welcome screen with the auth graph's back stack cleared; other kinds (15, 16: the success
 * screens) add nothing, so the success screen opens above the password screen.
 */
class SuccessNavOptions(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        if (kind == 13) {
            builder.popUpTo("auth_graph") {
                saveState = true
                inclusive = true
            }
            builder.launchSingleTop = true
        }
    }
}
