package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.conflate

object TableFlowUtils {

    const val defaultId = 0

    /** Creates a flow over the given tables; views are replaced by the tables they read from. */
    @JvmStatic
    fun createTableFlow(db: RoomDatabase, tables: Array<String>, block: (Any?) -> Any?): Vj.P_2 {
        // The tracker's view map and table-id lookup are private in Room, so the public
        // createFlow does the same work: names are lowercased with Locale.ROOT, a view expands to
        // its underlying tables (duplicates dropped), and an unknown name throws
        // "There is no table with name ..." before any flow is built.
        val coldFlow = db.invalidationTracker.createFlow(*tables, emitInitialState = true).conflate()
        return Vj.P_2(coldFlow, db, block)
    }

    /** Scales the modifier uniformly; a scale of 1 leaves it unchanged. */
    @JvmStatic
    fun scale(modifier: Modifier, scale: Float): Modifier {
        if (scale == 1.0f && scale == 1.0f) {
            // A unit scale returns the modifier itself, so no graphics layer is added.
            return modifier
        }
        return modifier.graphicsLayer(scaleX = scale, scaleY = scale)
    }
}
