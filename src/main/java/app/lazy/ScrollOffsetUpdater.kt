package app.lazy

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/** Stores a measured width or height, or a negated layout width, in an int state. */
class ScrollOffsetUpdater(private val state: MutableIntState, private val kind: Int)
   : Function1<Any?, Unit>
{  override fun invoke(p1: Any?) {
      // Kinds other than 8 keep the first non-zero measurement; a measured zero counts as unset
      // and is replaced later.
      when (kind)
      {  0 -> { val size = p1 as IntSize; if (state.intValue == 0) state.intValue = size.width }
         // Always overwrites; a width of 300 stores -300.
         8 -> { val coordinates = p1 as LayoutCoordinates; state.intValue = -coordinates.size.width }
         else -> { val size = p1 as IntSize; if (state.intValue == 0) state.intValue = size.height }
      }
   }
}
