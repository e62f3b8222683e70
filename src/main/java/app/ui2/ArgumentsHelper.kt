/*
 * Holds a guard that throws IllegalStateException when called off the main looper's thread. It
 * also holds a NavArgument-map extension that collects keys that are both required and accepted by
 * a predicate, in map insertion order.
 */
package app.ui2

import android.os.Looper

fun checkMainThread() {
    if (Looper.getMainLooper() !== Looper.myLooper()) {
        throw IllegalStateException("Must be called from the main thread.")
    }
}

// Keys of arguments that are neither nullable nor have a default value, filtered by the predicate
fun LinkedHashMap<String, *>.filterRequiredKeys(Function1: kotlin.jvm.functions.Function1<String, Any?>): ArrayList<String> {
    val linkedHashMap = LinkedHashMap<String, Any?>()
    for (entry in entries) {
        val argument = entry.value as androidx.navigation.NavArgument?
        if (argument != null && !argument.isNullable && !argument.isDefaultValuePresent) {
            linkedHashMap.put(entry.key, entry.value)
        }
    }
    val result = ArrayList<String>()
    for (key in linkedHashMap.keys) {
        // The predicate's result is cast to Boolean, so it must return a non-null Boolean for
        // every key.
        if (Function1.invoke(key) as Boolean) {
            result.add(key)
        }
    }
    return result
}
