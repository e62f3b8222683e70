// Stand-in for Firebase Realtime Database (not served here); see FirebaseDatabase.kt.
package com.google.firebase.database

class DataSnapshot internal constructor(val key: String?, val value: Any?) {
    fun exists(): Boolean = value != null

    /** The child nodes, in key order. */
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.entries?.sortedBy { it.key.toString() }
            ?.map { DataSnapshot(it.key.toString(), it.value) }.orEmpty()
}
