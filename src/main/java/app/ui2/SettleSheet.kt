/*
 * Snaps the toolbar to collapsed at half progress or less, otherwise to expanded.
 */
package app.ui2

import app.toolbar.SnapConfig
import app.toolbar.ToolbarState

suspend fun settleSheet(
    page: ToolbarState,
    snapConfig: SnapConfig,
) {
    if (page.progress <= 0.5f) {
        page.collapse()
    } else {
        page.expand()
    }
}
