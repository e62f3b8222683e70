package app.base

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's activities: it reaches the app's component, and a subclass that takes injected
 * fields fills them in inject().
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The component this activity is injected from; by default the application's. */
    open fun generatedComponent(): Any = (application as GeneratedComponentManager<*>).generatedComponent()

    /** Fills the activity's injected fields; an activity without any has nothing to do. */
    open fun inject() {}
}
