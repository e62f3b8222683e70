package app.ui.compose

import androidx.compose.runtime.Composable
import app.favourites.BaseMviActivity
import app.message.MessageStyle

/**
 * The composable parts a [ComposeActivity] shows: declared here, in Kotlin, so the subclasses'
 * overrides stay composable; ComposeActivity calls them in their compiled form (composer, flags).
 */
abstract class ComposeSlots : BaseMviActivity() {
    /** The screen itself. */
    @Composable
    abstract fun renderFallback()

    /** The message over the screen, while the message host shows one. */
    @Composable
    abstract fun renderSlot(message: String, mode: MessageStyle)

    /** The loading indicator, while the activity is loading. */
    @Composable
    abstract fun renderState()

    /** Makes the activity's view model (for example through initViewModel). */
    abstract fun setupViewModel()

    override fun createViewModel() = setupViewModel()
}
