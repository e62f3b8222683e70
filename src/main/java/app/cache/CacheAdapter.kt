/*
 * One LruCache subclass changes behaviour with a mode value that is fixed by whichever constructor
 * runs. In the sized mode, entries are weighed by their own size, and every removed entry is
 * pushed into the owner's store. In the other mode, a miss reads a row for the key and passes its
 * bytes to the owner. The value then returned is whatever the owner's own cache holds for that key
 * afterwards.
 */
package app.cache

import androidx.collection.LruCache
import e6.B1_2
import e6.d0_2
import e6.k0_2
import com.google.android.gms.common.internal.Preconditions

/**
 * LRU cache used in two modes: mode 0 keeps [CacheEntry] values for a [BitmapMemoryCache]
 * and hands evicted entries to its store, mode 1 loads configs of a [d0_2] on a cache miss.
 */
class CacheAdapter : LruCache<Any, Any> {
    /**
     * The constructors only ever set this to 1 or 0. It selects the branch taken in create,
     * entryRemoved and sizeOf.
     */
    private val mode: Int
    private val owner: Any

    /**
     * The capacity of 20 counts entries, because sizeOf falls back to the default weight of 1 per
     * entry in this mode.
     */
    constructor(source: d0_2) : super(20) {
        mode = 1
        owner = source
    }

    /**
     * cacheSize is measured in CacheEntry.size units, because sizeOf returns that size for every
     * entry in this mode.
     */
    constructor(cacheSize: Int, memoryCache: BitmapMemoryCache) : super(cacheSize) {
        mode = 0
        owner = memoryCache
    }

    /**
     * LruCache.get calls this on a miss and caches any non-null result. A null result makes get
     * return null and stores nothing.
     */
    override fun create(key: Any): Any? {
        when (mode) {
            1 -> {
                val appId = key as String
                Preconditions.checkNotEmpty(appId)
                val source = owner as d0_2
                source.y()
                Preconditions.checkNotEmpty(appId)
                val database = source.Y.Y
                B1_2.T(database)
                // With no row, nothing is cached, so the next get for the same appId queries
                // again.
                val row = database.E0(appId) ?: return null
                val logger = (source.X as k0_2).k0
                k0_2.l(logger)
                logger.t0.b(appId, "Populate EES config from database on cache miss. appId")
                // The returned value comes from the owner's cache, not from this call, so it is
                // null if that cache holds nothing for appId.
                source.F(appId, source.G(appId, row.X as ByteArray))
                val cache = source.p0 as LruCache<*, *>
                // copy of the cached entries taken under the cache's lock
                val snapshot = cache.snapshot()
                return snapshot[appId]
            }
            else -> return super.create(key)
        }
    }

    /**
     * This runs for evictions and also for explicit removals and replacements. The evicted flag is
     * ignored, so every removed entry in mode 0 reaches the store.
     */
    override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) {
        when (mode) {
            0 -> {
                val entry = oldValue as CacheEntry
                (owner as BitmapMemoryCache).store.put(key as CacheKey, entry.bitmap, entry.extras, entry.size)
            }
            else -> super.entryRemoved(evicted, key, oldValue, newValue)
        }
    }

    /**
     * Example: entries of size 4, 4 and 8 exactly fill a cacheSize of 16, so the next insert
     * evicts the least recently used entry.
     */
    override fun sizeOf(key: Any, value: Any): Int {
        return when (mode) {
            0 -> (value as CacheEntry).size
            else -> super.sizeOf(key, value)
        }
    }
}
