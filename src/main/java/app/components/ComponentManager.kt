package app.components

import androidx.activity.ComponentActivity
import app.di.ActivityComponent
import app.di.ActivityGraph
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An activity's component manager: it holds the activity's component (app.di.ActivityGraph, over
 * the application's singleton component); [kind] 0 is the only kind in use.
 */
class ComponentManager(private val activity: ComponentActivity, val kind: Int) {
    private val presenter by lazy { ZenneVikPresenter() }

    private val activityGraph by lazy {
        ActivityGraph((activity.application as GeneratedComponentManager<*>).generatedComponent() as ActivityComponent)
    }

    fun generatedComponent(): Any = activityGraph

    fun createPresenter(): ZenneVikPresenter = presenter
}
