/*
 * Sends view-model events about one recommended user when invoked. The variant selects which
 * events are sent, and every event goes through SessionsViewModel.dispatchEvent in the order
 * written.
 */
package app.feature;

import app.functions.NoArgAction;

import app.favourites.MviViewModel;

import matching.RecommendedUserUIModel;

import userevent.MatchingUserClicked;
import userevent.RequestMeetingClicked;
import userevent.ResetUserSelection;
import userevent.TechneUserItemClicked;

import kotlin.Unit;

public final class EffectDispatcher implements NoArgAction {
   public final int variant;
   public final SessionsViewModel viewModel;
   public final RecommendedUserUIModel user;

   public EffectDispatcher(SessionsViewModel viewModel, RecommendedUserUIModel user, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
      this.user = user;
   }

   @Override
   public final Object invoke() {
      int currentVariant = this.variant;
      SessionsViewModel target;
      switch(currentVariant) {
      case 0:
         target = viewModel;
         target.dispatchEvent(new RequestMeetingClicked(user));
         break;
      case 1:
         target = viewModel;
         // Variant 1 and any variant above 2 send two events in sequence: the selection reset is
         // dispatched first, then the item click for the same user.
         target.dispatchEvent(ResetUserSelection.INSTANCE);
         target.dispatchEvent(new TechneUserItemClicked(user));
         break;
      case 2:
         target = viewModel;
         // Variant 2 passes only the user's unique id, not the whole model.
         target.dispatchEvent(new MatchingUserClicked(user.getUniqueId()));
         break;
      default:
         target = viewModel;
         target.dispatchEvent(ResetUserSelection.INSTANCE);
         target.dispatchEvent(new TechneUserItemClicked(user));
      }

      return Unit.INSTANCE;
   }
}
