/*
 * Lays out RecyclerView items in a line and sizes each item to a fixed fraction of the list's
 * inner extent along the layout axis. Every path by which RecyclerView obtains layout params ends
 * in applyRatioSize. That method overwrites the width in horizontal orientation and the height in
 * vertical orientation, and leaves the other dimension as the params had it. The size is read from
 * the manager's current width or height at the moment the params are made.
 */
package com.selderia.techne_summit.commons.presentation.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RatioLinearLayoutManager(context: Context, attr: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
    LinearLayoutManager(context, attr, defStyleAttr, defStyleRes) {
    /**
     * This is the fraction of the padded-in extent each item gets. For example, a 1000 px wide
     * horizontal list with 40 px padding on each side gives items (1000 - 40 - 40) * 0.8 = 736 px.
     */
    private val ratio = 0.80f

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val lp = super.generateDefaultLayoutParams()
        applyRatioSize(lp)
        return lp
    }

    /**
     * Builds params directly from the XML attributes instead of calling super, then resizes them
     * the same way as the other two paths.
     */
    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val lp = RecyclerView.LayoutParams(c, attrs)
        applyRatioSize(lp)
        return lp
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val newLp = super.generateLayoutParams(lp)
        applyRatioSize(newLp)
        return newLp
    }

    private fun applyRatioSize(lp: RecyclerView.LayoutParams) {
        with(lp) {
            when (orientation) {
                HORIZONTAL -> {
                    // Ratio of total width minus the horizontal padding
                    width = ((this@RatioLinearLayoutManager.width -
                            paddingStart - paddingEnd) * ratio).toInt()
                }

                VERTICAL -> {
                    // Ratio of total height minus the vertical padding
                    height = ((this@RatioLinearLayoutManager.height -
                            paddingTop -
                            paddingBottom) * ratio).toInt()
                }
            }
        }
    }
}
