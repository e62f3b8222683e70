package app.imagepicker.wiring

import android.animation.ObjectAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gun0912.tedimagepicker.TedImagePickerActivity
import gun0912.tedimagepicker.base.FastScroller
import kotlin.math.min
import app.dispatch3.q_2

internal class PickerScrollListener internal constructor(
    private val owner: Any,
    private val kind: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                val d = (owner as TedImagePickerActivity).binding.drawerLayout
                when {
                    // Only an active drag sets LOCKED_OPEN; idle and settling both return the
                    // drawer to unlocked.
                    newState == RecyclerView.SCROLL_STATE_DRAGGING ->
                        d.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
                    else -> d.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }
            }
        }
    }

    override fun onScrolled(resultView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> {
                val r = resultView.layoutManager
                // Scrolls with no vertical movement, and layout managers that are not linear,
                // leave the fast scroller untouched.
                if (dy!=0 && r is LinearLayoutManager) (owner as FastScroller).run {
                    // The frame slides in only when it is INVISIBLE; a GONE frame is never shown
                    // here.
                    if (binding.rightFrame.visibility == View.INVISIBLE &&
                        binding.rightFrame.visibility != View.VISIBLE
                    ) {
                        binding.rightFrame.visibility = View.VISIBLE

                        // Starts one full frame width to the right and slides to 0 over 400 ms.
                        ObjectAnimator.ofFloat(
                            binding.rightFrame,
                            "translationX",
                            binding.rightFrame.width.toFloat(),
                            0F
                        ).apply {
                            duration = 400L
                            start()
                        }
                    }
                    FastScroller.a(this)
                    m0.d(true)
                }
            }
            // recompute which scrollbars are needed and where their thumbs sit
            2 -> (owner as q_2).apply {
                val horizontalOffset = resultView.computeHorizontalScrollOffset()
                val verticalOffset = resultView.computeVerticalScrollOffset()
                val minRange = a
                val verticalRange = s.computeVerticalScrollRange()
                val viewHeight = r
                // A vertical bar is needed only when content is taller than the view and the view
                // is at least minRange tall; the horizontal rule at 281 mirrors it.
                t = verticalRange - viewHeight > 0 && viewHeight >= minRange
                val horizontalRange = s.computeHorizontalScrollRange()
                val viewWidth = q
                u = horizontalRange - viewWidth > 0 && viewWidth >= minRange
                if (t || u) {
                    if (t) {
                        val size = viewHeight.toFloat()
                        // Integer thumb position, e.g. viewHeight 1000, range 4000, offset 1000
                        // gives (500 + 1000) * 1000 / 4000 = 375.
                        l = ((size / 2F + verticalOffset) * size / verticalRange).toInt()
                        // Thumb length scales with the visible share, e.g. 1000 * 1000 / 4000 =
                        // 250, and never exceeds the view height.
                        k = min(viewHeight, viewHeight * viewHeight / verticalRange)
                    }
                    if (u) {
                        val size = viewWidth.toFloat()
                        o = ((size / 2F + horizontalOffset) * size / horizontalRange).toInt()
                        n = min(viewWidth, viewWidth * viewWidth / horizontalRange)
                    }
                    // j is called only when v is 0 or 1, so other values of v are left as they are
                    // while a bar is needed.
                    if (v == 0 || v == 1) j(1)
                }
                else {
                    // With no bar needed, j(0) runs only if v is not already 0.
                    if (v != 0) j(0)
                }
            }
        }
    }
}
