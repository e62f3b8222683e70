/*
 * Wraps content in a Material 3 card stretched to the full available width, otherwise in the
 * card's default look.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A filled card around [content]. */
@Composable
fun FilledCard(content: @Composable () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) { content() }
}
