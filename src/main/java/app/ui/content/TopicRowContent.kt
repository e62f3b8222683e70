/*
 * Binds a SessionUIModel to a variant. Variant 0 adds up to three lazy-list items built from the
 * model's speaker images, and any other variant casts its argument to Int and passes it to the
 * model's onClick, if one is set.
 */
package app.ui.content

import androidx.compose.foundation.lazy.LazyListScope
import app.functions.Callback1
import app.session.SessionUIModel

class TopicRowContent(
    val state: SessionUIModel,
    val variant: Int,
) : Callback1 {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                (p1 as LazyListScope)

                val sessionModel = state
                // take(3) caps the list at three items, so two images give two items and an empty
                // list adds none.
                sessionModel.speakersImages.take(3).forEachIndexed { _, avatarUrl ->
                    p1.item {
                        TopicItem(avatarUrl, sessionModel)
                    }
                }

                return Unit
            }

            else -> {
                p1 as Int

                p1.toInt()

                state.onClick?.invoke(p1)

                return Unit
            }
        }
    }
}
