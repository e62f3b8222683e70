/*
 * Builds Compose content for initials-style avatars: a single avatar wrapped in a
 * ConstraintLayout, and a white column with a title row above a horizontally scrolling row of
 * avatars taken from a ListUiModel. Both paths end in ImageWithInitials for the drawing.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import ui.image.ImageWithInitialsModel
import app.model.ListUiModel
import app.ui2.ImageWithInitials
import app.ui2.showTitleItem
import app.ui4.StringWrapper
import app.ui4.TitleItemUiModel

@Composable
fun ImageContent(image: ImageWithInitialsModel, isFirstItem: Boolean, rounded: Boolean) {
    ConstraintLayout(modifier = Modifier) {
        ImageWithInitials(image)
    }
}

@Composable
fun ListContent(data: MutableState<ListUiModel>, interactive: Boolean) {
    // Captured once when this composable first enters composition, so a later change to data.value
    // does not refresh the row unless the composable leaves composition and re-enters it.
    val listItems = remember { data.value.items }

    val headerItem = remember {
        // Also built only once, so isEnabled keeps the interactive value from the first
        // composition even if the caller passes a different one later.
        TitleItemUiModel(
            title = StringWrapper(R.string.caughtup_content, null, null),
            isEnabled = interactive
        )
    }

    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        showTitleItem(headerItem)
        LazyRow(
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.community_list_header_top_padding)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131099825))
        ) {
            // Draws one ImageWithInitials per list entry, spaced by the dimension resource above.
            // An empty list leaves only the title row.
            items(listItems) { item ->
                ImageWithInitials(item)
            }
        }
    }
}
