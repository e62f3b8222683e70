package app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A screen's header with only its back button (the back icon), which [onBackClicked] answers. */
@Composable
fun HeaderBar(modifier: Modifier = Modifier, onBackClicked: () -> Unit) {
    IconButton(onClick = onBackClicked, modifier = modifier) {
        Icon(painter = painterResource(2131165432), contentDescription = null)
    }
}
