/*
 * Acts as a leading-margin span that takes no horizontal space but moves drawing on the text's
 * last line when that line is ellipsized. For the line holding start, it checks whether that line
 * is the layout's last and has ellipsized characters. If so, it adds the ellipsis start to the
 * ellipsized width from EllipsisMetrics and translates the canvas by that sum.
 */
package span.ellipsis

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textlayout.LayoutHelpers
import widgets.EllipsisMetrics

/**
 * Zero-width leading margin that shifts an ellipsized last line horizontally.
 */
class EllipsisLeadingMarginSpan : LeadingMarginSpan {

  override fun drawLeadingMargin(
    c: Canvas?,
    p: Paint?,
    x: Int,
    dir: Int,
    top: Int,
    baseline: Int,
    bot: Int,
    text: CharSequence?,
    start: Int,
    end: Int,
    first: Boolean,
    layout: Layout?
  ) {
    // Without a layout or a paint nothing can be measured, so the method returns without shifting.
    if (layout == null || p == null) {
      return
    }
    // lineEnd holds the index of the line containing start.
    val lineEnd = layout.getLineForOffset(start)
    if (lineEnd == layout.lineCount - 1) {
      val layoutHelper = LayoutHelpers.SHARED
      if (layout.getEllipsisCount(lineEnd) > 0) {
        // Shift the canvas by the ellipsis start plus the ellipsized width
        val ellipsizeStart = EllipsisMetrics.ellipsisStart(layout, lineEnd, p)
        val ellipsizedCount = EllipsisMetrics.ellipsisWidth(layout, lineEnd, p)
        val width = ellipsizeStart + ellipsizedCount
        // A zero sum returns before touching the canvas. For any other sum, a null canvas throws
        // at the translate call.
        if (width == 0f) {
          return
        }
        c!!.translate(width, 0f)
      }
    }
  }

  /**
   * Reporting no margin keeps the text unindented, so the only effect of this span is the canvas
   * shift.
   */
  override fun getLeadingMargin(first: Boolean): Int = 0
}
