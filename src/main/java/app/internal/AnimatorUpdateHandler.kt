package app.internal

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewPropertyAnimatorUpdateListener

import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.L
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.utils.LottieValueAnimator
import gun0912.tedimagepicker.TedImagePickerActivity

class AnimatorUpdateHandler(
    target: Any,
    kind: Int
  ) : ValueAnimator.AnimatorUpdateListener {
    val target:kotlin.Any
    val kind:kotlin.Int

    // The view handed to the update listener in kind 0; only that constructor sets it.
    private var view: View? = null

    /**
     * This always creates kind 0; the listener is told about updates of view.
     */
    constructor(b: ViewPropertyAnimatorUpdateListener, view: View?) : this(b, 0) {
        this.view = view
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val b = target
        when (kind) {
            0 -> {
                val listener = b as ViewPropertyAnimatorUpdateListener
                // ViewPropertyAnimatorCompat.setUpdateListener's bridge: the listener (e.g.
                // WindowDecorActionBar's, which invalidates its container's parent) gets the view.
                listener.onAnimationUpdate(view!!)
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
                val drawable: LottieDrawable = b as LottieDrawable
                val asyncUpdates: AsyncUpdates? = drawable.asyncUpdates
                // A null asyncUpdates falls back to L.getDefaultAsyncUpdates(). When enabled, the
                // drawable redraws itself; otherwise the current value is pushed to its
                // compositionLayer, if one exists.
                if ((asyncUpdates ?: L.getDefaultAsyncUpdates()) === AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    // compositionLayer is private in LottieDrawable and has no getter, so it is
                    // read reflectively; the animator calling back is the drawable's own
                    // LottieValueAnimator.
                    val layer: CompositionLayer? = LottieDrawable::class.java
                        .getDeclaredField("compositionLayer")
                        .apply { isAccessible = true }
                        .get(drawable) as CompositionLayer?
                    if (layer != null) {
                        layer.setProgress((animator as LottieValueAnimator).animatedValueAbsolute)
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
