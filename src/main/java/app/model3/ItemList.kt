package app.model3

import jsonbuilder.JsonBuilder
import serialization.AdapterFactory
import serialization.JsonSerializer

data class ItemList<T>(var items: List<T>? = null) {

    // Renders the list as JSON instead of the default data class form
    override fun toString(): String {
        // A new builder and serializer are created on every call, so each toString repeats the
        // full setup.
        val builder = JsonBuilder(1)
        builder.add(AdapterFactory(6))
        return JsonSerializer(builder).adapter(ItemList::class.java).toJson(this)
    }
}
