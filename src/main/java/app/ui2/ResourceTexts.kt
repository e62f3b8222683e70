/*
 * Provides helpers around Android resources and navigation destinations. ResourceText renders a
 * string resource as a start-aligned title with an ellipsis after two lines, resourceNameOrId
 * turns a resource id into a readable label, and hierarchy walks a destination's parent chain.
 */
package app.ui2

import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavDestination

object ResourceTexts {
    @Composable
    fun ResourceText(id: Int, modifier: Modifier) {
        val text = stringResource(id = id)
        Text(
            text = text,
            modifier = modifier,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleLarge,
        )
    }

    /**
     * Returns the full name in package:type/entry form. An id that is too small, or that the
     * resources do not know, comes back as its decimal digits.
     */
    fun resourceNameOrId(context: Context, id: Int): String {
        // Values up to 0xFFFFFF can't be resource ids
        if (id <= 0xFFFFFF) {
            return id.toString()
        }
        val resourceName = try {
            context.resources.getResourceName(id)
        } catch (e: Resources.NotFoundException) {
            return id.toString()
        }
        return resourceName
    }

    /**
     * Starts with the destination itself and ends at the root graph, whose parent is null.
     */
    fun NavDestination.hierarchy(): Sequence<NavDestination> = generateSequence(this) { it.parent }
}
