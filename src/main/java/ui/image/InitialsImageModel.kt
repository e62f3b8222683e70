package ui.image

import androidx.compose.ui.graphics.Color

/**
 * What [app.ui2.ImageWithInitials] draws: [image] (a URL), or the initials of [name] while there is none, [size] dp
 * across, with a [borderThickness] dp border in [color]; a placeholder while [shimmerEnabled].
 */
data class ImageWithInitialsModel(
    val name: String,
    val image: String?,
    val size: Int,
    val shimmerEnabled: Boolean = false,
    val borderThickness: Int = 0,
    val color: Color = Color.Transparent,
)
