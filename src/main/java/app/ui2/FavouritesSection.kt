/*
 * Shows the favourites list with an expand and shrink animation. The list is visible only while
 * favourites exist and the search text is empty. The file also converts a ListItem into a
 * FavoritesExhibitorDbEntity.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.exhibitor.ListItem
import app.exhibitor.model.FavoritesExhibitorDbEntity

@Composable
fun FavouritesContent(
    selectedFilter: State<InterestUiModel?>,
    isFavoritesLoading: State<Boolean>,
    isSearchTextEmpty: State<Boolean>,
    isFavoritesEmpty: State<Boolean>,
    onSeeMoreClicked: () -> Unit,
    favouritesList: State<List<ListItem>>
){
    Spacer(modifier = Modifier.height(1.dp))

    // Both states are read here, so a change in either one recomposes this call and toggles
    // visibility. An empty favourites list, or any search text, collapses the section.
    AnimatedVisibility(
        !isFavoritesEmpty.value && isSearchTextEmpty.value,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        ItemComposables(
            state = isFavoritesLoading,
            slot = favouritesList,
            kind = selectedFilter,
            onClick = onSeeMoreClicked)

    }
}

/**
 * Copies each ListItem property into the entity constructor field by field, with no transformation
 * or null handling.
 */
fun ListItem.toListItem(): FavoritesExhibitorDbEntity =
    FavoritesExhibitorDbEntity(
        exhibitorId = numericId,
        logoVisible = isEnabled,
        isFavorite = isLocked,
        compositeId = ratio,
        categoryId = subtitle,
        bannerUrl = name,
        code = label,
        popupLogoUrl = extra
    )
