package app.cache

import a0.u_2
import e6.B1_2
import e6.d0_2
import e6.k0_2

/**
 * LRU cache used in two modes: mode 0 keeps [CacheEntry] values for a [BitmapMemoryCache]
 * and hands evicted entries to its store, mode 1 loads configs of a [d0_2] on a cache miss.
 */
class CacheAdapter : u_2<Any, Any> {
    private val mode: Int
    private val owner: Any

    /**
     * Mode 1 always passes a fixed 20 to the base constructor; mode 0 passes the caller's
     * cacheSize.
     */
    constructor(source: d0_2) : super(20) {
        mode = 1
        owner = source
    }

    constructor(cacheSize: Int, memoryCache: BitmapMemoryCache) : super(cacheSize) {
        mode = 0
        owner = memoryCache
    }

    override fun c(key: Any): Any? {
        when (mode) {
            1 -> {
                val appId = key as String
                I5.A_2.d(appId)
                val source = owner as d0_2
                source.y()
                I5.A_2.d(appId)
                val database = source.Y.Y
                B1_2.T(database)
                // No stored row for appId leaves the miss as a miss and returns null.
                val row = database.E0(appId) ?: return null
                val logger = (source.X as k0_2).k0
                k0_2.l(logger)
                logger.t0.b(appId, "Populate EES config from database on cache miss. appId")
                // The returned value is read back from the snapshot below, not taken from this
                // call.
                source.F(appId, source.G(appId, row.X as ByteArray))
                val cache = source.p0
                // copy of the cached entries taken under the cache's lock
                val snapshot = synchronized(cache.g) {
                    val entries = ((cache.f as Vb.a_2).X as LinkedHashMap<*, *>).entries
                    val map = LinkedHashMap<Any?, Any?>(entries.size)
                    for (entry in entries) {
                        map[entry.key] = entry.value
                    }
                    map
                }
                // Null when the copy holds no entry for appId.
                return snapshot[appId]
            }
            else -> return super.c(key)
        }
    }

    override fun d(key: Any, oldValue: Any, newValue: Any?) {
        when (mode) {
            0 -> {
                // In mode 0 newValue is ignored, and oldValue must be a CacheEntry or the cast
                // throws.
                val entry = oldValue as CacheEntry
                (owner as BitmapMemoryCache).store.put(key as CacheKey, entry.bitmap, entry.extras, entry.size)
            }
            else -> super.d(key, oldValue, newValue)
        }
    }

    /**
     * Mode 0 weighs each entry by its own size field rather than counting it as one.
     */
    override fun o(key: Any, value: Any): Int {
        return when (mode) {
            0 -> (value as CacheEntry).size
            else -> super.o(key, value)
        }
    }
}
