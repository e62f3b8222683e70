/*
 * Draws one LottieAnimation, loaded from a fixed resource id, centered in a Box and sized to 300
 * dp on each side.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.LottieAnimation

@Composable
fun LoadingScreenContent() {
    Box {
        LottieAnimation(
            resId = 2131755036,
            modifier = Modifier.align(Alignment.Center).size(300.dp)
        )
    }
}
