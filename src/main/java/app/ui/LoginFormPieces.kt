/*
 * Shared pieces of the login form: a full-width divider line and the form's header, which puts a
 * back button above the title. The header reads the form mode from a State, so its title follows
 * each change of mode without the caller passing a new value.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.login.LoginScreenMode

/** A full-width line of [thickness] dp in [color]. */
@Composable
fun Separator(modifier: Modifier, color: Color, thickness: Int) {
    // fillMaxWidth is added after the caller's modifier, and the whole-number thickness is taken
    // as dp.
    HorizontalDivider(modifier = modifier.fillMaxWidth(), thickness = thickness.dp, color = color)
}

/** The login form's header: the back button above the title of the form's [mode]. */
@Composable
fun HeaderSection(mode: State<LoginScreenMode>, onBackClicked: () -> Unit, modifier: Modifier?) {
    // A null modifier falls back to the plain Modifier.
    Column(modifier = modifier ?: Modifier) {
        IconButton(onClick = onBackClicked) {
            Icon(painter = painterResource(2131165432), contentDescription = null)
        }
        Spacer(Modifier.height(20.dp))
        // Reading mode.value here makes the header recompose when the mode changes; screenTitle is
        // a string resource id.
        Text(
            text = stringResource(mode.value.screenTitle),
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
