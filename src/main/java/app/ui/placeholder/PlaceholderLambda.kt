/*
 * Supplies a shimmering skeleton card and an accent-color provider as composable lambdas.
 * placeholderContent repeats the Row and Column structure and the dimension-resource padding of
 * PlaceholderItemContent. Each real element is replaced by a filled shape, so a loading slot
 * covers the same regions as a loaded card. The object holds no state, and both lambdas are
 * created once and shared by every caller.
 */
package app.ui.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.clipShape
import app.ui.components.shimmer
import app.ui.theme.AccentColor
import app.theme.PlaceholderColor
import ui.caughtup.dimenToDp

/** Placeholder content and color lambdas. */
object PlaceholderLambda {
    val placeholderContent: @Composable () -> Unit = {
        Row(modifier = Modifier.fillMaxSize()) {
            // This column's modifiers copy the text column of PlaceholderItemContent, and
            // weight(1f) again takes the width the icon column leaves.
            Column(
                modifier = Modifier.fillMaxHeight().padding(top = dimenToDp(2131099824)).weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // This circle stands in for the item image.
                Box(modifier = Modifier.shimmer().size(100.dp).clipShape(CircleShape).background(PlaceholderColor))
                Spacer(modifier = Modifier.size(dimenToDp(2131100738)))
                // The three bars below stand for the name, the title and the subtitle. Each is
                // 16.dp high and filled with background(color, shape) in the theme's extraSmall
                // shape. The title and subtitle bars share one width resource, while the name bar
                // uses another.
                Spacer(
                    modifier = Modifier.shimmer().height(16.dp).width(dimenToDp(2131100704))
                        .background(PlaceholderColor, MaterialTheme.shapes.extraSmall)
                )
                Spacer(modifier = Modifier.size(4.dp))
                Spacer(
                    modifier = Modifier.shimmer().height(16.dp).width(dimenToDp(2131100706))
                        .background(PlaceholderColor, MaterialTheme.shapes.extraSmall)
                )
                // No bar stands for the optional label, so this spacer goes straight from the
                // title bar to the subtitle bar.
                Spacer(modifier = Modifier.height(dimenToDp(2131100711)))
                Spacer(
                    modifier = Modifier.shimmer().height(16.dp).width(dimenToDp(2131100706))
                        .background(PlaceholderColor, MaterialTheme.shapes.extraSmall)
                )
            }
            // These modifiers and the bottom arrangement match the icon column of
            // PlaceholderItemContent, so the two circles line up with the real icons.
            Column(
                modifier = Modifier.fillMaxHeight()
                    .padding(end = dimenToDp(2131099824), bottom = dimenToDp(2131099824)),
                verticalArrangement = Arrangement.Bottom
            ) {
                // Both icon circles are always drawn, whereas the real card may hide the first
                // one.
                Box(modifier = Modifier.shimmer().size(50.dp).clipShape(CircleShape).background(PlaceholderColor))
                Spacer(modifier = Modifier.height(16.dp))
                Box(modifier = Modifier.shimmer().size(50.dp).clipShape(CircleShape).background(PlaceholderColor))
            }
        }
    }

    /**
     * The lambda is composable, so it reads AccentColor at the point where a caller invokes it,
     * not when the object is created.
     */
    val placeholderColor: @Composable () -> Color = { AccentColor }
}
