/*
 * A stateless set of helpers, each used on its own. Most join a prefix, separators, values and a
 * suffix through StringBuilder in parameter order. Others put a fresh value into a map and hand it
 * back, pass a number to a callback as its unsigned counterpart, wrap Kotlin reflection and
 * metadata calls, or emit a Compose spacer. No function keeps state between calls. A StringBuilder
 * passed in is changed in place and may already hold text.
 */
package app.coroutine3

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.room.util.TableInfo
import androidx.recyclerview.widget.RecyclerView
import bytes.F_2
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import M7.a_2
import Z5.v3_2

object AppUtils {

    fun closeResource(closeable: AutoCloseable) {
        when (closeable) {
            is AutoCloseable -> closeable.close()
            is ExecutorService -> {
                if (closeable === ForkJoinPool.commonPool() || closeable.isTerminated) return
                closeable.shutdown()
                var interrupted = false
                while (true) {
                    try {
                        if (closeable.awaitTermination(1, TimeUnit.DAYS)) break
                    } catch (e: InterruptedException) {
                        if (interrupted) continue

                        closeable.shutdownNow()
                        interrupted = true
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
            is TypedArray -> closeable.recycle()
            is MediaMetadataRetriever -> closeable.release()
            is MediaDrm -> closeable.release()
            else -> throw IllegalArgumentException()
        }

    }

    /**
     * A null Boolean is written as the text null, so true, ", ", null, ")" adds true, null) to the
     * builder; nothing is returned, so the caller reads the builder afterwards.
     */
    fun appendInterleavedBooleans(builder: StringBuilder, first: Boolean?, separator: String, second: Boolean?, suffix: String) {
        builder.append(first)
        builder.append(separator)
        builder.append(second)
        builder.append(suffix)
    }

    /**
     * Each state is written through its toString rather than by reading its value.
     */
    fun appendInterleaved(builder: StringBuilder, first: MutableState<*>, separator: String, second: MutableState<*>, suffix: String) {
        builder.append(first)
        builder.append(separator)
        builder.append(second)
        builder.append(suffix)
    }

    fun appendInterleavedMixed(builder: StringBuilder, first: String, separator: String, value: Boolean?, suffix: String) {
        builder.append(first)
        builder.append(separator)
        builder.append(value)
        builder.append(suffix)
    }

    /**
     * Adds before multiplying and wraps silently on Int overflow: a hash of 10 with offset 1 and
     * multiplier 31 gives (10 + 1) * 31 = 341.
     */
    fun combineHash(state: MutableState<*>, offset: Int, multiplier: Int): Int {
        return (state.hashCode() + offset) * multiplier
    }

    /**
     * The bits are reinterpreted, not range-checked, so the callback receives -1 as 255 and -128
     * as 128.
     */
    fun applyToByte(value: Byte, callback: Function1<Any?, Any?>): Any? {
        return callback.invoke(value.toUByte())
    }

    /**
     * Same reinterpretation for Int: -1 reaches the callback as 4294967295.
     */
    fun applyToInt(value: Int, callback: Function1<Any?, Any?>): Any? {
        return callback.invoke(value.toUInt())
    }

    fun applyToLong(value: Long, callback: Function1<Any?, Any?>): Any? {
        return callback.invoke(value.toULong())
    }

    fun applyToShort(value: Short, callback: Function1<Any?, Any?>): Any? {
        return callback.invoke(value.toUShort())
    }

    /**
     * The prefix goes first although it is the second parameter: 7 with "id=" gives id=7.
     */
    fun concatStringAndInt(value: Int, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * Text already in the builder stays in front: a builder holding x, with 5 and ";", returns
     * x5;.
     */
    fun buildIntString(value: Int, suffix: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendViewInfo(view: RecyclerView, builder: StringBuilder): String {
        // RecyclerView.exceptionLabel() is package-private, so it is called reflectively.
        val exceptionLabel = RecyclerView::class.java.getDeclaredMethod("exceptionLabel")
        // Accessibility must be set before invoke can reach the non-public method; the result is
        // cast to String, so a null label throws at the cast.
        exceptionLabel.isAccessible = true
        builder.append(exceptionLabel.invoke(view) as String)
        return builder.toString()
    }

    fun concatTwoValues(prefix: String, first: TableInfo, separator: String, second: TableInfo): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).toString()
    }

    fun appendBooleanAndString(builder: StringBuilder, value: Boolean, suffix: String): String {
        builder.append(value).append(suffix)
        return builder.toString()
    }

    /**
     * Appends the factory's KClass for javaClass in its toString form and returns the builder's
     * whole text.
     */
    fun appendKotlinClassName(factory: ReflectionFactory, javaClass: Class<*>, builder: StringBuilder): String {
        builder.append(factory.getOrCreateKotlinClass(javaClass))
        return builder.toString()
    }

    fun appendValueToString(value: F_2, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * Returns the builder, not a String, so callers can keep appending: 3, 4 with "(", ",", ")"
     * holds (3,4).
     */
    fun joinIntPair(first: Int, second: Int, prefix: String, separator: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
    }

    fun joinIntWithSuffix(value: Int, prefix: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    fun joinStringIntSuffixes(prefix: String, value: Int, separator: String, middle: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(separator).append(middle).append(suffix)
    }

    fun joinStringValues(prefix: String, first: MutableState<*>, separator: String, second: MutableState<*>, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
    }

    /**
     * The put replaces any column already under the key; the returned set is new and empty and not
     * connected to the map.
     */
    fun putAndNewLinkedSet(map: LinkedHashMap<String, TableInfo.Column>, key: String, value: TableInfo.Column): LinkedHashSet<Any> {
        map.put(key, value)
        return LinkedHashSet()
    }

    /**
     * The list is stored before it is returned, so items the caller adds later appear in the map;
     * a duplicate key loses its previous value.
     */
    fun putNewListInLinkedMap(map: LinkedHashMap<Any, Any>, key: Any): ArrayList<Any> {
        val list = ArrayList<Any>()
        map.put(key, list)
        return list
    }

    fun putNewListInMap(map: MutableMap<Any, Any>, key: Any): ArrayList<Any> {
        val list = ArrayList<Any>()
        map.put(key, list)
        return list
    }

    /**
     * Each call builds a new HashMap holding just this one entry.
     */
    fun mapClassToValue(key: Class<*>, value: a_2): HashMap<Class<*>, a_2> {
        val map = HashMap<Class<*>, a_2>()
        map.put(key, value)
        return map
    }

    // Null-checks both arguments under the given names before iterating.
    fun checkedIterator(iterable: Iterable<*>, iterableName: String, callback: Function1<*, *>, callbackName: String): Iterator<*> {
        // Each check throws NullPointerException naming the given parameter if its argument is
        // null, which only callers outside Kotlin's own null checks can cause.
        Intrinsics.checkNotNullParameter(iterable, iterableName)
        Intrinsics.checkNotNullParameter(callback, callbackName)
        return iterable.iterator()
    }

    /**
     * Copying first keeps later changes to the source map out of the result, and the wrapper
     * rejects writes with UnsupportedOperationException.
     */
    fun unmodifiableCopy(map: HashMap<Any, Any>): Map<Any, Any> {
        return Collections.unmodifiableMap(HashMap(map))
    }

    /**
     * Flags are passed through unchanged; the factory turns the reference built from owner, name
     * and signature into a KProperty1.
     */
    fun createProperty1(owner: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KProperty1<*, *> {
        return factory.property1(PropertyReference1Impl(owner, name, signature, flags))
    }

    fun childFqName(identifier: String, message: String, parent: FqName): FqName {
        val name = Name.identifier(identifier)
        // Throws NullPointerException carrying message if the name is null; otherwise the child
        // adds one segment, so parent a.b with identifier c gives a.b.c.
        Intrinsics.checkNotNullExpressionValue(name, message)
        return parent.child(name)
    }

    fun checkFiveValues(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        v3_2.b(first)
        v3_2.b(second)
        v3_2.b(third)
        v3_2.b(fourth)
        v3_2.b(fifth)
    }

    /**
     * value is read as a dimension resource id, so it must name a dimen resource; the wrapped
     * composable runs at once in target with changed flags 0.
     */
    fun applyLayoutOffset(value: Int, source: Composer, base: Modifier.Companion, target: Composer) {
        // A Spacer whose height is the dimension resource value.
        composableLambdaInstance(-1454180345, true, @Composable {
            Spacer(base.height(dimensionResource(value)))
        }).invoke(target, 0)
    }


}
