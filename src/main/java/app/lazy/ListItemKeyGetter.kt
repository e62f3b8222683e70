package app.lazy

import filter.FilterOptionsUIModel
import app.session.SessionUIModel
import timeline.TimeLineUiModel

/** Key and content-type getters for lazy list items; unkeyed kinds yield null. */
class ListItemKeyGetter(private val kind: Int,
      private val items: List<Any>)
   : Function1<Int, Any?>
{  override fun invoke(p1: Int): Any? = when (kind)
   {  8 -> (items[p1] as SessionUIModel).id
      // Kinds 8, 12 and 16 key by an id; other kinds only index the item, throwing when out of
      // range, and return null.
      12 -> (items[p1] as FilterOptionsUIModel).filterId
      16 -> (items[p1] as TimeLineUiModel).id
      else -> { items[p1]; null }
   }
}
