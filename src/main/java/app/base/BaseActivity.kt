package app.base

import androidx.appcompat.app.AppCompatActivity
import app.di.ActivityComponent
import app.di.ApplicationComponent
import app.di.FeatureFlagsFactory
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's activities: it holds the activity's component, and a subclass that takes
 * injected fields fills them in inject().
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * The activity component, over the application's singleton component and an activity-retained
     * component of its own; made when first asked for.
     */
    private val component by lazy {
        val singleton = (application as GeneratedComponentManager<*>).generatedComponent() as ActivityComponent
        FeatureFlagsFactory(singleton, ApplicationComponent(singleton))
    }

    /**
     * The component this activity is injected from: its activity component, which also serves
     * Hilt's view-model factory (hiltViewModel() and the activity's default factory).
     */
    override fun generatedComponent(): Any = component

    /** Fills the activity's injected fields; an activity without any has nothing to do. */
    open fun inject() {}
}
