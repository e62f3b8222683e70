/*
 * Binds an int to a one-argument callback so it can run as a no-argument action. invoke boxes the
 * stored value, passes it to the callback and returns Unit.
 */
package app.compose5;

import app.functions.Callback1;
import app.functions.NoArgAction;

import kotlin.Unit;

public final class IntCallbackInvoker implements NoArgAction {
   public final int variant;
   public final Callback1 callback;
   public final int value;

   public IntCallbackInvoker(int value, int variant, Callback1 callback) {
      this.variant = variant;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      int currentVariant = this.variant;
      Integer boxedValue = Integer.valueOf(this.value);
      // All three branches make the same call, so the variant does not change the outcome.
      switch(currentVariant) {
      case 0:
         callback.invoke(boxedValue);
         break;
      case 1:
         callback.invoke(boxedValue);
         break;
      default:
         callback.invoke(boxedValue);
      }

      return Unit.INSTANCE;
   }
}
