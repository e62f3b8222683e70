package app.ui

import app.favorites2.FavouriteRows
import app.favorites2.FavouriteStore

/** Runs [block] on a connection of [store]'s database, with the store's row inserts. */
suspend fun <D, R> runTransactionWithResult(
    store: FavouriteStore<D>,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: FavouriteRows<D>.() -> R,
): R = runTransactionWithResult({ connection -> FavouriteRows(store.dao, connection).block() }, store.db, isReadOnly, inTransaction)
