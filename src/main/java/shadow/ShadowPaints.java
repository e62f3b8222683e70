/*
 * Prepares paints and gradient arrays for drawing a shadow: one base color at alphas 68, 20 and 0
 * for the start, middle and end stops, with colorPaint set to the darkest and fillPaint to 0.
 * ambientPaint fills, and spotPaint is copied from it so both start with the same flags and style.
 * The color arrays start zeroed.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {
   public static final int[] ambientColors = new int[3];
   public static final float[] ambientPositions = {0.0F, 0.5F, 1.0F};
   public static final int[] spotColors = new int[4];
   /**
    * The repeated 0 stop gives each of the four spot colors a position, with the first two both at
    * the start.
    */
   public static final float[] spotPositions = {0.0F, 0.0F, 0.5F, 1.0F};
   public final Path path = new Path();
   public final Paint fillPaint = new Paint();
   public final Paint colorPaint = new Paint();
   public final int startAlphaColor = ColorUtils.setAlphaComponent(-16777216, 68);
   public final int midAlphaColor = ColorUtils.setAlphaComponent(-16777216, 20);
   public final int endAlphaColor = ColorUtils.setAlphaComponent(-16777216, 0);
   public final Paint ambientPaint;
   public final Paint spotPaint;

   public ShadowPaints() {
      this.colorPaint.setColor(this.startAlphaColor);
      this.fillPaint.setColor(0);
      this.ambientPaint = new Paint(4);
      this.ambientPaint.setStyle(Paint.Style.FILL);
      this.spotPaint = new Paint(this.ambientPaint);
   }
}
