package app.model3

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class ItemList<T>(var items: List<T>? = null) {

    // Renders the list as JSON instead of the default data class form
    override fun toString(): String {
        // A new builder and serializer are created on every call, so each toString repeats the
        // full setup.
        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        return builder.build().adapter<ItemList<*>>(Types.newParameterizedType(ItemList::class.java, Any::class.java)).toJson(this)
    }
}
