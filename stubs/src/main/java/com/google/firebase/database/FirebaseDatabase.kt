// Stand-in for Firebase Realtime Database (not served here): one in-memory tree per process, with
// only the members the app calls. Values are plain maps, lists, strings, numbers and booleans.
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    internal val root = mutableMapOf<String, Any?>()

    /** Value listeners with the path each listens to; told of every write at, above or below it. */
    internal val listeners = mutableListOf<Pair<List<String>, ValueEventListener>>()

    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    /** Kept for the call shape; the stand-in keeps everything in memory anyway. */
    fun setPersistenceEnabled(enabled: Boolean) {}

    companion object {
        private val shared by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = shared
    }
}
