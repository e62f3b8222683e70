/*
 * An animation listener that sets a text view to GONE when its animation ends; start and repeat do
 * nothing.
 */
package app.favourites

import android.view.View
import android.view.animation.Animation
import android.widget.TextView

class HideOnAnimationEnd(val textView: TextView) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        textView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {

    }
}
