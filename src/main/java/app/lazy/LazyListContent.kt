/*
 * Builds a lazy list over the shared items, or a horizontal gradient from them, depending on kind.
 * Every list kind follows one pattern: a kind-specific key function maps each item to its key, a
 * ListItemContent renders the row, and a ListItemKeyGetter supplies the content type.
 */
package app.lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.data.lambdas.DaoQueryFunction
import app.agenda2.ActionDispatcher as AgendaDispatcher
import app.session2.NavActionHandler

/** Lazy row contents over a shared list, or a gradient drawn from the list's colors. */
class LazyListContent(private val kind: Int,
      private val items: List<Any>)
   : Function1<Any, Any?>
{  override fun invoke(p1: Any): Any? = when (kind)
   {  0 -> { p1 as LazyListScope; val key = DaoQueryFunction(2); val content = ListItemContent(0, items)
         p1.items(items.size, { key(items[it]) }, ListItemKeyGetter(0, items)) { content(this, it) } }
      // Here items must be Colors; the brush is built with the draw cache, not each frame, and the
      // rectangle fills the whole area behind the content.
      1 -> { p1 as CacheDrawScope; val brush = Brush.horizontalGradient(items as List<Color>)
         p1.onDrawBehind { drawRect(brush) } }
      2 -> { p1 as LazyListScope; val key = AgendaDispatcher(18); val content = ListItemContent(2, items)
         p1.items(items.size, { key(items[it]) }, ListItemKeyGetter(4, items)) { content(this, it) } }
      3 -> { p1 as LazyListScope; val key = NavActionHandler(8); val content = ListItemContent(3, items)
         p1.items(items.size, { key(items[it]) }, ListItemKeyGetter(7, items)) { content(this, it) } }
      else -> { p1 as LazyListScope; val key = NavActionHandler(9); val content = ListItemContent(4, items)
         p1.items(items.size, { key(items[it]) }, ListItemKeyGetter(10, items)) { content(this, it) } }
   }
}
