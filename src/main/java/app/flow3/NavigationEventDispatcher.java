/*
 * Maps a kind fixed at construction to one FilterEvent singleton and passes it to
 * ReminderSettingsViewModel.handleEvent on each invoke, then returns Unit. Because the kind is
 * final, one instance always sends the same event. For example, kind 3 sends OpenVenues, and kind
 * 9 falls through to ConfirmSelection.
 */
package app.flow3;

import agenda.filter.FilterEvent;

import kotlin.Unit;

public final class NavigationEventDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ReminderSettingsViewModel dispatcher;

    public NavigationEventDispatcher(ReminderSettingsViewModel dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 7 map to the cases below in order. Any other value, including a negative one,
        // sends ConfirmSelection, so adding a kind means adding a case before the default.
        switch (kind) {
            case 0: {
                // Each event is a shared INSTANCE, so repeated invokes hand handleEvent the same
                // object every time.
                dispatcher.handleEvent(FilterEvent.ApplyFilters.INSTANCE);
                break;
            }
            case 1: {
                dispatcher.handleEvent(FilterEvent.ShowMessage.INSTANCE);
                break;
            }
            case 2: {
                dispatcher.handleEvent(FilterEvent.OpenTracks.INSTANCE);
                break;
            }
            case 3: {
                dispatcher.handleEvent(FilterEvent.OpenVenues.INSTANCE);
                break;
            }
            case 4: {
                dispatcher.handleEvent(FilterEvent.Dismiss.INSTANCE);
                break;
            }
            case 5: {
                dispatcher.handleEvent(FilterEvent.Refresh.INSTANCE);
                break;
            }
            case 6: {
                dispatcher.handleEvent(FilterEvent.ClearAll.INSTANCE);
                break;
            }
            case 7: {
                dispatcher.handleEvent(FilterEvent.Cancel.INSTANCE);
                break;
            }
            default: {
                dispatcher.handleEvent(FilterEvent.ConfirmSelection.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
