// Stand-in for Firebase Realtime Database (not served here); see FirebaseDatabase.kt.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>,
) {
    val key: String? get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    /** Reads the node once. */
    fun get(): Task<DataSnapshot> = synchronized(database) { Tasks.forResult(DataSnapshot(key, read())) }

    /** Replaces the node; null removes it. */
    fun setValue(value: Any?): Task<Void?> = synchronized(database) {
        val parent = parentMap(create = value != null)
        if (parent != null) {
            if (value == null) parent.remove(path.last()) else parent[path.last()] = value
        }
        Tasks.forResult(null)
    }

    private fun read(): Any? {
        var node: Any? = database.root
        for (segment in path) node = (node as? Map<*, *>)?.get(segment) ?: return null
        return node
    }

    @Suppress("UNCHECKED_CAST")
    private fun parentMap(create: Boolean): MutableMap<String, Any?>? {
        var node: MutableMap<String, Any?> = database.root
        for (segment in path.dropLast(1)) {
            node = (node[segment] as? MutableMap<String, Any?>)
                ?: if (create) mutableMapOf<String, Any?>().also { node[segment] = it } else return null
        }
        return node
    }
}
