package app.components

import androidx.activity.ComponentActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An activity's component manager. The activity is served by the application's singleton
 * component; [kind] 0 is the only kind in use.
 */
class ComponentManager(private val activity: ComponentActivity, val kind: Int) {
    private val presenter by lazy { ZenneVikPresenter() }

    fun generatedComponent(): Any =
        (activity.application as GeneratedComponentManager<*>).generatedComponent()

    fun createPresenter(): ZenneVikPresenter = presenter
}
