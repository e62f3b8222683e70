package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import agenda.ui.ContentBlock
import app.ui.PrimaryButton

/**
 * A compact icon button.
 *
 * It wraps the [PrimaryButton] base component with corners rounded by 10 percent
 * and shows the icon with [ContentBlock].
 *
 * @param dp The resource of the icon shown inside the button.
 * @param modifier The modifier applied to the button.
 * @param onClick The callback action to be executed when the button is clicked.
 *
 * @see PrimaryButton The base application button.
 * @see ContentBlock The resource-based content display composable.
 */
@Composable
fun ActionButton(@DrawableRes dp: Int, modifier: Modifier, onClick: () -> Unit) {
    // The Int overload of RoundedCornerShape takes a percent of the shorter side, so a 40dp tall
    // button gets 4dp corners.
    PrimaryButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(10)
    ) {
        ContentBlock(icon = dp)
    }
}

/**
 * Creates a [NavOptions] instance using a builder lambda.
 *
 * @param builder A lambda with [NavOptionsBuilder] as the receiver, where the navigation options are configured.
 * @return The configured [NavOptions] instance.
 *
 * @see NavOptionsBuilder The builder class used to define the options.
 */
inline fun buildNavOptions(builder: NavOptionsBuilder.() -> Unit): NavOptions {
    // Inline, so the builder lambda is not allocated; navOptions runs it on a fresh builder and
    // returns the built options.
    return navOptions(builder)
}
