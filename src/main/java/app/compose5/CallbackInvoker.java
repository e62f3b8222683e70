package app.compose5;

import app.functions.NoArgAction;

import app.swipe.ui.IncomingInterestRequestUIModel;

import app.lang.UnitResult;

/**
 * Variants 0 and 2 both run onClick. Variant 1 and any value above 3 run onAccept, and 3 runs
 * onIgnore.
 */
public final class CallbackInvoker implements NoArgAction {
   public final int variant;
   public final IncomingInterestRequestUIModel model;

   public CallbackInvoker(IncomingInterestRequestUIModel model, int variant) {
      this.variant = variant;
      this.model = model;
   }

   @Override
   public final Object invoke() {
      switch(variant) {
      case 0:
         NoArgAction onClick = model.onClick;
         // A null handler on the model is skipped, so the call returns Unit without effect.
         if (onClick != null) {
            onClick.invoke();
         }

         return UnitResult.INSTANCE;
      case 1:
         NoArgAction onAccept = model.onAccept;
         if (onAccept != null) {
            onAccept.invoke();
         }

         return UnitResult.INSTANCE;
      case 2:
         NoArgAction clickAction = model.onClick;
         if (clickAction != null) {
            clickAction.invoke();
         }

         return UnitResult.INSTANCE;
      case 3:
         NoArgAction onIgnore = model.onIgnore;
         if (onIgnore != null) {
            onIgnore.invoke();
         }

         return UnitResult.INSTANCE;
      default:
         NoArgAction acceptAction = model.onAccept;
         if (acceptAction != null) {
            acceptAction.invoke();
         }

         return UnitResult.INSTANCE;
      }
   }
}
