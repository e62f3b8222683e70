/*
 * Eases one float from fromValue to toValue over duration milliseconds with accelerate-decelerate
 * timing. needsSettle set to true means idle, and it starts true, so update() does nothing until a
 * caller sets the values and startTime and clears the flag.
 */
package gestures;

import app.ui.text.HashUtils;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class SettleAnimator {
   public float fromValue;
   public float toValue;
   public float currentValue;
   public long startTime;
   public boolean needsSettle = true;
   public long duration = 250L;
   public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

   public final void update() {
      if (this.needsSettle) {
         return;
      }
      long elapsed = SystemClock.elapsedRealtime() - this.startTime;
      long duration = this.duration;
      // Past the end the value snaps to toValue and the animator goes idle, so the last frame
      // lands exactly on the target.
      if (elapsed >= duration) {
         this.needsSettle = true;
         this.currentValue = this.toValue;
         return;
      }
      // For example, 125 of 250 ms gives fraction 0.5, which this interpolator maps to 0.5.
      float interpolation = this.interpolator.getInterpolation((float) elapsed / duration);
      float fromValue = this.fromValue;
      this.currentValue = HashUtils.scaleDelta(this.toValue, fromValue, interpolation, fromValue);
   }
}
