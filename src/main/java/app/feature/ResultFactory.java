/*
 * Builds, but does not dispatch, an OpenTechneUserScreen effect from a click action. Variant 0
 * expects a TechneUserItemClicked and passes null as the second argument. Any other variant
 * expects an ExhibitorItemClicked and passes Exhibitor.INSTANCE.
 */
package app.feature;

import app.functions.NoArgAction;

import directory.Exhibitor;

import userevent.ExhibitorItemClicked;
import userevent.OpenTechneUserScreen;
import userevent.TechneUserItemClicked;
import userevent.UserAction;

public final class ResultFactory implements NoArgAction {
   public final int variant;
   public final UserAction action;

   public ResultFactory(UserAction action, int variant) {
      this.variant = variant;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch(variant) {
      case 0:
         return new OpenTechneUserScreen(((TechneUserItemClicked)action).getBaseNetworkModel(), null);
      default:
         return new OpenTechneUserScreen(((ExhibitorItemClicked)action).getExhibitor(), Exhibitor.INSTANCE);
      }
   }
}
