/*
 * Wraps an Android platform key event in a data class.
 */
package app.input2

data class KeyEvent (
    val nativeKeyEvent: android.view.KeyEvent
)
