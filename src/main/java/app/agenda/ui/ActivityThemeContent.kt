/*
 * Wraps a compose activity's screen in the app theme: invoke reads the focus manager from the
 * composition, then runs AppTheme with a ComposeActivityContent of kind 9 built from the activity
 * and that manager. The content must be a ComposeActivity, since it is cast to one when composed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.agenda.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager as PlatformService
import androidx.compose.ui.platform.LocalFocusManager
import app.theme.AppTheme
import app.theme.ScreenStyle
import app.ui.compose.ComposeActivity as ScreenModel

/** A compose activity's content: its screen in the app theme (was ComposableContent kind 2). */
class ActivityThemeContent(private val content: Any) : (Composer, Int) -> Any? {
    override fun invoke(p1: Composer, p2: Int): Any? {
                val composer = p1
                // The low two bits of p2 are Compose's change flags; a value of 2 while the
                // composer is skipping lets the whole group be skipped, keeping what it drew
                // before.
                if ((p2 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Read here because consume needs the current composer; ComposeActivityContent
                    // keeps it so a tap outside a field can clear the focus.
                    val service = composer.consume(LocalFocusManager) as PlatformService
                    composableLambdaInstance(-1887757283, true, @Composable {
                    AppTheme(
                        false,
                        ScreenStyle(),
                        composableLambda(
                            composer,
                            -1887757282,
                            true,
                            ComposeActivityContent(
                                9,
                                content as ScreenModel,
                                service
                            )
                        ) as @Composable () -> Unit
                    )
                    }).invoke(composer, 0)
                }
                return Unit
    }
}
