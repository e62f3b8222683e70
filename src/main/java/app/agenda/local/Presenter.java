package app.agenda.local;

import app.db.adapters.MultiEntityInsertionAdapter;
import u3.w_2;

public final class Presenter {

    public final w_2 db;

    public final MultiEntityInsertionAdapter adapter;

    public Presenter(w_2 db) {
        this.db = db;
        // db is assigned first, so the adapter receives this Presenter with db already set.
        this.adapter = new MultiEntityInsertionAdapter(this, 4);
    }
}
