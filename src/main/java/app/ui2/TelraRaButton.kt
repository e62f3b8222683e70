/*
 * Draws a row holding a thin vertical divider, then a 50 dp Lottie animation that calls
 * onTelraRaClicked when tapped, with a 10 dp spacer on each side of the animation. The caller's
 * modifier applies only to the row, so its placement and size come from outside.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.DividerColor
import app.ui.LottieAnimation
import com.selderia.techne_summit.R

@Composable
internal fun TelraRaButton(modifier: Modifier, onTelraRaClicked: () -> Unit) {
    Row(modifier = modifier) {
        // The divider takes a 50 dp by 1 dp box, and the 8 dp vertical padding leaves a visible
        // line of about 34 dp.
        Divider(
            modifier = Modifier
                .height(50.dp)
                .width(1.dp)
                .padding(vertical = 8.dp)
                .align(Alignment.CenterVertically),
            color = DividerColor
        )
        Spacer(modifier = Modifier.padding(end = 10.dp))
        // Clip comes before clickable, so the click ripple is drawn inside the theme's medium
        // shape.
        LottieAnimation(
            R.raw.scan_ticket_button,
            modifier = Modifier
                .size(50.dp)
                .align(Alignment.CenterVertically)
                .clip(MaterialTheme.shapes.medium)
                .clickable { onTelraRaClicked() }
        )
        Spacer(modifier = Modifier.padding(end = 10.dp))
    }
}
