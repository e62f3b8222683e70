/*
 * Sends key events to activities, dialogs and other window callbacks so that KeyEventDispatcher's
 * pre-dispatch hooks also run below API 28. On older devices it rebuilds the platform dispatch
 * order by hand and reaches a hidden action bar method and a private Dialog field by reflection.
 * Each reflective lookup runs once, and its result is cached in the object's shared fields for
 * every later call. The same object also holds a Compose wrapper around MatchmakingScreen,
 * NaN-checked rounding helpers and a factory that picks a channel implementation from a capacity
 * and an overflow policy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.view.KeyEventDispatcher
import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import app.compose6.MatchmakingScreen
import app.ui2.PullRefreshScreens
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
import kotlinx.coroutines.channels.BufferOverflow.SUSPEND
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.channels.Channel.Factory.CHANNEL_DEFAULT_CAPACITY
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.Channel.Factory.RENDEZVOUS
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * A helper that provides support for `androidx.core.view.KeyEventDispatcher` on
 * Devices running Android API < 28.
 */
object KeyEventHelper {
    /**
     * Set after the first attempt to find onMenuKeyEvent on the action bar, so the reflective
     * lookup runs once per process even when it fails.
     */
    var methodLookupDone = false

    /**
     * Cached result of that lookup; it stays null when the action bar class has no such public
     * method, and the menu-key step is then skipped.
     */
    var onMenuKeyEventMethod: Method? = null

    /**
     * Set after the first attempt to read Dialog's mOnKeyListener field, whether or not the field
     * was found.
     */
    var fieldLookupDone = false

    /**
     * Cached, already-accessible field; when it is null, dialogs get no listener pre-check.
     */
    var onKeyListenerField: Field? = null

    /**
     * Allows a [KeyEventDispatcher.Component] to dispatch key events to a [Window.Callback]
     * in a way that honors [KeyEventDispatcher] on all API levels.
     *
     * This is intended for `Activity`, `Dialog`, and other `Window.Callback` implementations.
     */
    fun dispatchKeyEventCompat(
        component: KeyEventDispatcher.Component?,
        view: View?,
        window: Window.Callback, event: KeyEvent,
    ): Boolean {
        // A null component means nothing can take the event, so control falls through to false.
        if (component != null) {
            // On API 28 and above, the component's own dispatch is used directly and none of the
            // manual steps below run.
            if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatchKeyEvent(event)
            }
            if (window is Activity) {
                val activity = window
                // This reproduces the activity dispatch order by hand: user interaction, action
                // bar menu key, window, the decor view through dispatchBeforeHierarchy, and finally
                // KeyEvent.dispatch.
                activity.onUserInteraction()
                val win = activity.window
                if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar: ActionBar? = activity.actionBar
                    // Only the menu key, and only while an action bar exists, is offered to the
                    // action bar first; a true result ends dispatch.
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        if (!methodLookupDone) {
                            try {
                                onMenuKeyEventMethod = actionBar.javaClass.getMethod(
                                    "onMenuKeyEvent",
                                    KeyEvent::class.java
                                )
                            } catch (_: NoSuchMethodException) {
                            }
                            methodLookupDone = true
                        }
                        var handled = false
                        if (onMenuKeyEventMethod != null) {
                            // Reflective failures are swallowed and leave handled false, so the
                            // event continues on to the window.
                            try {
                                val result = onMenuKeyEventMethod!!.invoke(actionBar, event)
                                if (result != null) {
                                    handled = result as Boolean
                                }
                            } catch (_: IllegalAccessException) {
                            } catch (_: InvocationTargetException) {
                            }
                        }
                        if (handled) {
                            return true
                        }
                    }
                }
                // The window's view hierarchy sees the event next; only when it declines do the
                // decor's KeyEventDispatcher hooks and then the activity's own KeyEvent.Callback
                // get a turn.
                return if (win.superDispatchKeyEvent(event)) {
                    true
                } else {
                    val decor = win.decorView
                    if (KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
                        true
                    } else {
                        // KeyEvent.dispatch calls the activity's onKeyDown, onKeyUp or a related
                        // callback and passes the decor's dispatcher state, which tracks long
                        // presses.
                        event.dispatch(activity, decor?.keyDispatcherState, activity)
                    }
                }
            }
            // Dialogs follow the same order as activities, except that the dialog's stored
            // OnKeyListener, read by reflection, takes the place of the action bar step.
            if (window is Dialog) {
                val dialog = window
                if (!fieldLookupDone) {
                    try {
                        onKeyListenerField = Dialog::class.java.getDeclaredField(
                            "mOnKeyListener"
                        )
                        // The field is private to Dialog, so access must be opened before it can
                        // be read.
                        onKeyListenerField!!.isAccessible = true
                    } catch (_: NoSuchFieldException) {
                    }
                    fieldLookupDone = true
                }
                var onKeyListener: DialogInterface.OnKeyListener? = null
                if (onKeyListenerField != null) {
                    try {
                        onKeyListener = onKeyListenerField!![dialog] as DialogInterface.OnKeyListener?
                    } catch (_: IllegalAccessException) {
                    }
                }
                // A listener that returns true consumes the event before the dialog's window sees
                // it.
                if (onKeyListener != null && onKeyListener.onKey(dialog, event.keyCode, event)) {
                    return true
                }
                // A dialog with no window throws NullPointerException here.
                val dialogWindow = dialog.window!!
                return if (dialogWindow.superDispatchKeyEvent(event)) {
                    true
                } else {
                    val decor = dialogWindow.decorView
                    if (KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
                        true
                    } else {
                        event.dispatch(dialog, decor?.keyDispatcherState, dialog)
                    }
                }
            }
            // For any other callback, the given view's pre-dispatch hooks run first and the
            // component's own dispatch runs second; a null view skips the first step.
            return if (view != null && KeyEventDispatcher.dispatchBeforeHierarchy(view, event)) {
                true
            } else component.superDispatchKeyEvent(event)
        }
        return false
    }

    /**
     * Below API 28 this runs the decor's captured-key pre-dispatch and reports whether that step
     * consumed the event; on API 28 and above it always returns false.
     */
    fun handleUnhandledKeyEvent(decor: View, event: KeyEvent): Boolean {
        if (Build.VERSION.SDK_INT < 28) {
            // the key event manager is kept as a tag on the view; the library's (package-private)
            // manager does the pre-dispatch to captured keys, reached through its public entry point
            return KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)
        }
        return false
    }

    /**
     * Wraps MatchmakingScreen in a pull-to-refresh container, passes the given states and
     * callbacks through and adds two derived states.
     */
    @Composable
    fun SpotlightContent(
        modifier: Modifier,
        openAsSheet: Boolean,
        showAllCaughtUp: State<Boolean>,
        spotlightHasMoreUsers: State<Boolean>,
        isRefreshing: State<Boolean>,
        recommendedUsersList: State<Any?>,
        spotlightExternalEvents: MutableState<Any?>,
        onCheckRecentActivityClicked: () -> Unit,
        onUpdateProfileClicked: () -> Unit,
        onRefreshMatchingUsers: () -> Unit,
        onRefresh: () -> Unit,
        onDismiss: () -> Unit,
        onGetStarted: () -> Unit
    ) {
        // Remembered without keys, so this keeps reading the first recommendedUsersList state
        // object even if a different object is passed on a later recomposition.
        val spotlightIsProgress = remember {
            derivedStateOf {
                recommendedUsersList.value
            }
        }
        // Reading isRefreshing here subscribes this composable to it, and the value keys the next
        // remember, so each change in refreshing rebuilds that derived state.
        val isRefreshingValue = isRefreshing.value
        val spotlightRecommendedState = remember(isRefreshingValue) {
            derivedStateOf {
                // Uses the list value only when the first derived value is null; while both read
                // the same state object, the result is that state's value.
                spotlightIsProgress.value ?: recommendedUsersList.value
            }
        }
        // Of all the callbacks, only onRefresh goes to the pull-refresh wrapper; the rest go to
        // MatchmakingScreen.
        PullRefreshScreens.renderPullRefresh(false, onRefresh, false, null) {
            MatchmakingScreen(
                modifier = modifier,
                openAsSheet = openAsSheet,
                onOpenAsSheetChange = onDismiss,
                spotlightExternalEvents = spotlightExternalEvents,
                shouldShowUsers = spotlightHasMoreUsers,
                shouldShowUsers2 = showAllCaughtUp,
                onUpdateProfileClicked = onUpdateProfileClicked,
                onErrorDetailClick = onRefreshMatchingUsers,
                onRecentActivityClicked = onCheckRecentActivityClicked,
                onStartMatchmaking = onGetStarted,
                hasMoreUsers = isRefreshing,
                currentPage = recommendedUsersList,
                screenHasError = spotlightIsProgress,
                showAllCaughtUp = spotlightRecommendedState
            )
        }
    }

    /**
     * Rounds to the nearest Int, saturating at the Int bounds.
     */
    fun roundToIntSaturated(value: Double): Int {
        // NaN is rejected with IllegalArgumentException, because it has no integer to saturate to.
        require(!(value.isNaN())) { "Cannot round NaN value." }
        return when {
            // Out-of-range values are clamped before rounding, so 3.0e9 gives Int.MAX_VALUE;
            // inside the range Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2.
            value > Int.MAX_VALUE -> Int.MAX_VALUE
            value < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> Math.round(value).toInt()
        }
    }

    /**
     * Math.round on a Float already returns an Int clamped to the Int bounds, so 1.5f gives 2;
     * without the check, NaN would quietly round to 0.
     */
    fun roundFloatToInt(value: Float): Int {
        require(!(value.isNaN())) { "Cannot round NaN value." }
        return Math.round(value)
    }

    /**
     * Math.round clamps at the Long bounds here, and the check turns NaN into an exception instead
     * of 0.
     */
    fun roundDoubleToLong(value: Double): Long {
        require(!(value.isNaN())) { "Cannot round NaN value." }
        return Math.round(value)
    }

    /**
     * The special capacity constants of Channel.Factory each select an implementation, and any
     * other value is taken as a buffer size.
     */
    fun Channel(capacity: Int = RENDEZVOUS, onBufferOverflow: BufferOverflow = SUSPEND): Channel<Any?> =
        when (capacity) {
            RENDEZVOUS -> {
                // A rendezvous channel has no buffer to drop from, so a dropping policy turns it
                // into a one-slot buffer that applies that policy.
                if (onBufferOverflow == SUSPEND)
                    BufferedChannel(RENDEZVOUS)
                else
                    ConflatedBufferedChannel(1, onBufferOverflow) // support buffer overflow with buffered channel
            }
            CONFLATED -> {
                // CONFLATED already means keeping only the latest value, so combining it with any
                // other policy is rejected with IllegalArgumentException.
                require(onBufferOverflow == SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                // One slot that drops the oldest element, so each send replaces the value still
                // waiting.
                ConflatedBufferedChannel(1, DROP_OLDEST)
            }
            UNLIMITED -> BufferedChannel(UNLIMITED) // ignores onBufferOverflow: it has buffer, but it never overflows
            // With SUSPEND this uses the library's default capacity; with a dropping policy it
            // gets a one-slot buffer that applies that policy.
            BUFFERED ->
                if (onBufferOverflow == SUSPEND)
                    BufferedChannel(CHANNEL_DEFAULT_CAPACITY)
                else
                    ConflatedBufferedChannel(1, onBufferOverflow) // support buffer overflow with buffered channel
            else -> {
                // Any other capacity, for example 10 with DROP_OLDEST, becomes a 10-slot buffer
                // that discards its oldest element when full; with SUSPEND, senders wait once all
                // 10 slots are taken.
                if (onBufferOverflow == SUSPEND)
                    BufferedChannel(capacity)
                else
                    ConflatedBufferedChannel(capacity, onBufferOverflow) // support buffer overflow with buffered channel
            }
        }
}
