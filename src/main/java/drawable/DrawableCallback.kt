package drawable

import android.graphics.drawable.Drawable
import geometry.Size2
import layout.DrawableUtils
import runtime.IntState
import runtime.MutableState
import state.StateParams
import state.lazyHandler
import app.ui.ScreenUtils

/**
 * Drawable callback whose behaviour is picked by [kind]:
 *  - [KIND_SELF_RECEIVER]: [target] is a [WrapperDrawable] and every call is forwarded to it.
 *  - [KIND_BIND_UPDATE]: [target] is a [StateParams]; invalidation bumps its counter state and
 *    stores the intrinsic size of its drawable, scheduling goes through [lazyHandler].
 *  - any other kind: [target] is a [StateParams]; invalidation bumps its int counter and stores
 *    the drawable's size, scheduling goes through [DrawableUtils.lazyPainterKey].
 */
class DrawableCallback(
    val target: Any,
    val kind: Int,
) : Drawable.Callback {

    override fun invalidateDrawable(drawable: Drawable) {
        when (kind) {
            KIND_SELF_RECEIVER -> (target as WrapperDrawable).invalidateSelf()

            KIND_BIND_UPDATE -> with(target as StateParams) {
                // Bumping the counter on every invalidation gives observers a new value even when
                // the stored size does not change.
                primaryState.setValue((primaryState.getValue() as Number).toInt() + 1)
                val intrinsicWidth = this.drawable.intrinsicWidth
                val intrinsicHeight = this.drawable.intrinsicHeight
                // A drawable reports -1 for a dimension it has no intrinsic size for, so if either
                // side is negative the whole size is stored as unspecified.
                val packed = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
                    ScreenUtils.packFloats(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
                } else {
                    UNSPECIFIED_SIZE
                }
                (secondaryState as MutableState<Any?>).setValue(Size2(packed))
            }

            else -> with(target as StateParams) {
                // In this kind the roles are swapped: secondaryState is the counter and
                // primaryState holds the size.
                val counter = secondaryState as IntState
                counter.intValue = counter.intValue + 1
                primaryState.setValue(Size2(DrawableUtils.intrinsicSize(this.drawable)))
            }
        }
    }

    override fun scheduleDrawable(
        drawable: Drawable,
        runnable: Runnable,
        whenMillis: Long,
    ) {
        when (kind) {
            KIND_SELF_RECEIVER -> (target as WrapperDrawable).scheduleSelf(runnable, whenMillis)
            // Both the Handler and Drawable scheduling use uptime milliseconds, so whenMillis
            // passes through unchanged.
            KIND_BIND_UPDATE -> lazyHandler.value.postAtTime(runnable, whenMillis)
            else -> DrawableUtils.lazyPainterKey.value.postAtTime(runnable, whenMillis)
        }
    }

    override fun unscheduleDrawable(
        drawable: Drawable,
        runnable: Runnable,
    ) {
        when (kind) {
            KIND_SELF_RECEIVER -> (target as WrapperDrawable).unscheduleSelf(runnable)
            // Removal must use the same handler the runnable was posted to, or the pending
            // runnable stays queued.
            KIND_BIND_UPDATE -> lazyHandler.value.removeCallbacks(runnable)
            else -> DrawableUtils.lazyPainterKey.value.removeCallbacks(runnable)
        }
    }

    companion object {
        const val KIND_SELF_RECEIVER = 0
        const val KIND_BIND_UPDATE = 1

        /** Packed size whose width and height are both unspecified. */
        private const val UNSPECIFIED_SIZE = 9205357640488583168L
    }
}
