/*
 * Walks a Context's wrapper chain to find its Application, and reads how many rows the last write
 * on a SQLite connection changed.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.sqlite.SQLiteConnection

object ContextDbUtils {
    @JvmStatic
    fun findApplication(context: Context): Application {
        if (context is Application) return context

        var current = context
        // Each pass unwraps one layer; a chain that ends without an Application throws rather than
        // returning null.
        while (current is ContextWrapper) {
            current = current.baseContext
            if (current is Application) return current
        }
        throw IllegalStateException("Could not find an Application in the given context: $context")
    }

    const val ZERO = 0

    fun changedRowCount(connection: SQLiteConnection): Int {
        // SQLite's changes() counts rows touched by the most recent INSERT, UPDATE or DELETE.
        val cursor = connection.prepare("SELECT changes()")
        val count = cursor.use {
            cursor.step()
            cursor.getLong(ZERO)
        }
        return count.toInt()
    }
}
