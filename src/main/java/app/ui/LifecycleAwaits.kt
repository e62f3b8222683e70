/*
 * Suspends a coroutine until a Lifecycle reaches STARTED, and copies ViewModel CreationExtras with
 * a creation callback added under a fixed key.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.viewmodel.CallbackKeys
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

public suspend fun Lifecycle.awaitAtLeastStarted() {
  if (this.currentState.isAtLeast(Lifecycle.State.STARTED)) {
    return
  }

  // The observer is kept outside the suspend block so the finally clause can remove it after a
  // resume or a cancellation.
  var observer: LifecycleObserver? = null
  try {
    suspendCancellableCoroutine<Unit> { continuation ->
      val startObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) {
          // addObserver replays the events needed to catch the observer up, so a lifecycle that
          // starts between the check above and registration still sends ON_START.
          continuation.resume(Unit)
        }
      }
      observer = startObserver
      addObserver(startObserver)
    }
  } finally {
    // This runs on both normal resumption and cancellation, so the observer is removed on either
    // path.
    observer?.let(::removeObserver)
  }
}

public fun CreationExtras.withCallback(callback: (Any?) -> Any?): MutableCreationExtras {
  // The entries of the receiver are copied into a new mutable container, and the receiver itself
  // is left unchanged.
  val extras = MutableCreationExtras(this)
  extras[CallbackKeys.CREATION_CALLBACK] = { factory: Any? -> callback(factory) }
  return extras
}
