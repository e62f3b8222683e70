/*
 * Builds an in-between GestureTransform: from a copy of start it zooms and rotates about the start
 * pivot, then shifts toward the end pivot, each step scaled by factor. Rotation takes the shorter
 * way round, and NaN marks a step with no rotation change.
 */
package gestures;

import app.ui.text.HashUtils;

import android.graphics.Matrix;

import gestures.state.GestureTransform;

public abstract class TransformUtils {
   public static final Matrix tmpMatrix = new Matrix();
   public static final Matrix tmpMatrixB = new Matrix();

   public static float interpolate(float start, float end, float factor) {
      return HashUtils.scaleDelta(end, start, factor, start);
   }

   public static void interpolateTransform(GestureTransform out, GestureTransform start, float startPivotX, float startPivotY, GestureTransform end, float endPivotX, float endPivotY, float factor) {
      out.set(start);
      Matrix matrix = out.matrix;
      if (!GestureTransform.isEqual(start.zoom, end.zoom)) {
         out.zoomTo(interpolate(start.zoom, end.zoom, factor), startPivotX, startPivotY);
      }

      float startRotation = start.rotation;
      float endRotation = end.rotation;
      float rotation;
      // For example, start -170 and end 170 differ by 340, so both become 190 and 170 and the turn
      // spans 20 degrees instead of 340.
      if (Math.abs(startRotation - endRotation) <= 180.0F) {
         if (!GestureTransform.isEqual(startRotation, endRotation)) {
            rotation = interpolate(startRotation, endRotation, factor);
         } else {
            rotation = Float.NaN;
         }
      } else {
         // Move both angles into [0, 360) so the shorter way round is taken
         if (startRotation < 0.0F) {
            startRotation += 360.0F;
         }
         if (endRotation < 0.0F) {
            endRotation += 360.0F;
         }
         if (!GestureTransform.isEqual(startRotation, endRotation)) {
            rotation = interpolate(startRotation, endRotation, factor);
         } else {
            rotation = Float.NaN;
         }
      }

      if (!Float.isNaN(rotation)) {
         // Rotates by the target angle minus out's current angle, rather than adding the whole
         // target on top of the angle out already holds.
         matrix.postRotate(-out.rotation + rotation, startPivotX, startPivotY);
         out.updateFromMatrix(false, true);
      }

      // The shift is applied after zoom and rotation, which both used the start pivot, so the
      // pivot itself moves from start toward end.
      matrix.postTranslate(interpolate(0.0F, endPivotX - startPivotX, factor), interpolate(0.0F, endPivotY - startPivotY, factor));
      out.updateFromMatrix(false, false);
   }
}
