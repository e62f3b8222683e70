/*
 * Puts a list of info items in a filled card and passes the numbering and divider flags straight
 * through.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

const val defaultValue = 0

@Composable
fun InfoItems(
    modifier: Modifier,
    infoItems: List<InfoItem>,
    showNumbers: Boolean = false,
    showDividers: Boolean = true
) {
    FilledCard(modifier) {
        ItemListContent(infoItems, showNumbers, showDividers)
    }
}
