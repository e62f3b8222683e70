/*
 * Builds three pieces of the agenda screen in Compose: a two-tab filter bar, a clickable icon box
 * and a remembered navigation-animation holder. FilterTabs turns the boolean state into a tab
 * index and passes the titles, the current index and the first index to FilterTabContent, along
 * with the callbacks. createDefaultState also assigns a registrar on ThemeHolder each time it
 * composes, so callers get that side effect as well as the returned holder.
 */
package app.ui2

import F0.J_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.nav.graph.DestinationRegistrar
import app.navigation.animation.NavHostAnimationHolder
import paging.PaddingConfig
import app.ui.ThemeHolder

@Composable
fun FilterTabs(
    modifier: Modifier,
    showMyAgendaScreen: State<Boolean>,
    onTabChanged: (Int) -> Unit,
    onFilterIconClicked: () -> Unit,
) {
    // Remembered with no key, so the same two-element list is kept across recompositions.
    val titleResources = remember {
        listOf(R.string.my_agenda, R.string.extra_classes)
    }

    val isMyAgendaSelected = showMyAgendaScreen.value

    // Recomputed only when the boolean read above changes: true gives index 1 and false gives
    // index 0.
    val selected = remember(isMyAgendaSelected) { if (showMyAgendaScreen.value) 1 else 0 }
    // Keyed on the state holder itself, so it keeps the first computed tab
    val initialSelected = remember(showMyAgendaScreen) { if (showMyAgendaScreen.value) 1 else 0 }
    ConstraintLayout(
        modifier = modifier
            .padding(horizontal = 30.dp, vertical = 20.dp)
            .heightIn(min = 50.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
    ) {
        FilterTabContent(
            titleResources = titleResources,
            selected = selected,
            initialSelected = initialSelected,
            onTabChanged = onTabChanged,
            onFilterIconClicked = onFilterIconClicked
        )
    }
}

@Composable
fun TopBarIcon(
    modifier: Modifier,
    onBackClick: () -> Unit
) {
    // Modifier order matters here: the translucent background fills the whole box before the 4dp
    // padding, while the rounded clip and the click area apply only inside that padding.
    Box(
        modifier = modifier
            .background(J_2.a.current.j().copy(alpha = 0.7f), RectangleShape)
            .padding(4.dp)
            .clip(RoundedCornerShape(14.dp))
            .clickable(onClick = onBackClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_bottom_navigation_menu),
            contentDescription = "icon"
        )
    }
}

@Composable
fun createDefaultState(): NavHostAnimationHolder {
    // A new PaddingConfig is built on every composition, but only the one from the first
    // composition reaches the holder, because the remember block below runs once.
    val paddingHolder = PaddingConfig()
    ThemeHolder.registrar =
        DestinationRegistrar.instance
    return remember {
        NavHostAnimationHolder(
            syncState = Alignment.TopStart,
            paddingHolder = paddingHolder,
            emptyMap()
        )
    }
}
