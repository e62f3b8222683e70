// Stand-in for Firebase Realtime Database (not served here); see FirebaseDatabase.kt.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.atomic.AtomicLong

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>,
) {
    val key: String? get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    /** A new child with a unique key that sorts after the ones made before it. */
    fun push(): DatabaseReference = child("-N%016d".format(pushIds.incrementAndGet()))

    /** Reads the node once. */
    fun get(): Task<DataSnapshot> = synchronized(database) { Tasks.forResult(DataSnapshot(key, read())) }

    /** Replaces the node; null removes it. */
    fun setValue(value: Any?): Task<Void?> {
        synchronized(database) {
            val parent = parentMap(create = value != null)
            if (parent != null) {
                if (value == null) parent.remove(path.last()) else parent[path.last()] = stored(value)
            }
        }
        notifyListeners()
        return Tasks.forResult(null)
    }

    /** Writes each given child, keeping the node's other children. */
    fun updateChildren(update: Map<String, Any?>): Task<Void?> {
        synchronized(database) {
            update.forEach { (childPath, value) -> child(childPath).write(value) }
        }
        notifyListeners()
        return Tasks.forResult(null)
    }

    /**
     * Tells the listener the node's current value, and again after every write that touches it; as the
     * database does, on the main thread (posted, never from inside the caller or the writing thread).
     */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        val snapshot = synchronized(database) {
            database.listeners += path to listener
            DataSnapshot(key, read())
        }
        deliver(listener, snapshot)
        return listener
    }

    /** Hands [snapshot] to [listener] on the main thread, unless it was removed before then. */
    private fun deliver(listener: ValueEventListener, snapshot: DataSnapshot) {
        Handler(Looper.getMainLooper()).post {
            if (synchronized(database) { database.listeners.any { it.second === listener } }) listener.onDataChange(snapshot)
        }
    }

    fun removeEventListener(listener: ValueEventListener) {
        synchronized(database) { database.listeners.removeAll { it.second === listener } }
    }

    private fun write(value: Any?) {
        val parent = parentMap(create = value != null) ?: return
        if (value == null) parent.remove(path.last()) else parent[path.last()] = stored(value)
    }

    /** As the database keeps a value: whole numbers as Long, other numbers as Double, maps and lists copied. */
    private fun stored(value: Any?): Any? = when (value) {
        is Byte, is Short, is Int, is Long -> (value as Number).toLong()
        is Float, is Double -> (value as Number).toDouble()
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key.toString() to stored(it.value) }
        is Iterable<*> -> value.mapTo(ArrayList()) { stored(it) }
        is Array<*> -> value.mapTo(ArrayList()) { stored(it) }
        else -> value
    }

    private fun notifyListeners() {
        val touched = synchronized(database) {
            database.listeners.filter { (listened, _) ->
                listened.take(path.size) == path.take(listened.size)
            }.map { (listened, listener) -> listener to DatabaseReference(database, listened) }
        }
        touched.forEach { (listener, ref) -> deliver(listener, DataSnapshot(ref.key, synchronized(database) { ref.read() })) }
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

    private companion object {
        val pushIds = AtomicLong()
    }
}
