/*
 * Navigates a NavController to a detail screen for a deep-link target. The kind picks both the
 * destination and the DeepLinkTarget subtype the stored event is cast to. Each branch builds a
 * route from that target's id and passes it with the controller to Validations.resetPopUpTo, then
 * returns Unit.
 */
package app.selection;

import kotlin.jvm.functions.Function0;

import app.deeplinks.AgendaTarget;
import app.deeplinks.DeepLinkTarget;
import app.deeplinks.MemberTarget;
import app.deeplinks.RequestTarget;
import app.deeplinks.TopicItem;

import app.navigation.destinations.AgendaDetailsDestination;
import app.navigation.destinations.MeetingDetailsDestination;
import app.navigation.destinations.NetworkMemberProfileDestination;
import app.navigation.destinations.RequestDetailsScreenDestination;

import app.ui.Validations;

import directory.User;

import androidx.navigation.NavController;

import kotlin.Unit;

public final class SelectionDispatcher implements Function0 {
    public final int kind;
    public final NavController dispatcher;
    /**
     * Must be the subtype that kind expects. A mismatch is not caught at construction; it throws
     * ClassCastException when invoke runs.
     */
    public final DeepLinkTarget event;

    public SelectionDispatcher(NavController navController, DeepLinkTarget deepLinkTarget, int i) {
        this.kind = i;
        this.dispatcher = navController;
        this.event = deepLinkTarget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Kind 0 expects an AgendaTarget, 1 a TopicItem, 2 a RequestTarget, and any other value,
        // negatives included, a MemberTarget.
        switch (i) {
            case 0:
                // The agenda destination builds its route with createRoute; the other three use
                // buildRoute.
                Validations.resetPopUpTo(this.dispatcher, AgendaDetailsDestination.instance.createRoute(((AgendaTarget) this.event).id));
                return unit;
            case 1:
                Validations.resetPopUpTo(this.dispatcher, MeetingDetailsDestination.instance.buildRoute(((TopicItem) this.event).id));
                return unit;
            case 2:
                Validations.resetPopUpTo(this.dispatcher, RequestDetailsScreenDestination.INSTANCE.buildRoute(((RequestTarget) this.event).id));
                return unit;
            default:
                NetworkMemberProfileDestination networkMemberProfileDestination = NetworkMemberProfileDestination.instance;
                User user = User.INSTANCE;
                // The member profile route is built by a static buildRoute that also takes
                // User.INSTANCE, while the other routes take only the id.
                Validations.resetPopUpTo(this.dispatcher, NetworkMemberProfileDestination.buildRoute(((MemberTarget) this.event).id, user));
                return unit;
        }
    }
}
