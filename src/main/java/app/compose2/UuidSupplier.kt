package app.compose2

import java.util.UUID
import kotlin.jvm.internal.Lambda

// kind selects which supplier this instance acts as: a new UUID string, or null.
class UuidSupplier(arity: Int, private val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    /**
     * Kind 0 returns a fresh random UUID string on every call. Any other kind, including 2,
     * returns null.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> UUID.randomUUID().toString()
        1 -> null
        else -> null
    }

    companion object {
        val INSTANCE = UuidSupplier(0, 0)
        val RETURNS_NULL = UuidSupplier(0, 1)
        /**
         * ViewOwnerLookup.ownerKey is built with this supplier, which returns null.
         */
        val NO_OWNER = UuidSupplier(0, 2)
    }
}
