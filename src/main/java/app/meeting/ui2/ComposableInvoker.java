/*
 * Captures an image model, two flags and changed bits, and replays ImageViews.ImageContent with
 * them when invoked with a Composer and an Integer.
 */
package app.meeting.ui2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.image.ImageWithInitialsModel;

import app.ui.ImageViews;

import kotlin.Unit;

public final class ComposableInvoker implements Function2 {
   public final ImageWithInitialsModel state;
   public final boolean flagA;
   public final boolean flagB;
   public final int bits;

   public ComposableInvoker(ImageWithInitialsModel state, boolean flagA, boolean flagB, int bits) {
      this.state = state;
      this.flagA = flagA;
      this.flagB = flagB;
      this.bits = bits;
   }

   @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        ((Integer) obj1).getClass();

        // Sets the low bit before updateChangedFlags. For example, bits of 6 become 7 and bits of
        // 7 stay 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
       ImageViews.ImageContent(state, flagA, flagB, composer, flags);
        return Unit.INSTANCE;
    }

}
