/*
 * Pairs a RoomDatabase with a new MultiEntityInsertionAdapter built with argument 3. Both are
 * fixed at construction.
 */
package app.meeting.state;

import app.db.adapters.MultiEntityInsertionAdapter;

import androidx.room.RoomDatabase;

public final class MeetingScreenState {
    public final RoomDatabase state;
    public final MultiEntityInsertionAdapter helper;

    public MeetingScreenState(RoomDatabase state) {
        this.state = state;
        this.helper = new MultiEntityInsertionAdapter(3);
    }
}
