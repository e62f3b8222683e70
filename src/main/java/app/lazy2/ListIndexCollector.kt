package app.lazy2

import n0.v_2

class ListIndexCollector(private val items: List<*>,private val listState: v_2) {
     /**
      * Skipped for empty and single-item lists, where lastIndex is -1 or 0.
      */
     suspend fun collect() { if (items.lastIndex > 0) listState.f(items.lastIndex, 0) }
}
