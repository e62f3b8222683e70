/*
 * Dispatches on an integer kind, so one class serves as many different lambdas, and as an OkHttp
 * Callback. The secondary constructor fixes kind 19, storing onItemClick as target and the list as
 * payload. The Callback methods ignore kind and treat payload as a coroutine Continuation,
 * resuming it with the response or the failure. Each branch casts target, payload and p1 to the
 * types it needs, so a kind must be paired with matching arguments or a ClassCastException
 * follows.
 */
package app.lazy

import android.view.InputDevice
import android.view.KeyEvent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.nextSnapshotId
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.layout.LayoutState
import app.rows.RowItemContent
import app.session.SessionUIModel
import app.sync.WaitQueue
import timeline.TimeLineUiModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import kotlin.coroutines.Continuation
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/** Item keys, constraint blocks, key handlers and call callbacks, selected by kind. */
class ActionDispatcher(private val kind: Int,
      private val target: Any?,
      private val payload: Any?)
   : (Any?) -> Any?, Callback
{  constructor(list: List<*>, onItemClick: (Any?) -> Unit) : this(19, onItemClick, list)

   // The argument is a position in the payload list and target gets the element there; p1 = 2
   // calls target(payload[2]), and an index outside the list throws.
   override fun invoke(p1: Any?): Any? = when (kind)
   {  0, 2, 5, 9, 13, 14, 17, 18 -> (target as (Any?) -> Any?).invoke((payload as List<*>)[(p1 as Number).toInt()])
      1 -> { p1 as Boolean; (target as (Any?) -> Unit).invoke(payload); Unit }
      3 -> { p1 as Throwable?; val queue = target as WaitQueue
         // Removal runs under the queue's own lock, so it cannot interleave with other code
         // guarding waiters with that lock; the Throwable is ignored.
         synchronized(queue.lock) { queue.waiters.remove(payload) }
         Unit }
      // Centers the element vertically on ref and pins its end 20dp from the parent's end, with
      // visibility taken from the layout state.
      4 -> { val scope = p1 as ConstrainScope; val ref = target as ConstrainedLayoutReference
         scope.linkTo(top = ref.top, bottom = ref.bottom)
         scope.end.linkTo(scope.parent.end, 20.dp)
         scope.visibility = (payload as LayoutState).visibility
         Unit }
      6 -> { val scope = p1 as ConstrainScope; val ref = target as ConstrainedLayoutReference
         scope.top.linkTo(ref.top)
         // Zero bias keeps the element at the start of the span between the payload anchor and
         // 10dp before ref's start, and fillToConstraints stretches it across that span.
         scope.linkTo(start = payload as ConstraintLayoutBaseScope.VerticalAnchor, end = ref.start, endMargin = 10.dp, bias = 0f)
         scope.width = Dimension.fillToConstraints
         Unit }
      7 -> { val scope = p1 as ConstrainScope
         scope.top.linkTo(target as ConstraintLayoutBaseScope.HorizontalAnchor)
         scope.linkTo(start = payload as ConstraintLayoutBaseScope.VerticalAnchor, end = scope.parent.end, endMargin = 120.dp, bias = 0f)
         scope.width = Dimension.fillToConstraints
         Unit }
      8 -> { val invalid = p1 as SnapshotIdSet
         // Takes the next snapshot id under the global snapshot lock
         val id = synchronized(lock) { nextSnapshotId++ }
         // The fresh id and the invalid set go to a new MutableSnapshot, with target and payload
         // as its read and write observers.
         MutableSnapshot(id, invalid, target as ((Any) -> Unit)?, payload as ((Any) -> Unit)?) }
      10 -> { val scope = p1 as ConstrainScope; val parent = scope.parent
         scope.top.linkTo(parent.top)
         scope.end.linkTo(parent.end)
         scope.start.linkTo((target as ConstrainedLayoutReference).end)
         scope.visibility = payload as Visibility
         Unit }
      11, 12, 16 -> { val index = (p1 as Number).toInt()
         (target as (Int, Any?) -> Any?).invoke(index, (payload as List<*>)[index]) }
      // Any exception from cancel is swallowed, so this handler never throws.
      15 -> { p1 as Throwable?
         try { (target as Call).cancel() } catch (e: Throwable) {}
         Unit }
      19 -> { p1 as LazyListScope; val list = payload as List<Any>; val onItemClick = target as (Any?) -> Unit
         val content = RowItemContent(list, onItemClick, 2)
         // Rows are keyed by TimeLineUiModel id, which must be unique; the kind 17 getter falls to
         // its null branch, so every row has a null content type.
         p1.items(list.size, { (list[it] as TimeLineUiModel).id }, ListItemKeyGetter(17, list)) { content(this, it) } }
      20 -> { (p1 as Number).toInt(); (target as (Any?) -> Unit).invoke((payload as SessionUIModel).id); Unit }
      21 -> (target as (Any?) -> Any?).invoke((payload as List<*>)[(p1 as Number).toInt()])
      22 -> { val keyEvent = p1 as ComposeKeyEvent; val event = keyEvent.nativeKeyEvent
         // Back released while a selection is shown clears the selection
         val handled: Boolean
         // Only Back while selection handles are shown counts: key-up deselects and is consumed,
         // while key-down returns false so it propagates.
         if ((target as LegacyTextFieldState).handleState == HandleState.Selection && event.keyCode == KeyEvent.KEYCODE_BACK)
         {  if (keyEvent.type == KeyEventType.KeyUp)
            {  (payload as TextFieldSelectionManager).deselect(null)
               handled = true
            } else handled = false
         } else handled = false
         handled }
      23 -> { val keyEvent = p1 as ComposeKeyEvent; val event = keyEvent.nativeKeyEvent
         val focusManager = target as FocusManager
         val device = event.device
         // Physical d-pad presses move focus; center shows the keyboard
         var handled = false
         // Needs a real, non-virtual d-pad device, a key-down and a source other than keyboard;
         // handled then reports whether focus actually moved.
         if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) && !device.isVirtual
               && keyEvent.type == KeyEventType.KeyDown && event.source != InputDevice.SOURCE_KEYBOARD)
         {  when (event.keyCode)
            {  KeyEvent.KEYCODE_DPAD_UP -> handled = focusManager.moveFocus(FocusDirection.Up)
               KeyEvent.KEYCODE_DPAD_DOWN -> handled = focusManager.moveFocus(FocusDirection.Down)
               KeyEvent.KEYCODE_DPAD_LEFT -> handled = focusManager.moveFocus(FocusDirection.Left)
               KeyEvent.KEYCODE_DPAD_RIGHT -> handled = focusManager.moveFocus(FocusDirection.Right)
               // Center is reported handled even when no keyboard controller exists.
               KeyEvent.KEYCODE_DPAD_CENTER -> { (payload as LegacyTextFieldState).keyboardController?.show(); handled = true }
            }
         }
         handled }
      else -> { val scope = p1 as ConstrainScope; val ref = target as ConstrainedLayoutReference
         scope.top.linkTo(ref.top)
         scope.start.linkTo(ref.end, 14.dp)
         // Top aligns with ref and start sits 14dp after ref's end; width is whatever Dimension
         // the caller passed as payload.
         scope.width = payload as Dimension
         Unit }
   }

   // A canceled call does not resume the continuation here; other failures resume it with the
   // IOException.
   override fun onFailure(call: okhttp3.Call, e: java.io.IOException)
   {  if (!call.isCanceled())
      {  (payload as Continuation<*>).resumeWith(Result.failure(e))
      }
   }

   override fun onResponse(call: okhttp3.Call, r: Response)
   {  (payload as Continuation<Response>).resumeWith(Result.success(r))
   }
}
