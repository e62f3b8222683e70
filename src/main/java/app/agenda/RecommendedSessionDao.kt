package app.agenda

import androidx.room.RoomDatabase
import app.db.adapters.MultiEntityInsertionAdapter

class RecommendedSessionDao(val db: RoomDatabase) {
    val adapter = MultiEntityInsertionAdapter(18)
}
