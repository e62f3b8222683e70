package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable

/** A card holding [content] in a column. */
@Composable
fun ContentCard(content: @Composable ColumnScope.() -> Unit) {
    Card { Column(content = content) }
}
