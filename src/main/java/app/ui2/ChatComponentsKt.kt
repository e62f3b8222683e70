/*
 * Draws two pieces of chat UI in Compose: a one-line date label and a selectable row. The date
 * label fills the width but shrinks its shaped background to the text, cutting long dates with an
 * ellipsis. The row shows a checked or unchecked drawable, a one-line label and, optionally, a
 * trailing string-resource label. It keeps no selection state of its own: the caller passes
 * isSelected, gets onSelectedItemChanged on a tap, and must recompose with the new value.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.spacing.ChatShapes
import app.chat.spacing.ChatSpacing

@Composable
fun DateHeader(date: String) {
    // The full-width Box lets the narrower Text be aligned inside it, with 4dp above and below.
    Box(Modifier.fillMaxWidth().padding(0.dp, 4.dp)) {
        // The background comes before the padding, so the 8dp by 6dp padding sits inside the
        // shaped background.
        Text(
            date,
            Modifier.wrapContentWidth()
                .align(Alignment.j0)
                .background(ChatSpacing.dateHeaderBackground, ChatShapes.dateHeader)
                .padding(8.dp, 6.dp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.l.copy(color = ChatSpacing.dateHeaderText)
        )
    }
}
@Composable
fun SelectableItem(
    text: String,
    isSelected: Boolean,
    showCurrentWorkspace: Boolean,
    onSelectedItemChanged: () -> Unit,
    modifierShape: Modifier,
) {
    val contrastColor =
        MaterialTheme.colors.g()
    // Recomputed only when isSelected or contrastColor changes. A selected row gets contrastColor at 10% alpha.
    val selectedColor = remember(isSelected, contrastColor) {
        if (isSelected) contrastColor.copy(alpha = 0.1f)
        else Color.i
    }

    // Keyed only on isSelected, because both choices are fixed drawable ids.
    val icon = remember(isSelected) {
        if (isSelected) selectedIcon
        else deselectedIcon
    }

    // The caller's modifier comes first. Clip runs before background so the tint follows the
    // shape, and clickable runs before the 18dp padding so the padded edges also take taps.
    val modifier = modifierShape
        .fillMaxWidth()
        .heightIn(min = 48.dp)
        .clip(MaterialTheme.shapes.b)
        .background(selectedColor)
        .clickable { onSelectedItemChanged() }
        .padding(horizontal = 18.dp)

    Row(modifier, verticalAlignment = Alignment.p0) {
        // The icon button and the row call the same callback, so a tap on the icon acts like a tap
        // on the row.
        IconButton(onSelectedItemChanged, Modifier.clip(CircleShape).size(20.dp)) {
            Image(
                painterResource(icon),
                contentDescription = null
            )
        }

        // Weight 1 gives the label all the width left over, which pushes the optional trailing
        // label to the end.
        Text(
            text,
            Modifier.weight(1f).padding(start = 12.dp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.j.copy(color = MaterialTheme.colors.h())
        )

        if (showCurrentWorkspace) {
            val contrastText = MaterialTheme.typography.l.copy(color = MaterialTheme.colors.g())
            Text(
                text = stringResource(2131821215),
                modifier = Modifier.padding(start = 12.dp),
                textAlign = TextAlign.Start,
                style = contrastText
            )
        }
    }
}
/**
 * The remember block above picks one of these two ids from isSelected.
 */
private val deselectedIcon = R.drawable.cb_unchecked
private val selectedIcon = R.drawable.cb_checked
