/*
 * Derives one value from a RecommendationsViewState when invoked, with the variant choosing the
 * query. Each call reads the state's current values, so the result reflects the state at the
 * moment of the call.
 */
package app.feature;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.functions.NoArgAction;

import userevent.RecommendationsViewState;

import matching.MatchMaking;
import matching.MatchingDialogUIModel;

public final class StateCheck implements NoArgAction {
   public final int variant;
   public final RecommendationsViewState state;

   public StateCheck(RecommendationsViewState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(variant) {
      case 0:
         RecommendationsViewState current = state;
         // True only when a network error is flagged and the recommended list is empty. With an
         // error and one user listed, the result is false.
         if (((Boolean)current.getNetworkError().getValue()).booleanValue() && ((List)current.getRecommendedUsersList().getValue()).isEmpty()) {
            return Boolean.TRUE;
         }

         return Boolean.FALSE;
      case 1:
         // Yields null when the dialog data list is empty.
         return (MatchingDialogUIModel)CollectionsKt.firstOrNull(state.getMatchingDialogData());
      case 2:
         current = state;
         // True only in MatchMaking mode with an empty list, no refresh running and no network
         // error.
         if (current.getScreenMode().getValue() instanceof MatchMaking && ((List)current.getRecommendedUsersList().getValue()).isEmpty() && !((Boolean)current.isRefreshing().getValue()).booleanValue() && !(Boolean)current.getNetworkError().getValue()) {
            return Boolean.TRUE;
         }

         return Boolean.FALSE;
      default:
         // Any other variant reports whether the dialog data is non-empty.
         return !state.getMatchingDialogData().isEmpty();
      }
   }
}
