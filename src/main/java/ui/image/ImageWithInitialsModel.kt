/*
 * Holds the display settings for one image paired with a name. Only name, image and imageSize must
 * be given, and the other nine properties have defaults. As a data class it compares and copies by
 * all twelve properties.
 */
package ui.image

import app.chat.spacing.Alignment
import app.chat.spacing.AppTypography
import app.data.lambdas.TextStyle
import app.functions.Callback2
import app.functions.NoArgAction
import graphics.ColorValue
import layout.ContentScale
import layout.TopicItem
import modifier.Modifier2
import modifier.ModifierCompanion
import unit.Dimension

/**
 * image, onClick and placeholder may be null, and onClick and placeholder start as null.
 */
data class ImageWithInitialsModel(
    val name: String,
    val image: String?,
    val imageSize: Dimension,
    val showShimmer: Boolean = false,
    val borderThickness: Dimension = Dimension(1f),
    val borderColor: Callback2 = ComposeWrapper,
    val modifier: Modifier2 = ModifierCompanion,
    val textStyle: TextStyle = AppTypography.instance.initials,
    val imageBackground: ColorValue = Alignment.imageBackground,
    val contentScale: ContentScale = TopicItem.defaultScale,
    val onClick: NoArgAction? = null,
    val placeholder: Int? = null
)
