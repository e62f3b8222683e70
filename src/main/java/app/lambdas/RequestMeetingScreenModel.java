/*
 * Holds a Room database together with three MultiEntityInsertionAdapter instances built with the
 * integer arguments 9, 10 and 11.
 */
package app.lambdas;

import app.db.adapters.MultiEntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class RequestMeetingScreenModel {
    public final RoomDatabase runQuery;

    public final MultiEntityInsertionAdapter primaryType;

    public final MultiEntityInsertionAdapter secondaryType;

    public final MultiEntityInsertionAdapter tertiaryType;

    /**
     * The database is stored as passed in. Each model creates its own three adapters, and none of
     * them receives the database.
     */
    public RequestMeetingScreenModel(RoomDatabase __db) {
        runQuery = __db;
        this.primaryType = new MultiEntityInsertionAdapter(9);
        this.secondaryType = new MultiEntityInsertionAdapter(10);
        this.tertiaryType = new MultiEntityInsertionAdapter(11);
    }
}
