/*
 * Draws an empty filled card, 150 dp tall, spanning the available width with a 20 dp inset on each
 * side, with nothing inside.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoadingPlaceholder() {
    FilledCard(
        modifier = Modifier.height(150.dp).fillMaxWidth().padding(horizontal = 20.dp),
        content = { }
    )
}
