/*
 * Shows a horizontally scrolling row of link items above a full-width divider and can scroll the
 * row to a chosen item. The row content comes from LinksRowContentLambda. ScrollToItemEffect runs
 * in a LaunchedEffect against the same LazyListState given to the LazyRow, so a caller can pass
 * its own state to read or keep the position.
 */
package app.tallezo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import filter.FilterOptionsUIModel

@Composable
fun LinksRow(
    items: List<FilterOptionsUIModel>,
    listState: LazyListState = rememberLazyListState(),
    targetScrollId: Int,
    dividerColor: Color,
    indicatorColor: Color,
    selectedColor: Color,
    unselectedColor: Color,
) {
    ConstraintLayout {
        val (row, divider) = createRefs()

        // Keyed only on targetScrollId, the effect restarts when that id changes and uses the
        // items list from that composition. ScrollToItemEffect does nothing while the first item
        // is a shimmer or the id is zero or below.
        LaunchedEffect(targetScrollId) { ScrollToItemEffect(items, targetScrollId, listState) }

        // Emitted before the LazyRow, with its bottom tied to the row's bottom, so it runs along
        // the row's base and a selected item's indicator is drawn over it.
        Divider(
            modifier = Modifier
                .background(dividerColor)
                .height(1.dp)
                .fillMaxWidth()
                .constrainAs(divider) { bottom.linkTo(row.bottom) },
        )
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(row, ConstraintChainLambda.startChainConstraint),
            state = listState,
            contentPadding = PaddingValues(horizontal = dimensionResource(2131099824)),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) { LinksRowContentLambda(items, indicatorColor, selectedColor, unselectedColor).invoke(this) }
    }
}
