package converters

import app.model3.ItemList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The list-column reader the DAO queries call: the column holds the JSON of an ItemList of strings,
 * e.g. {"items":["a","b"]}. The adapter is typed ItemList<String>; Moshi cannot build one for the
 * raw ItemList class (its items' type T stays unresolved).
 */
object StringListParser {
    private val adapter: JsonAdapter<ItemList<String>> by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(Types.newParameterizedType(ItemList::class.java, String::class.java))
    }

    fun parse(value: String): List<String>? = adapter.fromJson(value)?.items

    fun parseList(value: String): List<String>? = parse(value)
}
