package app.converters

import app.model3.ItemList
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads a list column back from the JSON that ItemList.toString() stored. */
fun toStringList(value: String): List<String>? {
    val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ItemList::class.java)
    @Suppress("UNCHECKED_CAST")
    return adapter.fromJson(value)?.items as List<String>?
}
