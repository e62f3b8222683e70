/*
 * Counts checked entries in a BririDexOptionsViewState. Kind 0 counts the tracks whose isChecked
 * is true, and any other kind counts the venues the same way. Each invoke walks the current list
 * from the start, so the result reflects the list at call time. A null or empty list gives 0.
 */
package app.flow3;

import agenda.filter.BririDexOptionsViewState;

import app.filter.model.TrackUiModel;
import app.filter.model.VenueUiModel;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class SelectedCountFunction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final BririDexOptionsViewState state;

    public SelectedCountFunction(BririDexOptionsViewState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                SnapshotStateList tracks = state.getTracks();
                int count = 0;
                // The empty check only skips creating an iterator; the result would be 0 either
                // way.
                if (tracks != null && !tracks.isEmpty()) {
                    Iterator iterator = tracks.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        // Each element is cast to TrackUiModel, so a list holding any other type
                        // throws ClassCastException.
                        TrackUiModel track = (TrackUiModel) element;
                        if (track.isChecked()) {
                            count++;
                            // The count can only turn negative by passing Integer.MAX_VALUE. In
                            // that case throwCountOverflow throws instead of returning a wrapped
                            // value.
                            if (count < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }
                }
                return count;
            }
            default: {
                SnapshotStateList venues = state.getVenues();
                int count = 0;
                if (venues != null && !venues.isEmpty()) {
                    Iterator iterator = venues.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        // The venue branch mirrors the track branch, with the same cast rule and
                        // the same overflow check on VenueUiModel.
                        VenueUiModel venue = (VenueUiModel) element;
                        if (venue.isChecked()) {
                            count++;
                            if (count < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }
                }
                return count;
            }
        }
    }
}
