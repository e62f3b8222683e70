package viewbinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A binding of a layout's views; [root] is the layout's top view. */
interface ViewBinding {
    val root: View
}

/**
 * An activity's view binding, inflated on first use; its root becomes the activity's content, so
 * the bound views are the ones on screen.
 */
class ViewBindingProperty<T : ViewBinding>(
    private val inflate: (LayoutInflater) -> T
) : ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        binding ?: inflate(thisRef.layoutInflater).also {
            binding = it
            thisRef.setContentView(it.root)
        }
}
