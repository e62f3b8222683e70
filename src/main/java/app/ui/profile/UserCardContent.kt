/*
 * Builds a user card skeleton from placeholder shapes: a top row with a circular avatar, two text
 * bars and two round action placeholders, then a 1 dp divider, then a bottom row of two
 * icon-and-label pairs with a third bar pushed to the right edge. Each placeholder shape gets the
 * shimmerEffect modifier and SpacingValues.placeholderColor, and bar widths come from dimension
 * resources.
 */
package app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.chat.spacing.SpacingValues
import app.ui.shimmerEffect

// Placeholder layout of a user card, shown while the real content is loading.
val UserCardContent: @Composable () -> Unit = {
    val modifier = Modifier
    val padded = modifier.padding(12.dp)

    Row(modifier = padded) {
        // Stacks the top row, the divider and the bottom row; Center arrangement only has an
        // effect if the column gets more height than its children need.
        Column(verticalArrangement = Arrangement.Center) {
            Row(modifier = modifier.fillMaxWidth(1f), verticalAlignment = Alignment.CenterVertically) {
                // Modifier order matters here: size fixes 50 dp, and clip(CircleShape) comes
                // before background, so the rectangle-shaped fill is cut to a circle. Moving clip
                // after background would draw a square.
                Box(
                    modifier.shimmerEffect().size(50.dp).clip(CircleShape)
                        .background(SpacingValues.placeholderColor, RectangleShape)
                )
                Spacer(modifier.width(10.dp))
                // weight(1f) gives this column all the width left after the avatar, the 10 dp gap
                // and the action circles, which pushes the circles to the row's right end. Its
                // height is 16 + 6 + 16 = 38 dp, so centering it against the 50 dp avatar offsets
                // it by 6 dp.
                Column(modifier = modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Spacer(
                        modifier.shimmerEffect().height(16.dp).width(dimensionResource(2131100703))
                            .background(SpacingValues.placeholderColor, MaterialTheme.shapes.small)
                    )
                    Spacer(
                        modifier.shimmerEffect().height(16.dp).width(dimensionResource(2131100704))
                            .background(SpacingValues.placeholderColor, MaterialTheme.shapes.small)
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Box(
                        modifier.shimmerEffect().size(40.dp).clip(CircleShape)
                            .background(SpacingValues.placeholderColor, RectangleShape)
                    )
                    Box(
                        modifier.shimmerEffect().size(40.dp).clip(CircleShape)
                            .background(SpacingValues.placeholderColor, RectangleShape)
                    )
                }
            }
            // With 10 dp of vertical padding on each side of the 1 dp line, the divider takes 21
            // dp between the two rows.
            Divider(
                modifier = modifier.padding(vertical = 10.dp),
                color = SpacingValues.dividerColor,
                thickness = 1.dp
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier.shimmerEffect().size(16.dp).clip(CircleShape)
                        .background(SpacingValues.placeholderColor, RectangleShape)
                )
                Spacer(modifier.size(6.dp))
                // Both label bars in this row read the same dimension resource, so they always
                // share one width.
                Spacer(
                    modifier.shimmerEffect().height(16.dp).width(dimensionResource(2131100706))
                        .background(SpacingValues.placeholderColor, MaterialTheme.shapes.small)
                )
                Spacer(modifier.size(10.dp))
                Box(
                    modifier.shimmerEffect().size(16.dp).clip(CircleShape)
                        .background(SpacingValues.placeholderColor, RectangleShape)
                )
                Spacer(modifier.size(6.dp))
                Spacer(
                    modifier.shimmerEffect().height(16.dp).width(dimensionResource(2131100706))
                        .background(SpacingValues.placeholderColor, MaterialTheme.shapes.small)
                )
                // weight(1f) absorbs all leftover width, so the following bar sits flush with the
                // row's right end.
                Spacer(modifier.weight(1f))
                Spacer(
                    modifier.shimmerEffect().height(16.dp).width(dimensionResource(2131100703))
                        .background(SpacingValues.placeholderColor, MaterialTheme.shapes.small)
                )
            }
        }
    }
}
