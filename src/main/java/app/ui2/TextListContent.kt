/*
 * Lays out styled text pieces side by side in one centred row.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui4.AnnotatedTextModel

/** The texts of [models] in a centered row, each in its own style. */
@Composable
fun TextListContent(models: List<AnnotatedTextModel>) {
    // The Context is what resolves each model's text through asString.
    val context = LocalContext.current
    // spacedBy with CenterHorizontally keeps 4 dp between pieces and centres the group when it is
    // narrower than the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Pieces follow list order, each with its own style.
        models.forEach { model ->
            Text(text = model.text.asString(context), style = model.style())
        }
    }
}
