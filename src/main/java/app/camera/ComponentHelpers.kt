package app.camera

import app.di.ActivityComponent
import app.di.ApplicationComponent
import app.di.FeatureGraph
import app.di.SwitchingProvider2
import dagger.internal.Provider
import kotlin.jvm.internal.Intrinsics
import retrofit2.Retrofit

/**
 * The DI components' helpers (FeatureGraph, SwitchingProvider.java): createService is moved here
 * from ReflectionHelpers.kt, whose other members are not in the build.
 */
object ReflectionHelpers {
    /** A bare provider: a new object of the id on each get (the graph's unscoped ids). */
    @JvmStatic
    fun toFlowCompat(
        component: ActivityComponent,
        applicationComponent: ApplicationComponent,
        graph: FeatureGraph,
        id: Int,
    ): Provider<Any> = SwitchingProvider2(component, applicationComponent, graph, id)

    @JvmStatic
    fun createService(retrofit: Retrofit?, paramName: String, service: Class<*>, expressionName: String): Any? {
        // Each check throws with the given name when its value is null.
        Intrinsics.checkNotNullParameter(retrofit, paramName)
        val created: Any? = retrofit!!.create(service)
        Intrinsics.checkNotNullExpressionValue(created, expressionName)
        return created
    }
}
