package nav.arguments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * Nav type of an array of Parcelables (the agenda's days), carried in one route segment as
 * "[a,b,...]", each element through the library's Parcelable serializer.
 */
class ParcelableArrayArgType<T : Parcelable>(private val jClass: Class<T>) : DestinationsNavType<Array<T>?>() {
    private val serializer = DefaultParcelableNavTypeSerializer(jClass)

    override fun put(bundle: Bundle, key: String, value: Array<T>?) = bundle.putParcelableArray(key, value)

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): Array<T>? = bundle.getParcelableArray(key)?.let(::typed)

    override fun parseValue(value: String): Array<T>? {
        if (value == "\u0002null\u0003") return null
        val elements = value.removePrefix("[").removeSuffix("]")
        return typed(
            if (elements.isEmpty()) emptyArray()
            else elements.split(",").map { serializer.fromRouteString(it) }.toTypedArray()
        )
    }

    override fun serializeValue(value: Array<T>?): String =
        if (value == null) "%02null%03"
        else encodeForRoute(value.joinToString(",", "[", "]") { serializer.toRouteString(it) })

    override fun get(savedStateHandle: SavedStateHandle, key: String): Array<T>? =
        savedStateHandle.get<Array<Parcelable>>(key)?.let(::typed)

    /** Copies into an array of the element class, which the destination's args expect. */
    @Suppress("UNCHECKED_CAST")
    private fun typed(items: Array<out Parcelable>): Array<T> =
        (java.lang.reflect.Array.newInstance(jClass, items.size) as Array<T>).also { items.forEachIndexed { i, item -> it[i] = item as T } }
}
