/*
 * Computes one of three values from a DirectoryViewState, chosen by kind when invoked, and reads
 * the view state's current values on each call.
 */
package home;

import app.directory.intent.DirectoryViewState;

import app.directory.model.MeetingFilterValue;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StateLambda implements Function0 {
    public final int kind;
    public final DirectoryViewState viewState;

    public StateLambda(DirectoryViewState directoryViewState, int i) {
        this.kind = i;
        this.viewState = directoryViewState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Returns the selected filter's type, or null when no filter is selected.
            case 0:
                MeetingFilterValue filterOptionsUIModel = (MeetingFilterValue) this.viewState.getSelectedFilter().getValue();
                if (filterOptionsUIModel != null) {
                    return filterOptionsUIModel.getFilterType();
                }
                return null;
            case 1:
                // True when the search string is empty, for example "" gives true and "a" gives
                // false.
                return Boolean.valueOf(((CharSequence) this.viewState.getSearchString().getValue()).length() == 0);
            default:
                // Every kind other than 0 and 1 lands here and reports whether the favourites list
                // is empty.
                return Boolean.valueOf(((List) this.viewState.getFavouritesList().getValue()).isEmpty());
        }
    }
}
