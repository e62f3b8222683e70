package app.components

import androidx.activity.ComponentActivity
import app.di.ActivityComponent
import app.di.ApplicationComponent
import app.di.FeatureFlagsFactory
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An activity's component manager: it holds the activity's component (app.di.FeatureFlagsFactory,
 * over the application's singleton component and an activity-retained ApplicationComponent of its
 * own); [kind] 0 is the only kind in use.
 */
class ComponentManager(private val activity: ComponentActivity, val kind: Int) {
    private val presenter by lazy { ZenneVikPresenter() }

    private val component by lazy {
        val singleton = (activity.application as GeneratedComponentManager<*>).generatedComponent() as ActivityComponent
        FeatureFlagsFactory(singleton, ApplicationComponent(singleton))
    }

    fun generatedComponent(): Any = component

    fun createPresenter(): ZenneVikPresenter = presenter
}
