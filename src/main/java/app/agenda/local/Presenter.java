/*
 * Keeps a Room database and creates a MultiEntityInsertionAdapter bound to this presenter, passing
 * it 4.
 */
package app.agenda.local;

import app.db.adapters.MultiEntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class Presenter {

    public final RoomDatabase db;

    public final MultiEntityInsertionAdapter adapter;

    public Presenter(RoomDatabase db) {
        this.db = db;
        this.adapter = new MultiEntityInsertionAdapter(this, 4);
    }
}
