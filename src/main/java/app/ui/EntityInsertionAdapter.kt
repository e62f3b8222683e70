/*
 * Inserts a batch of entities by preparing one SQLite statement from the subclass's SQL and, for
 * each non-null entity, binding it through the subclass, stepping and resetting that same
 * statement, which is closed once the loop ends. The companion adds two helpers: one turns an
 * IntArray or LongArray serializable into a LongArray, and the other draws a thin story progress
 * bar from a model's progress value.
 */
package app.ui

import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.onboarding2.OnBoardingUIModel as OnBoardingUiModel
import java.io.Serializable

abstract class EntityInsertionAdapter<T> {
    abstract fun buildSql(): String
    abstract fun bindStatement(statement: SQLiteStatement, entity: T)
    
    fun insertAll(connection: SQLiteConnection, entities: Iterable<T>?) {
        // A null iterable prepares no statement and inserts nothing.
        entities ?: return
        val statement = connection.prepare(buildSql())
        statement.use { stmt ->
            for (entity in entities) {
                // Null elements are skipped rather than bound.
                if (entity != null) {
                    bindStatement(stmt, entity)
                    stmt.step()
                    // Resetting returns the statement to its start so the next entity's values can
                    // be bound and stepped on the same compiled SQL.
                    stmt.reset()
                }
            }
        }
    }

    companion object {
        /**
         * An IntArray is widened into a new LongArray, e.g. [1, 2] becomes [1L, 2L]; a LongArray
         * comes back as is; anything else, null included, gives null.
         */
        fun toLongArray(value: Serializable?): LongArray? {
            return when (value) {
                is IntArray -> LongArray(value.size) { i -> value[i].toLong() }
                is LongArray -> value
                else -> null
            }
        }

        /**
         * Draws a 2 dp high indicator clipped to the theme's small shape, invoking the composable
         * lambda directly with the caller's composer.
         */
        fun StoryProgressBar(
            modifier: Modifier,
            l: Long,
            l2: Long,
            progressBar: OnBoardingUiModel,
            composer: Composer,
            progress: Int
        ) {
            // The two color parameters are always treated as defaulted: white, and white at half
            // alpha for the track. Each is remembered once, so a later color is not stored.
            composableLambdaInstance(-1938078989, true, @Composable {
                val color2 = remember { Color.White }
                val color3 = remember { Color.White.copy(alpha = 0.5f) }
                // progress.value must hold a Number, or the cast throws ClassCastException.
                val fraction = (progressBar.progress.value as Number).toFloat()
                LinearProgressIndicator(
                    fraction,
                    modifier.height(2.dp).clip(MaterialTheme.shapes.small),
                    color2,
                    color3,
                )
            }).invoke(composer, progress)
        }
    }
}
