package app.logging

import android.util.Log

/** The app's debug log. */
object AppLogger {
    fun d(message: String) {
        Log.d("App", message)
    }
}
