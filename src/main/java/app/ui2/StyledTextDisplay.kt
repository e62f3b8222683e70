/*
 * Renders a string resource as start-aligned body text in the secondary text color, and finds the
 * leaf destination a graph starts at.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.theme.AppColors

object StyledTextDisplay {
    @Composable
    fun StyledText(id: Int, modifier: Modifier) {
        val text = stringResource(id)

        Text(
            text = text,
            modifier = modifier,
            color = AppColors.secondaryText,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * For example, a graph that starts at nested graph G, whose start is destination D, yields G
     * and then D, so last returns D. If the first lookup returns null, the sequence is empty and
     * last throws NoSuchElementException.
     */
    fun NavGraph.findStartDestination(): NavDestination {
        // Follow the start destinations down through nested graphs
        return generateSequence(findNode(startDestinationId)) { destination ->
            if (destination is NavGraph) destination.findNode(destination.startDestinationId) else null
        }.last()
    }
}
