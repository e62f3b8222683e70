package app.internal

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import gun0912.tedimagepicker.TedImagePickerActivity

class AnimatorUpdateHandler(
    target: Any,
    kind: Int
  ) : ValueAnimator.AnimatorUpdateListener {
    val target:kotlin.Any
    val kind:kotlin.Int

    /**
     * view is not stored; this always creates kind 0.
     */
    constructor(b: Vb.a_2, view: View?) : this(b, 0)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val b = target
        when (kind) {
            0 -> {
                val listener = b as Vb.a_2
                ((listener.X as j.K_2).e.parent as View).invalidate()
                return
            }
            1 -> {
                val fade: G6.r_2 = b as G6.l
                // Kind 1 requires Float animated values, and kind 2 requires Int; a mismatched
                // animator throws ClassCastException.
                val floatValue: Float = (animator.animatedValue as Float)
                fade.d.alpha = floatValue
                return
            }
            2 -> {
                val view: View = b as View
                val i = TedImagePickerActivity.O0
                val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                val animatedValue = animator.animatedValue
                layoutParams.height = animatedValue as Int
                view.requestLayout()
                return
            }
            else -> {
                val drawable: g4.x_2 = b as g4.x_2
                val asyncUpdates: g4.a_2? = drawable.R0
                // A null R0 falls back to g4.d_2.a. When enabled, the drawable redraws itself;
                // otherwise the current value is pushed to layer u0, if one exists.
                if ((asyncUpdates ?: g4.d_2.a) === g4.a_2.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val layer: q4.e_2? = drawable.u0
                    if (layer != null) {
                        layer.r(drawable.X.a())
                    }
                }
            }
        }
    }

    init {
        this.target = target
        this.kind = kind
    }
}
