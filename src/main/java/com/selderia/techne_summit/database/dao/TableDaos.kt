package com.selderia.techne_summit.database.dao

import androidx.room.RoomDatabase
import app.db.adapters.MultiEntityInsertionAdapter

// DAOs of the tables no first-commit DAO class covers: each keeps the database handle and the
// insert adapters of its tables (indices as in MultiEntityInsertionAdapter.createQuery).

class SpeakerDao(val db: RoomDatabase) {
    val adapter = MultiEntityInsertionAdapter(13)
    val favoritesAdapter = MultiEntityInsertionAdapter(14)
}

class ExhibitorDao(val db: RoomDatabase) {
    val adapter = MultiEntityInsertionAdapter(5)
    val recommendedAdapter = MultiEntityInsertionAdapter(7)
}

class FavoriteDao(val db: RoomDatabase) {
    val exhibitorAdapter = MultiEntityInsertionAdapter(6)
}

class SessionDao(val db: RoomDatabase) {
    val adapter = MultiEntityInsertionAdapter(19)
    val typeAdapter = MultiEntityInsertionAdapter(0)
    val trackAdapter = MultiEntityInsertionAdapter(1)
}

class VenueDao(val db: RoomDatabase) {
    val adapter = MultiEntityInsertionAdapter(2)
}

class EventDayDao(val db: RoomDatabase) {
    val adapter = MultiEntityInsertionAdapter(20)
}

class InterestRequestsDao(val db: RoomDatabase)
