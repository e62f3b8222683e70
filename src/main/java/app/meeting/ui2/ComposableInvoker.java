package app.meeting.ui2;

import Ij.p_2;

import J0.o_2;

import ui.image.ImageWithInitialsModel;

import app.ui.ImageViews;

import wj.B_2;

public final class ComposableInvoker implements p_2 {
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
        o_2 composer = (o_2) obj;
        ((Integer) obj1).getClass();

        // Sets the low bit before passing bits on. For example, bits 6 becomes 7 and bits 7 stays
        // 7.
        int flags = J0.b_2.C(bits | 1);
       ImageViews.ImageContent(state, flagA, flagB, composer, flags);
        return B_2.a;
    }

}
