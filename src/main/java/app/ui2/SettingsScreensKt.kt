/*
 * Wraps a list held in Compose State in a bordered, medium-shaped PrimaryButton, and shows version
 * content in a full-width ConstraintLayout.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppShapes
import app.theme.BorderColor
import app.ui.PrimaryButton
import app.ui.borderStroke

@Composable
public fun UserTalleZoSection(modifier: Modifier,
                                      userTalleZo:State<List<String>>){
    PrimaryButton(
               modifier = modifier,
               shape = AppShapes.medium,
               border = borderStroke(1, BorderColor),
        ){
        // The State object itself is passed on, not its current value.
        UserTalleZo(userTalleZo)

    }
}
@Composable
    public fun AppVersionDialog(modifier: Modifier, version:String){
        // The context is read from the composition and handed to AppVersionContent with the
        // version string.
        val context = LocalContext.current
    // fillMaxWidth comes first, so the caller's modifier is chained after it.
    ConstraintLayout(modifier = Modifier.fillMaxWidth().then(modifier)) {
        AppVersionContent(context, version)
    }
}
