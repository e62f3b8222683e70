/*
 * Holds a bounds rectangle for an overlay built from a GestureImageView; draw takes a canvas and
 * paints nothing on it.
 */
package gestures;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.alexvasilkov.gestures.views.GestureImageView;

public final class GestureOverlay {
   public final RectF bounds = new RectF();

   static {
      new Matrix();
   }

   public GestureOverlay(GestureImageView view) {
      new RectF();
      new RectF();
   }

   public final void draw(Canvas canvas) {
   }
}
