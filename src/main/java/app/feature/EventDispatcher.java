/*
 * Maps an integer variant to one parameterless singleton event and dispatches it to the sessions
 * view model, so many UI callbacks can share one class. The view model reference is the only state
 * it holds, and invoke always returns Unit.
 */
package app.feature;

import app.functions.NoArgAction;

import userevent.RefreshRecommendations;
import userevent.SwitchScreenModeClicked;
import userevent.DismissMatchingDialog;
import userevent.ShowMatchMakingTutorialClicked;
import userevent.HideMatchMakingTutorial;
import userevent.ErrorMessageDismissed;
import userevent.RetryClicked;
import userevent.SessionsTabSelected;
import userevent.BravanoTabSelected;
import userevent.UserTabSelected;
import userevent.ResetUserSelection;

import kotlin.Unit;

public final class EventDispatcher implements NoArgAction {
   public final int variant;
   public final SessionsViewModel viewModel;

   public EventDispatcher(SessionsViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Variants 0 to 9 each send a distinct event. Variant 10 and every other value, including
      // negatives, send ResetUserSelection. For example, variant 7 dispatches SessionsTabSelected
      // and variant 42 dispatches ResetUserSelection.
      switch(variant) {
      case 0:
         viewModel.dispatchEvent(RefreshRecommendations.INSTANCE);
         break;
      case 1:
         viewModel.dispatchEvent(SwitchScreenModeClicked.INSTANCE);
         break;
      case 2:
         viewModel.dispatchEvent(DismissMatchingDialog.INSTANCE);
         break;
      case 3:
         viewModel.dispatchEvent(ShowMatchMakingTutorialClicked.INSTANCE);
         break;
      case 4:
         viewModel.dispatchEvent(HideMatchMakingTutorial.INSTANCE);
         break;
      case 5:
         viewModel.dispatchEvent(ErrorMessageDismissed.INSTANCE);
         break;
      case 6:
         viewModel.dispatchEvent(RetryClicked.INSTANCE);
         break;
      case 7:
         viewModel.dispatchEvent(SessionsTabSelected.INSTANCE);
         break;
      case 8:
         viewModel.dispatchEvent(BravanoTabSelected.INSTANCE);
         break;
      case 9:
         viewModel.dispatchEvent(UserTabSelected.INSTANCE);
         break;
      case 10:
         viewModel.dispatchEvent(ResetUserSelection.INSTANCE);
         break;
      default:
         viewModel.dispatchEvent(ResetUserSelection.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
