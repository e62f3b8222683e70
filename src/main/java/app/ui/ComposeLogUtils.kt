/*
 * Groups logging helpers, two composable wrappers that take an explicit composer, and factories
 * that turn Lottie JSON into animatable values. Each log call first shortens the tag when needed.
 * It then writes only if isLoggable accepts the level, which happens when the level is at or above
 * the shared, mutable minLogLevel or when the platform enables that tag. The Lottie factories all
 * go through parseKeyframes, which calls the library's keyframe parser reflectively with a value
 * parser, a scale and a dimensionality flag. The gradient factory then aligns the stop positions
 * within each keyframe.
 */
package app.ui

import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import com.airbnb.lottie.parser.ColorParser
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.GradientColorParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.airbnb.lottie.value.Keyframe
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Arrays

object ComposeLogUtils {
    /**
     * Shared by every caller; lowering it lets more levels through, and raising it leaves the
     * lower levels to the per-tag system setting.
     */
    var minLogLevel = Log.DEBUG

    fun EmbedComposeView(
        onDismissRequest: () -> Unit,
        properties: DialogProperties?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Bit 2 of defaults means properties was omitted. The default is resolved only when the
        // body runs.
        var resolvedProperties = properties
        if ((defaults and 2) != 0) {
            resolvedProperties = DialogProperties(securePolicy = SecureFlagPolicy.Inherit)
        }
        // The library Dialog keeps the dialog window (host view, saveable id, effects and
        // parameter updates) in step with this composition; the lambda supplies the restart
        // group for the explicit composer.
        composableLambdaInstance(826668973, true, @Composable {
            // The !! holds only when a non-null properties is passed or bit 2 of defaults is set;
            // a null with that bit clear throws.
            Dialog(onDismissRequest, resolvedProperties!!) { content.invoke(currentComposer, 0) }
        }).invoke(composer, changed)
    }

    fun ContentBox(modifier: Modifier, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        // Each child is measured with the incoming constraints and placed at 0,0; the box takes
        // the largest child size, or the minimum constraints with no children.
        composableLambdaInstance(1090521195, true, @Composable {
            Box(modifier, propagateMinConstraints = true) { content(currentComposer, 0) }
        }).invoke(composer, changed)
    }

    fun logDebug(tag: String, message: String) {
        val s2 = truncateTag(tag)
        // Level 3 is Log.DEBUG; the other helpers follow the same pattern with 4 for info, 5 for
        // warning and 6 for error.
        if (isLoggable(3, s2)) {
            Log.d(s2, message)
        }
    }

    fun logDebugThrowable(tag: String, message: String, d_tag: Throwable) {
        val s2 = truncateTag(tag)
        if (isLoggable(3, s2)) {
            Log.d(s2, message, d_tag)
        }
    }

    fun logError(tag: String, message: String) {
        val s2 = truncateTag(tag)
        if (isLoggable(6, s2)) {
            Log.e(s2, message)
        }
    }

    fun logErrorThrowable(tag: String, message: String, e_tag: Throwable) {
        val s2 = truncateTag(tag)
        if (isLoggable(6, s2)) {
            Log.e(s2, message, e_tag)
        }
    }

    fun logInfo(tag: String, message: String) {
        val s = truncateTag(tag)
        if (isLoggable(4, s)) {
            Log.i(s, message)
        }
    }

    fun isDebugLoggable(tag: String): Boolean {
        return isLoggable(3, truncateTag(tag))
    }

    /**
     * Example: with minLogLevel at Log.DEBUG, a debug call passes at once; with it set to
     * Log.ERROR, a debug call passes only if Log.isLoggable reports the tag enabled for DEBUG,
     * which is consulted only when the first test fails.
     */
    fun isLoggable(level: Int, tag: String): Boolean {
        return minLogLevel <= level || Log.isLoggable(tag, level)
    }

    @Throws(IOException::class)
    fun createFloatKeyframes(value: JsonReader, context: LottieComposition): AnimatableColorValue {
        return AnimatableColorValue(parseKeyframes<Int>(value, context, 1.0f, ColorParser.INSTANCE, false))
    }

    @Throws(IOException::class)
    fun createColorKeyframes(value: JsonReader, context: LottieComposition, z: Boolean): AnimatableFloatValue {
        return AnimatableFloatValue(parseKeyframes<Float>(value, context, if (z) Utils.dpScale() else 1.0f, FloatParser.INSTANCE, false))
    }

    @Throws(IOException::class)
    fun createPathKeyframes(value: JsonReader, context: LottieComposition, c: Int): AnimatableGradientColorValue {
        val options = GradientColorParser(c)
        val a = parseKeyframes<com.airbnb.lottie.model.content.GradientColor>(value, context, 1.0f, options, false)
        var i = 0
        while (i < a.size) {
            var a_2 = a[i]
            val d = a_2.startValue
            val d2 = a_2.endValue
            // Keyframes missing a start or end value, or whose position arrays already have the
            // same length, are stored back unchanged.
            if (d != null && d2 != null) {
                val a2 = d.positions
                val a3 = d2.positions
                if (a2.size != a3.size) {
                    // Merge both position arrays into one sorted array without duplicates
                    val i3 = a2.size + a3.size
                    // Example: start positions [0, 0.5, 1] and end positions [0, 1] combine to [0,
                    // 0.5, 1, 0, 1], sort to [0, 0, 0.5, 1, 1] and collapse to [0, 0.5, 1], which
                    // both ends then receive.
                    val positions = FloatArray(i3)
                    System.arraycopy(a2, 0, positions, 0, a2.size)
                    System.arraycopy(a3, 0, positions, a2.size, a3.size)
                    Arrays.sort(positions)
                    // NaN compares unequal to every float, so the first sorted entry is always
                    // kept; after that an entry is dropped when it equals the last one kept, which
                    // removes all duplicates because the array is sorted.
                    var last = Float.NaN
                    var i5 = 0
                    var i6 = 0
                    while (i6 < i3) {
                        val position = positions[i6]
                        if (position != last) {
                            positions[i5] = position
                            i5++
                            last = positions[i6]
                        }
                        i6++
                    }
                    // Only the first i5 slots hold distinct values, so the leftover tail is cut
                    // off here.
                    val merged = Arrays.copyOfRange(positions, 0, i5)
                    val d_2 = d.copyWithPositions(merged)
                    val d_22 = d2.copyWithPositions(merged)
                    a_2 = a_2.copyWith(d_2, d_22)
                }
            }
            // The list returned by the parser is updated in place and then wrapped.
            a[i] = a_2
            i = i + 1
        }
        return AnimatableGradientColorValue(a)
    }

    @Throws(IOException::class)
    fun createShapeKeyframes(value: JsonReader, context: LottieComposition): AnimatableIntegerValue {
        // Integer keyframes are parsed at scale 1, single-dimensional.
        return AnimatableIntegerValue(parseKeyframes<Int>(value, context, 1.0f, IntegerParser.INSTANCE, false))
    }

    @Throws(IOException::class)
    fun createPointKeyframes(value: JsonReader, context: LottieComposition): AnimatablePointValue {
        // Points are scaled by the dp scale and parsed with multiDimensional set to true.
        return AnimatablePointValue(parseKeyframes<android.graphics.PointF>(value, context, Utils.dpScale(), PointFParser.INSTANCE, true))
    }

    /**
     * Lottie's KeyframesParser.parse; it and ValueParser are package-private, so it is called
     * reflectively. valueParser must be a lottie ValueParser producing T.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    private fun <T> parseKeyframes(
        reader: JsonReader,
        composition: LottieComposition,
        scale: Float,
        valueParser: Any,
        multiDimensional: Boolean,
    ): MutableList<Keyframe<T>> {
        // The method is looked up on every call and matched by its exact parameter types,
        // including primitive float and boolean.
        val parse = Class.forName("com.airbnb.lottie.parser.KeyframesParser").getDeclaredMethod(
            "parse",
            JsonReader::class.java,
            LottieComposition::class.java,
            Float::class.javaPrimitiveType,
            Class.forName("com.airbnb.lottie.parser.ValueParser"),
            Boolean::class.javaPrimitiveType,
        )
        parse.isAccessible = true
        try {
            // The null receiver calls it as a static method, and reflection unboxes scale and
            // multiDimensional. The cast is unchecked, so a wrong valueParser shows up only when
            // an element is used as T.
            return parse.invoke(null, reader, composition, scale, valueParser, multiDimensional) as MutableList<Keyframe<T>>
        } catch (e: InvocationTargetException) {
            // Unwraps the parser's own exception, so an IOException from malformed JSON reaches
            // callers as itself instead of wrapped.
            throw e.targetException
        }
    }

    // Tags longer than 23 characters are rejected on API 25 and below
    fun truncateTag(tag: String): String {
        // Example: a 30-character tag on API 25 becomes its first 23 characters; on API 26, or for
        // a tag of 23 or fewer characters, it is returned unchanged.
        if (Build.VERSION.SDK_INT > 25 || 23 >= tag.length) {
            return tag
        }
        return tag.substring(0, 23)
    }

    fun logWarning(tag: String, message: String) {
        val str2 = truncateTag(tag)
        if (isLoggable(5, str2)) {
            Log.w(str2, message)
        }
    }

    fun logWarningThrowable(tag: String, message: String, w_tag: Throwable) {
        val str2 = truncateTag(tag)
        if (isLoggable(5, str2)) {
            Log.w(str2, message, w_tag)
        }
    }
}
