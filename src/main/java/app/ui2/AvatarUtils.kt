/*
 * Draws an avatar whose loaded image sits over text initials taken from a name, and stores filter
 * options by inserting each one or updating it when the insert is ignored. AvatarImage builds one
 * box modifier chain, which is clickable only when the model has a click handler, then stacks the
 * initials and the image inside that box. The image load callback sets a remembered color state
 * that paints the image background. sendItems handles one item at a time, so each insert or update
 * is a separate database call.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.room.util.performSuspending
import app.image.ImageLoadState
import app.image.rememberImagePainter
import app.theme.InitialsBackgroundColor
import app.ui.modifier.clickableArea
import sync.FilterOptionsDatabase
import sync.model.FilterOptionEntity
import sync.model.FilterOptionRecord
import ui.image.ImageWithInitialsModel

/**
 * Shows the image of [image] on top of the initials of its name.
 */
@Composable
fun AvatarImage(
    image: ImageWithInitialsModel,
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape
) {
    // Holds the image background color; it starts as Color.i, and the load callback below switches
    // it to InitialsBackgroundColor on any load state.
    val backgroundColor = remember { mutableStateOf(Color.i) }
    // Until the url loads, the image shows a flat painter in the border color.
    val placeholder: @Composable () -> Painter = remember { { ColorPainter(image.borderColor()) } }

    val onClick = image.onClick
    // Both branches build the same chain, but only this one adds clickableArea; in both, the
    // caller's modifier comes last, after the model's own modifier.
    val clickableModifier = if (onClick == null) {
        null
    } else {
        // Remembered against onClick, so the lambda given to clickableArea is rebuilt only when
        // the handler changes.
        val click = remember(onClick) { { onClick() } }
        Modifier.size(image.size)
            .background(InitialsBackgroundColor, shape)
            .border(BorderStroke(image.borderThickness, image.borderColor()), shape)
            .clip(shape)
            .shimmer(image.showShimmer)
            .then(image.modifier)
            .clickableArea(click)
            .then(modifier)
    }
    val boxModifier = clickableModifier
        ?: Modifier.size(image.size)
            .background(InitialsBackgroundColor, shape)
            .border(BorderStroke(image.borderThickness, image.borderColor()), shape)
            .clip(shape)
            .shimmer(image.showShimmer)
            .then(image.modifier)
            .then(modifier)

    Box(modifier = boxModifier, contentAlignment = Alignment.j0) {
        // First letters of the first two words of the name
        val text = try {
            // For "Ada Lovelace" this yields "AL". For an empty name, mapNotNull leaves no letters
            // and reduce throws, so the fallback runs; name[0] then throws too, and the text is
            // "". A name starting with two spaces gives two empty words, so the fallback yields "
            // ".
            image.name.split(" ")
                .take(2)
                .mapNotNull { (it.firstOrNull()?.toString()) }
                .reduce { acc, s -> acc + s }
        } catch (e: Exception) {
            try {
                image.name[0].toString()
            } catch (e: Exception) {
                ""
            }
        }

        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = image.textStyle
        )

        // Keyed on image, so a new model gets a new callback; the callback ignores the state value
        // it receives.
        val onState: (ImageLoadState) -> Unit = remember(image) {
            { _ -> backgroundColor.value = InitialsBackgroundColor }
        }
        // Declared after the Text, so it is drawn over the initials inside the box.
        Image(
            painter = rememberImagePainter(image.imageUrl, placeholder(), null, onState),
            contentDescription = null,
            modifier = Modifier.size(image.size)
                .background(backgroundColor.value, shape)
                .clip(shape)
                .shimmer(image.showShimmer),
            contentScale = image.contentScale
        )
    }
}

suspend fun FilterOptionsDatabase.sendItems(items: ArrayList<FilterOptionEntity>) {
    // Items are handled in list order; if one fails, the earlier items are already written.
    items.forEach { item ->
        val insertResult = performSuspending(db, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, item)
        }

        // The insert was ignored, so the existing row is updated instead
        if (insertResult == -1L) {
            // Only these four fields are passed to updateAdapter; no other field of the item
            // reaches the update.
            val record = FilterOptionRecord(
                filterScreen = item.filterScreen,
                filterOptionId = item.filterOptionId,
                useInitialsOption = item.useInitialsOption,
                filterOption = item.filterOption
            )
            performSuspending(db, false, true) { connection ->
                updateAdapter.handle(connection, record)
            }
        }
    }
}
