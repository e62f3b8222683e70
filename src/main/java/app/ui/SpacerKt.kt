/*
 * Spacer draws a full-width rectangle as a divider, with an optional start inset and a height
 * given in dp. A height of 0 maps to exactly one physical pixel. toDetailModel maps a Category to
 * a CategoryItem and replaces a null image or title with an empty string.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.categories.Category
import app.details.CategoryItem

@Composable
fun Spacer(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    height: Float = 1.0f,
    padding: Float = 0.0f
) {
    // defaultValue (0) acts as the "no padding" value. Only a padding that differs from it adds a
    // start inset in dp.
    val modifierWithPadding: Modifier = if (padding == defaultValue.toFloat()) {
        modifier
    } else {
        modifier.padding(start = padding.dp)
    }

    // A height of zero draws a line one pixel high.
    val actualHeight: Float = if (height == 0.0f) {
        // Dividing by density turns one pixel into dp. For example, at density 2.75 the height is
        // about 0.364 dp, which is 1 px.
        1.0f / LocalDensity.current.density
    } else {
        height
    }
    val finalModifier: Modifier = modifierWithPadding
        .fillMaxWidth()
        .height(actualHeight.dp)
        .background(color, shape = RectangleShape)

    Box(finalModifier)
}

/**
 * The sentinel that Spacer compares padding against.
 */
const val defaultValue = 0

fun Category.toDetailModel(): CategoryItem {
    val categoryImage = image ?: ""
    val categoryTitle = title ?: ""
    // linesCount is always 16. Name and uniqueId are copied as they are.
    return CategoryItem(
        linesCount = 16,
        name = name,
        image = categoryImage,
        title = categoryTitle,
        uniqueId = uniqueId
    )
}
