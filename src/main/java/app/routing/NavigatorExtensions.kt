package app.routing

import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction

/** Navigates to [direction] with the nav [options] given. */
fun DestinationsNavigator.navigateTo(direction: Direction, options: NavOptionsBuilder.() -> Unit) {
    navigate(direction, builder = options)
}
