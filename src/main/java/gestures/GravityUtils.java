/*
 * Places rectangles and points inside a GestureState's viewport with Gravity.apply, writing
 * results into the caller's Rect or Point. Every method reuses the same static scratch objects, so
 * calls must come from one thread at a time.
 */
package gestures;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;

import gestures.state.GestureState;

public abstract class GravityUtils {
   public static final Matrix tmpMatrix = new Matrix();
   public static final RectF tmpRectF = new RectF();
   public static final Rect tmpRect = new Rect();
   public static final Rect tmpTargetRect = new Rect();

   public static void getDefaultPivot(GestureState state, Point point) {
      // Kept apart from tmpRect because getMovementAreaPosition uses tmpRect as its viewport;
      // sharing one rectangle would make Gravity.apply read and write the same object.
      Rect area = tmpTargetRect;
      getMovementAreaPosition(state, area);
      int gravity = state.gravity;
      Rect out = tmpRect;
      // A zero-size box lands on the gravity point: CENTER in an area of (0, 0, 1000, 800) gives
      // (500, 400).
      Gravity.apply(gravity, 0, 0, area, out);
      point.set(out.left, out.top);
   }

   public static void getImagePosition(Matrix matrix, GestureState state, Rect rect) {
      float imageWidth = state.imageWidth;
      float imageHeight = state.imageHeight;
      RectF imageRect = tmpRectF;
      imageRect.set(0.0F, 0.0F, imageWidth, imageHeight);
      // Width and height become the transformed image size: a 200 by 100 image scaled by 2 is 400
      // by 200, and CENTER in a 1000 by 800 viewport gives (300, 300, 700, 500); translation in
      // the matrix does not move the result.
      matrix.mapRect(imageRect);
      int width = Math.round(imageRect.width());
      int height = Math.round(imageRect.height());
      int viewportWidth = state.viewportWidth;
      int viewportHeight = state.viewportHeight;
      Rect viewport = tmpRect;
      viewport.set(0, 0, viewportWidth, viewportHeight);
      Gravity.apply(state.gravity, width, height, viewport, rect);
   }

   public static void getMovementAreaPosition(GestureState state, Rect rect) {
      int viewportWidth = state.viewportWidth;
      int viewportHeight = state.viewportHeight;
      Rect viewport = tmpRect;
      viewport.set(0, 0, viewportWidth, viewportHeight);
      int gravity = state.gravity;
      boolean hasMovementArea = state.hasMovementArea;
      // Without a movement area, the area fills the whole viewport.
      Gravity.apply(gravity,
            hasMovementArea ? state.movementAreaWidth : state.viewportWidth,
            hasMovementArea ? state.movementAreaHeight : state.viewportHeight,
            viewport, rect);
   }
}
