package app.ui.content

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.session.SessionUIModel
import coil.compose.AsyncImage

/** One of a session's speaker avatars in TopicRowContent's row: the picture at [avatarUrl], round. */
@Composable
fun TopicItem(avatarUrl: String, session: SessionUIModel) {
    AsyncImage(
        model = avatarUrl,
        contentDescription = session.title,
        modifier = Modifier.size(32.dp).clip(CircleShape),
    )
}
