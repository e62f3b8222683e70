/*
 * Shared composable content bodies. The three static instances differ only in variant, which
 * chooses whether d_2.d, d_2.a or d_2.e is called, each with null for the first two arguments and
 * 0 and 3 for the last two.
 */
package app.compose5;

import app.functions.Callback2;

import app.compose.runtime.ComposerHandle;
import app.compose.runtime.ComposerSession;

import app.lang.UnitResult;

public final class ContentLambda implements Callback2 {
   public static final ContentLambda first = new ContentLambda(0);
   public static final ContentLambda second = new ContentLambda(1);
   public static final ContentLambda third = new ContentLambda(2);
   public final int variant;

   public ContentLambda(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg is cast to ComposerHandle, and changedArg is unboxed from any Number.
      ComposerHandle composer = (ComposerHandle)composerArg;
      int changed = ((Number)changedArg).intValue();
      ComposerSession session;
      switch(variant) {
      case 0:
         // Skips only when the low two bits of changed are exactly 2 and the session reports it is
         // skipping. For example, changed 2 gives 2 & 3 = 2 and may skip, while changed 3 gives 3
         // and always calls through.
         if ((changed & 3) == 2) {
            session = (ComposerSession)composer;
            if (session.isSkipping()) {
               session.skipToGroupEnd();
               break;
            }
         }

         com.bumptech.glide.d_2.d(null, null, composer, 0, 3);
         break;
      case 1:
         if ((changed & 3) == 2) {
            session = (ComposerSession)composer;
            if (session.isSkipping()) {
               session.skipToGroupEnd();
               break;
            }
         }

         com.bumptech.glide.d_2.a(null, null, composer, 0, 3);
         break;
      // Any variant other than 0 or 1 lands here, including the static instance third.
      default:
         if ((changed & 3) == 2) {
            session = (ComposerSession)composer;
            if (session.isSkipping()) {
               session.skipToGroupEnd();
               break;
            }
         }

         com.bumptech.glide.d_2.e(null, null, composer, 0, 3);
      }

      return UnitResult.INSTANCE;
   }
}
