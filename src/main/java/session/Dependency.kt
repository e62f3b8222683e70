package session

import subscription.Subscriber
import sync.Mutex

/**
 * A resource identified by its mutex, together with its latest subscriber, if any.
 * Both take part in equality.
 */
class Dependency(val mutex: Mutex) {
    /**
     * The subscriber is mutable but part of equals and hashCode, so it must not change while the
     * Dependency sits in a hash-based set or map.
     */
    var subscriber: Subscriber? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dependency) return false

        if (mutex != other.mutex) return false
        if (subscriber != other.subscriber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mutex.hashCode()
        result = 31 * result + (subscriber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Dependency(mutex=$mutex, subscriber=$subscriber)"
    }
}
