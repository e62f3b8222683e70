package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.BorderColor
import app.theme.InitialsBackgroundColor
import app.ui.shimmer as placeholder
import coil.compose.AsyncImage
import ui.image.ImageWithInitialsModel

// The pieces matchmaking's cards (SwipeScreens.kt) and the recommendations' lists draw with

/** A text in [style]. */
@Composable
fun AppText(text: String, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current) {
    Text(text = text, modifier = modifier, style = style)
}

/** The border colour of a card's picture. */
val BorderStyle: Color = BorderColor

/** [model]'s picture in a circle, over the initials of its name (the first letters of its first two words). */
@Composable
fun ImageWithInitials(model: ImageWithInitialsModel, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(model.size.dp)
            .clip(CircleShape)
            .border(model.borderThickness.dp, model.color, CircleShape)
            .background(InitialsBackgroundColor)
            .shimmer(model.shimmerEnabled),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = model.name.split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1) }, color = AppColors.initialsText)
        if (!model.image.isNullOrEmpty()) {
            AsyncImage(model = model.image, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
    }
}

/** A placeholder over the content while [visible], [widthFraction] of the width wide (all of it when 0). */
fun Modifier.shimmer(visible: Boolean, widthFraction: Float = 0f): Modifier =
    placeholder(visible, if (widthFraction != 0f) Modifier.fillMaxWidth(widthFraction) else Modifier)

/** A placeholder over the content while [visible]. */
fun Modifier.loadingPlaceholder(visible: Boolean): Modifier = shimmer(visible)
