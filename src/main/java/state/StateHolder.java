/*
 * Pairs a Room database with a MultiEntityInsertionAdapter created with argument 15 when the
 * holder is constructed.
 */
package state;

import app.db.adapters.MultiEntityInsertionAdapter;

import androidx.room.RoomDatabase;

public final class StateHolder {

    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter helper;

    public StateHolder(RoomDatabase database) {
        this.database = database;
        this.helper = new MultiEntityInsertionAdapter(15);
    }

}
