/*
 * A Parcelable cache key whose data-class equality covers both the string and its extras map.
 */
package app.cache

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {
    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
