/*
 * Renders one list row: kind 0 shows the title on one ellipsized line, while other kinds add a
 * spacer and a NotificationItem.
 */
package app.lazy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui2.NotificationItem

/** A single-line title, or a labelled list item whose label resource is chosen by kind. */
class ResourceItemContent(private val title: String, private val action: () -> Any?, private val kind: Int)
{  constructor(title: String, action: () -> Any?) : this(title, action, 0)

   @Composable
   operator fun invoke(scope: Any) {
      // For kind 0 action must return the text's Modifier; other kinds pass it as the item's click
      // handler.
      when (kind)
      {  0 -> Text(title, action() as Modifier, textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 1)
         else -> {
            // Each kind from 1 to 4 selects its own label resource; any other kind uses the
            // default.
            val label = when (kind)
            {  1 -> 2131820670
               2 -> 2131820788
               3 -> 2131820780
               4 -> 2131820833
               else -> 2131820572
            }
            Spacer(Modifier.height(dimensionResource(2131100738)))
            NotificationItem(Modifier.padding(horizontal = dimensionResource(2131099824)), label, title, onClick = action as () -> Unit)
         }
      }
   }
}
