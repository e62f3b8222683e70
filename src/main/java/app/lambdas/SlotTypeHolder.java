/*
 * Pairs a Room database with one MultiEntityInsertionAdapter built with argument 12. The adapter
 * is not given the database.
 */
package app.lambdas;

import app.db.adapters.MultiEntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class SlotTypeHolder {
    public final RoomDatabase runQuery;

    public final MultiEntityInsertionAdapter slotType;

    public SlotTypeHolder(RoomDatabase __db) {
        runQuery = __db;
        this.slotType = new MultiEntityInsertionAdapter(12);
    }
}
