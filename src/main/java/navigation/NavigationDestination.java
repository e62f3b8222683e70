/*
 * Declares the five bottom-level navigation destinations, each with a route string, a title string
 * resource and a selected icon drawable resource. Entries are exposed in declaration order, so
 * reordering the constants changes the list order that callers see.
 */
package navigation;

import app.navigation.destinations.DirectoryDestination;
import app.navigation.destinations.RecommendationsScreenDestination;

import app.R;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum NavigationDestination {
    UserHome("user_home_screen", R.string.home_title, R.drawable.ic_home_fill),
    /**
     * This route and Networks' route come from their destination objects' getRoute, so they match
     * those destinations. The others are literal strings.
     */
    Recommendations(RecommendationsScreenDestination.INSTANCE.getRoute(), R.string.title_recommendation, R.drawable.ic_favorite),
    Agenda("agenda_screen", R.string.title_agenda, R.drawable.ic_calendar_day_filled),
    Networks(DirectoryDestination.INSTANCE.getRoute(), R.string.title_networks, R.drawable.directory_filled_icon),
    Messages("messages_screen", R.string.title_messages, R.drawable.ic_communicate_black);

    /**
     * Built once from values() when the class initialises and shared by every caller of
     * getEntries.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    private final String route;

    // String resource
    private final int title;

    // Drawable resource
    private final int selectedIconId;

    NavigationDestination(String str, int i, int i2) {
        this.route = str;
        this.title = i;
        this.selectedIconId = i2;
    }

    public final String getRoute() {
        return this.route;
    }

    public final int getSelectedIconId() {
        return this.selectedIconId;
    }

    public final int getTitle() {
        return this.title;
    }
}
