/*
 * Adapts one of an IncomingInterestRequestUIModel's optional callbacks to a no-argument action.
 * The variant fixed at construction picks which callback is read from the model when invoke runs.
 * A null callback is skipped without error.
 */
package app.compose5;

import app.functions.NoArgAction;

import app.swipe.ui.IncomingInterestRequestUIModel;

import kotlin.Unit;

public final class CallbackInvoker implements NoArgAction {
   public final int variant;
   public final IncomingInterestRequestUIModel model;

   public CallbackInvoker(IncomingInterestRequestUIModel model, int variant) {
      this.variant = variant;
      this.model = model;
   }

   @Override
   public final Object invoke() {
      // The callback is looked up on each invoke rather than stored. Variants 0 and 2 run onClick,
      // variant 3 runs onIgnore, and variant 1 and any value outside 0 to 3 run onAccept. Every
      // path returns Unit.
      switch(variant) {
      case 0:
         kotlin.jvm.functions.Function0 onClick = model.getOnClick();
         if (onClick != null) {
            onClick.invoke();
         }

         return Unit.INSTANCE;
      case 1:
         kotlin.jvm.functions.Function0 onAccept = model.getOnAccept();
         if (onAccept != null) {
            onAccept.invoke();
         }

         return Unit.INSTANCE;
      case 2:
         kotlin.jvm.functions.Function0 clickAction = model.getOnClick();
         if (clickAction != null) {
            clickAction.invoke();
         }

         return Unit.INSTANCE;
      case 3:
         kotlin.jvm.functions.Function0 onIgnore = model.getOnIgnore();
         if (onIgnore != null) {
            onIgnore.invoke();
         }

         return Unit.INSTANCE;
      default:
         kotlin.jvm.functions.Function0 acceptAction = model.getOnAccept();
         if (acceptAction != null) {
            acceptAction.invoke();
         }

         return Unit.INSTANCE;
      }
   }
}
