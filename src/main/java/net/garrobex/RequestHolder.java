/*
 * Stores a Room database next to a MultiEntityInsertionAdapter that is created with the argument 8
 * when the holder is built.
 */
package net.garrobex;

import app.db.adapters.MultiEntityInsertionAdapter;

import androidx.room.RoomDatabase;

public final class RequestHolder {
    public final MultiEntityInsertionAdapter buffer;
    public final RoomDatabase service;

    public RequestHolder(RoomDatabase queryExecutor) {
        this.service = queryExecutor;
        this.buffer = new MultiEntityInsertionAdapter(8);
    }
}
