package state;

import app.db.adapters.MultiEntityInsertionAdapter;

import u3.w_2;

/**
 * Keeps the given database plus one adapter built with argument 15.
 */
public final class StateHolder {

    public final w_2 database;
    public final MultiEntityInsertionAdapter helper;

    public StateHolder(w_2 database) {
        this.database = database;
        this.helper = new MultiEntityInsertionAdapter(15);
    }

}
