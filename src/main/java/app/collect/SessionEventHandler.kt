package app.collect

import app.internal.SessionCallbacks
import app.session.SessionUIModel

/** Forwards a selected number or session to the matching optional callback. */
class SessionEventHandler(private val holder: SessionCallbacks, private val kind: Int)
   : Function1<Any?, Unit>
{  override fun invoke(p1: Any?) {
      // Kind 0 expects an Int and any other kind a SessionUIModel; a null callback drops the
      // event.
      when (kind)
      {  0 -> { var id = p1 as Int; holder.onNumberSelected?.invoke(id) }
         else -> { var s = p1 as SessionUIModel; holder.onSessionSelected?.invoke(s) }
      }
   }
}
