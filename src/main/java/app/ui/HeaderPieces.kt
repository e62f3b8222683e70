package app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The scope a header's content is drawn in (app.ui2.ShowLayoutContent); it adds nothing. */
object HeaderShadowScope

/** The app's drawables as painters. */
object IconResources {
    @Composable
    fun painter(id: Int): Painter = painterResource(id)
}

/** Clips the element to [shape]. */
fun Modifier.withShape(shape: Shape): Modifier = clip(shape)

/** The drawable [iconRes] as a button that runs [onClick]. */
@Composable
fun IconActionButton(iconRes: Int, modifier: Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painter = painterResource(iconRes), contentDescription = null)
    }
}
