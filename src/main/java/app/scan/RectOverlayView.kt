/*
 * View that outlines one rectangle with a rounded green stroke, redrawing whenever a new rect is
 * assigned.
 */
package app.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

class RectOverlayView(context: Context) : View(context) {

    val strokePaint = Paint()

    var rect: RectF = RectF()
        set(rect) {
            // Assigning rect invalidates and requests layout, so the new outline appears on the
            // next frame instead of the stale one.
            field = rect
            invalidate()
            requestLayout()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The paint is reset to the same stroke settings on every draw.
        strokePaint.apply {
            style = Paint.Style.STROKE
            color = Color.GREEN
            strokeWidth = 5f
        }
        canvas.drawRoundRect(rect, 10f, 10f, strokePaint)
    }
}
