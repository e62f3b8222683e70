/*
 * Shows the edit profile's photo as a circle centred in a full-width row; both states are read
 * during composition, so a new pick or a reloaded user redraws it.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.DividerColor
import coil.compose.AsyncImage

/** The edit profile's photo: the picked one, else the [user]'s; a tap ([onSelectPhotoClicked]) picks another. */
@Composable
fun PickImage(user: State<UserProfileData?>, profileImage: State<String?>, onSelectPhotoClicked: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The picked image wins over the user's stored one; clip comes before background, so the
        // divider-coloured fill behind the 96dp image is round as well.
        AsyncImage(
            model = profileImage.value ?: user.value?.image,
            contentDescription = null,
            modifier = Modifier
                .size(96.dp)
                .clip(CircleShape)
                .background(DividerColor)
                .clickable(onClick = onSelectPhotoClicked),
        )
    }
}
