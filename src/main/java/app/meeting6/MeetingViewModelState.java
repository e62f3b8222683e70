/*
 * Pairs a Room database with a MultiEntityInsertionAdapter made at construction; both references
 * are final, so neither can be replaced.
 */
package app.meeting6;

import androidx.room.RoomDatabase;
import app.db.adapters.MultiEntityInsertionAdapter;

public final class MeetingViewModelState {
    public final MultiEntityInsertionAdapter cache;
    public final RoomDatabase repository;

    public MeetingViewModelState(RoomDatabase repository) {
        this.repository = repository;
        this.cache = new MultiEntityInsertionAdapter(17);
    }
}
