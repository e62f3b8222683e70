package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.session.SessionDayModel
import app.ui.HeaderBar

/** [OtherUserScreen]'s content: back ([onBackPressed]), the title it is given, and the way to the profile ([onProfile]). */
@Composable
fun ScreenContent(onBackPressed: () -> Unit, otherUser: State<SessionDayModel?>, onProfile: () -> Unit) {
    BackHandler(onBack = onBackPressed)
    Column {
        HeaderBar(onBackClicked = onBackPressed)
        TextButton(onClick = onProfile) { Text(otherUser.value?.title.orEmpty()) }
    }
}
