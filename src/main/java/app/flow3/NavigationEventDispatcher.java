package app.flow3;

import agenda.filter.ClearFilters;
import agenda.filter.ApplyFilters;
import agenda.filter.ToggleTrack;
import agenda.filter.ToggleVenue;
import agenda.filter.ToggleSessionType;
import agenda.filter.ToggleDay;
import agenda.filter.ChangeTimeRange;
import agenda.filter.ToggleDate;
import agenda.filter.OpenSheet;

import kotlin.Unit;

/**
 * Turns a kind into one agenda filter event and sends exactly one event per call.
 */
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
        // sends OpenSheet, so adding a kind means adding a case before the default.
        switch (kind) {
            case 0: {
                dispatcher.onEvent(ClearFilters.INSTANCE);
                break;
            }
            case 1: {
                dispatcher.onEvent(ApplyFilters.INSTANCE);
                break;
            }
            case 2: {
                dispatcher.onEvent(ToggleTrack.INSTANCE);
                break;
            }
            case 3: {
                dispatcher.onEvent(ToggleVenue.INSTANCE);
                break;
            }
            case 4: {
                dispatcher.onEvent(ToggleSessionType.INSTANCE);
                break;
            }
            case 5: {
                dispatcher.onEvent(ToggleDay.INSTANCE);
                break;
            }
            case 6: {
                dispatcher.onEvent(ChangeTimeRange.INSTANCE);
                break;
            }
            case 7: {
                dispatcher.onEvent(ToggleDate.INSTANCE);
                break;
            }
            // Catches every kind that has no case of its own.
            default: {
                dispatcher.onEvent(OpenSheet.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
