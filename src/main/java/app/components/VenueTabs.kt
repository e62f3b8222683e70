package app.components

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.state.FavouritesTab
import app.theme.PrimaryBackground
import app.theme.PrimaryColor

/** One tab per entry of [venues]; the tab at [selectedIndex] is marked, a click selects a tab. */
@Composable
fun VenueTabs(
    venues: List<FavouritesTab>,
    selectedIndex: Int,
) {
    TabRow(selectedTabIndex = selectedIndex, backgroundColor = PrimaryBackground, contentColor = PrimaryColor) {
        venues.forEach { venue ->
            Tab(
                selected = venue.index == selectedIndex,
                onClick = venue.onClick,
                text = { Text(stringResource(venue.title)) },
            )
        }
    }
}
