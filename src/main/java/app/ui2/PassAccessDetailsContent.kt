package app.ui2

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import app.pass.PassAccess

/** A filter option's row (ScheduleScreens.PassAccessDetails): its title, marked when selected. */
@Composable
fun PassAccessDetailsContent(passAccess: PassAccess, titleColor: Color, valueColor: Color, iconColor: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = passAccess.title.orEmpty(), color = if (passAccess.isSelected) valueColor else titleColor)
        if (passAccess.isSelected) {
            Icon(Icons.Default.Check, contentDescription = null, tint = iconColor)
        }
    }
}
