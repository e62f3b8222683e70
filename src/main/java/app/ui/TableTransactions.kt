package app.ui

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** Runs block on a connection of db, inside a transaction when inTransaction is true. */
suspend fun <R> runTransactionWithResult(
    block: (SQLiteConnection) -> R,
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
): R = performSuspending(db, isReadOnly, inTransaction, block)

/** Emits block's result now and again after every change to one of tables. */
fun <R> createTableFlow(db: RoomDatabase, tables: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
    createFlow(db, false, tables, block)
