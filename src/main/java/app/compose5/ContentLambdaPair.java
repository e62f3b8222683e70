/*
 * Captures a modifier, a model and two flag values so a composable call can be replayed with the
 * same arguments. Variant 0 calls d_2.a and any other variant calls d_2.e, both with the composer
 * supplied at invoke time.
 */
package app.compose5;

import app.functions.Callback2;

import app.compose.runtime.ComposerHandle;
import app.compose.runtime.ComposerUtils;

import app.compose.ui.Modifier2;

import app.swipe.ui.IncomingInterestRequestUIModel;

import app.lang.UnitResult;

public final class ContentLambdaPair implements Callback2 {
   public final int variant;
   public final Modifier2 modifier;
   public final IncomingInterestRequestUIModel model;
   public final int flags;
   public final int defaultsFlags;

   public ContentLambdaPair(Modifier2 modifier, IncomingInterestRequestUIModel model, int flags, int defaultsFlags, int variant) {
      this.variant = variant;
      this.modifier = modifier;
      this.model = model;
      this.flags = flags;
      this.defaultsFlags = defaultsFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerHandle composer = (ComposerHandle)composerArg;
      ((Integer)changedArg).intValue();
      int currentVariant = this.variant;
      // Bit 0 is forced on before updateChangedFlags, so flags 4 becomes 5. defaultsFlags is
      // passed through unchanged.
      int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
      switch(currentVariant) {
      case 0:
         com.bumptech.glide.d_2.a(this.modifier, this.model, composer, updatedFlags, this.defaultsFlags);
         break;
      default:
         com.bumptech.glide.d_2.e(this.modifier, this.model, composer, updatedFlags, this.defaultsFlags);
      }

      return UnitResult.INSTANCE;
   }
}
