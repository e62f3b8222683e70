/*
 * Standalone helpers with no shared state. They cover string builders and concatenation wrappers,
 * and functions that create an object and store it in the composer's current remembered slot. They
 * also include provider factories wrapped in DoubleCheck.provider, a reflective mutable-property
 * factory, and closeResource, which shuts down or releases a resource according to its runtime
 * type. The remember helpers write the slot without reading it first, so callers decide when a new
 * value is needed.
 */
package app.camera

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import app.composition.ComposerImpl
import app.composition.RuntimeSingleton
import app.composition.SnapshotState
import app.di.DoubleCheck
import app.di.FlowWrapper
import app.di.ActivityComponent
import app.di.ApplicationComponent
import app.di.FeatureGraph
import app.di.ServiceProvider
import app.di.SwitchingProvider2
import app.resources.ManagedResource
import app.tags.TaggedValue
import app.ui.graphics.ColorValue
import app.ui.input.FocusRequester
import app.ui.input.InteractionSource
import app.ui.input.Modifiers
import app.ui.unit.Density
import app.validation.Validator
import app.values.InitialValue
import com.amazonaws.regions.Region
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1
import retrofit2.Retrofit
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

fun concatWithBuilder(first: String, second: String, third: String): String {
    return StringBuilder(first).append(second).append(third).toString()
}

fun scaledHash(text: String, offset: Int, factor: Int): Int {
    // Int arithmetic wraps on overflow. For example, "ab".hashCode() is 3105, so offset 1 and
    // factor 31 give 3106 * 31 = 96286.
    return (text.hashCode() + offset) * factor
}

fun checkedTaggedValue(text: String): TaggedValue {
    // The check runs first; the returned value is the same whatever text is passed.
    Validator.check(text)
    return TaggedValue(17)
}

fun rememberState(value: InitialValue?, policy: RuntimeSingleton, composer: ComposerImpl): SnapshotState {
    // The new state replaces whatever the current slot held, with no EMPTY check.
    val state = SnapshotState(value, policy)
    composer.updateRememberedValue(state)
    return state
}

fun scopedProvider(component: ActivityComponent, id: Int): FlowWrapper {
    // Each call builds a new ServiceProvider for the id and returns it wrapped by
    // DoubleCheck.provider.
    return DoubleCheck.provider(ServiceProvider(component, id))
}

fun scopedProvider(
    component: ActivityComponent,
    applicationComponent: ApplicationComponent,
    graph: FeatureGraph,
    id: Int,
): FlowWrapper {
    return DoubleCheck.provider(SwitchingProvider2(component, applicationComponent, graph, id))
}

fun rememberInteractionSource(composer: ComposerImpl): InteractionSource {
    val source = InteractionSource()
    composer.updateRememberedValue(source)
    return source
}

fun rememberModifiers(source: InteractionSource, composer: ComposerImpl): Modifiers {
    val modifiers = Modifiers(source)
    composer.updateRememberedValue(modifiers)
    return modifiers
}

fun rememberFocusRequester(density: Density, composer: ComposerImpl): FocusRequester {
    val requester = FocusRequester(density)
    composer.updateRememberedValue(requester)
    return requester
}

fun endGroupWithColor(composer: ComposerImpl, isNode: Boolean, value: Long): ColorValue {
    // The group is closed before the color is created, so the caller's group nesting is one level
    // shallower on return.
    composer.endGroup(isNode)
    return ColorValue(value)
}

fun addRegion(name: String, domain: String, list: ArrayList<Region>): Region {
    val region = Region(name, domain)
    list.add(region)
    return region
}

fun classCastAfterNext(iterator: Iterator<*>): ClassCastException {
    // next advances the iterator, and !! throws NullPointerException on a null element. The
    // exception is returned, not thrown, so the caller decides whether to throw it.
    iterator.next()!!.javaClass
    return ClassCastException()
}

fun endGroupAndRemembered(composer: ComposerImpl, isNode: Boolean, key: Int): Any? {
    // The current group ends before the replace group opens, so the slot read belongs to the new
    // group under key.
    composer.endGroup(isNode)
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

fun formatTwoInts(first: Int, second: Int, prefix: String, middle: String, suffix: String): String {
    // For example, prefix "(", 3, ",", 4 and ")" produce "(3,4)".
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
}

fun prefixed(value: Any?, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

fun joinWithInts(prefix: String, first: Int, middle: String, second: Int): String {
    return StringBuilder(prefix).append(first).append(middle).append(second).toString()
}

fun concat(first: String, second: String): String {
    return first + second
}

fun concat(first: String, second: String, third: String): String {
    return first + second + third
}

fun appendWithChar(builder: StringBuilder, text: String, c: Char): String {
    // The caller's builder is modified, and the returned string includes anything it already held.
    builder.append(text)
    builder.append(c)
    return builder.toString()
}

fun appendBoth(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun appendBooleanWithChar(builder: StringBuilder, flag: Boolean, c: Char): String {
    builder.append(flag)
    builder.append(c)
    return builder.toString()
}

fun builderOf(text: String): StringBuilder {
    return StringBuilder().append(text)
}

fun builderOf(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun mutableProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    factory: ReflectionFactory,
): KMutableProperty1<*, *> {
    // The property reference is built from owner, name, signature and flags, then passed through
    // the factory.
    return factory.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
}

/** Closes or releases [resource] according to its runtime type. */
@Throws(Exception::class)
fun closeResource(resource: ManagedResource) {
    // The type checks run in order, and the first match decides how the resource is released.
    if (resource is AutoCloseable) {
        resource.close()
        return
    }
    if (resource is ExecutorService) {
        val service = resource as ExecutorService
        // The common ForkJoinPool is left running; other services are shut down and waited on.
        if (service !== ForkJoinPool.commonPool()) {
            var terminated = service.isTerminated
            if (!terminated) {
                service.shutdown()
                var interrupted = false
                // Waits until termination; an interruption forces shutdownNow once and is restored afterwards
                while (!terminated) {
                    try {
                        // Each wait lasts up to one day, and the loop repeats until the service
                        // reports terminated.
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            service.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                // A swallowed interruption is restored on the current thread after termination.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        return
    }
    if ((resource as Any) is TypedArray) {
        ((resource as Any) as TypedArray).recycle()
        return
    }
    if ((resource as Any) is MediaMetadataRetriever) {
        ((resource as Any) as MediaMetadataRetriever).release()
        return
    }
    // Anything that matched none of the earlier types and is not a MediaDrm throws
    // IllegalArgumentException.
    if ((resource as Any) !is MediaDrm) {
        throw IllegalArgumentException()
    }
    ((resource as Any) as MediaDrm).release()
}

fun throwIfPresent(value: Any?) {
    // A null value returns normally; any non-null value throws ClassCastException.
    if (value != null) {
        throw ClassCastException()
    }
}
