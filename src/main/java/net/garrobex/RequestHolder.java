package net.garrobex;

import app.db.adapters.MultiEntityInsertionAdapter;

import query.QueryExecutor;

public final class RequestHolder {
    public final MultiEntityInsertionAdapter buffer;
    public final QueryExecutor service;

    /**
     * Each holder gets its own new buffer, while the service is shared as passed in.
     */
    public RequestHolder(QueryExecutor queryExecutor) {
        this.service = queryExecutor;
        this.buffer = new MultiEntityInsertionAdapter(8);
    }
}
