/*
 * Turns a navigation event into a route change on the navigator when invoked. The variant says
 * which concrete event type action holds. It thereby decides which destination route is built
 * before Validations.resetPopUpTo is called with it.
 */
package app.feature;

import app.functions.NoArgAction;

import app.ui.Validations;

import app.navigation.ScreenNavigator;
import app.navigation.destinations.AgendaDetailsDestination;
import app.navigation.destinations.NetworkMemberProfileDestination;

import directory.DirectoryMemberMode;
import directory.User;

import userevent.AgendaItemClicked;
import userevent.NavigationEvent;
import userevent.OpenMemberScreen;

import app.lang.UnitResult;

public final class ActionDispatcher implements NoArgAction {
   public final int variant;
   public final ScreenNavigator navigator;
   public final NavigationEvent action;

   public ActionDispatcher(ScreenNavigator navigator, NavigationEvent action, int variant) {
      this.variant = variant;
      this.navigator = navigator;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      int currentVariant = this.variant;
      UnitResult result = UnitResult.INSTANCE;
      switch(currentVariant) {
      case 0:
         // Variant 0 requires action to be an AgendaItemClicked; any other type makes the cast
         // throw ClassCastException. The route is built from the clicked item's id.
         Validations.resetPopUpTo(navigator, AgendaDetailsDestination.INSTANCE.createRoute(((AgendaItemClicked)action).id));
         break;
      default:
         NetworkMemberProfileDestination destination = NetworkMemberProfileDestination.INSTANCE;
         OpenMemberScreen screen = (OpenMemberScreen)action;
         int uniqueId = screen.member.getUniqueId();
         DirectoryMemberMode userType = screen.userType;
         // Any variant other than 0 requires an OpenMemberScreen. The route uses the member's
         // unique id, and a null userType falls back to User.INSTANCE.
         Validations.resetPopUpTo(navigator, NetworkMemberProfileDestination.buildRoute(uniqueId, userType == null ? User.INSTANCE : userType));
      }

      return result;
   }
}
