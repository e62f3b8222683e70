package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

/** A screen's header with only its back button (the back icon), which [onBackClicked] answers. */
@Composable
fun HeaderBar(modifier: Modifier = Modifier, onBackClicked: () -> Unit) {
    IconButton(onClick = onBackClicked, modifier = modifier) {
        Icon(painter = painterResource(2131165432), contentDescription = null)
    }
}

/** A header: the [startIcon] button, which [leftIconClick] answers, then [text] in [textStyle]. */
@Composable
fun HeaderBar(
    text: String,
    startIcon: Int,
    modifier: Modifier = Modifier,
    leftIconClick: () -> Unit,
    textStyle: TextStyle,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = leftIconClick) {
            Icon(painter = painterResource(startIcon), contentDescription = null)
        }
        Text(text = text, style = textStyle)
    }
}
