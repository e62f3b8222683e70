package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/**
 * A painter that loads the image at url (coil); it draws nothing until the image has loaded.
 */
@Composable
fun rememberUrlPainter(url: String): Painter = rememberAsyncImagePainter(model = url)
