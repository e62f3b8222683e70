package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import java.util.Locale

object TableFlowUtils {

    const val defaultId = 0

    /** Creates a flow over the given tables; views are replaced by the tables they read from. */
    @JvmStatic
    fun createTableFlow(db: u3.w_2, tables: Array<String>, block: (Any?) -> Any?): Vj.P_2 {
        val internalTracker = db.e().b
        val resolvedTableNames = buildSet {
            for (table in tables) {
                // Names are lowercased with Locale.ROOT so lookups don't depend on the device
                // locale. A view expands to its underlying tables, and the set drops duplicates: a
                // view over A and B plus table A gives A, B.
                val viewTables = internalTracker.c[table.lowercase(Locale.ROOT)]
                if (viewTables != null) {
                    addAll(viewTables)
                } else {
                    add(table)
                }
            }
        }.toTypedArray()
        // The ids line up with resolvedTableNames by index.
        val tableIds = IntArray(resolvedTableNames.size)
        for (index in resolvedTableNames.indices) {
            val name = resolvedTableNames[index]
            // An unknown name throws before any flow is built.
            val tableId = internalTracker.f[name.lowercase(Locale.ROOT)]
                ?: throw IllegalArgumentException("There is no table with name " + name)
            tableIds[index] = tableId
        }
        val coldFlow = Vj.a0_2.g(
            M2.u_2(u3.J_2(internalTracker, tableIds, resolvedTableNames, null)),
            -1
        )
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
