/*
 * Adapts one ComposableLambda to a composable signature of scope, composer and changed. The scope
 * argument is never read, so the item handed to content depends only on mode. Mode 1 always calls
 * content with just the composer. Mode 0 makes the same call but can skip. Modes 2 to 5, and any
 * other value, pass a fixed item object as the content's first argument.
 */
package app.ui.content2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.items.ActionItem
import app.ui.items.ContentItem
import app.ui.items.DefaultItem
import app.ui.items.DividerItem
import app.ui.items.SpacerItem

// Renders the shared content lambda for the host scope selected by mode.
class ModalSheetContent(
    val content: ComposableLambda,
    val mode: Int
) : (Any?, Composer, Int) -> Unit {
    override operator fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Content runs when changed masked with 17 differs from 16, or when the composer
                // is not skipping. For example, changed = 16 while the composer is skipping jumps
                // to the group end and reuses the previous output.
                if (changed and 17 != 16 || !composer.skipping) {
                    content.invoke(composer, 0)
                } else {
                    // When content is not invoked, skipToGroupEnd has to run so the composer stays
                    // aligned with the groups that content would otherwise have emitted.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                // This mode has no skip check, so content runs again on every call.
                content.invoke(composer, 0)
            }

            2 -> {
                if (changed and 17 != 16 || !composer.skipping) {
                    // The changed value passed to content is always 6, not a value derived from
                    // this call's changed argument.
                    content.invoke(
                        SpacerItem,
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if (changed and 17 != 16 || !composer.skipping) {
                    content.invoke(
                        DividerItem,
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                if (changed and 17 != 16 || !composer.skipping) {
                    content.invoke(
                        ContentItem,
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                if (changed and 17 != 16 || !composer.skipping) {
                    content.invoke(
                        ActionItem,
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (changed and 17 != 16 || !composer.skipping) {
                    content.invoke(
                        DefaultItem,
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

}
