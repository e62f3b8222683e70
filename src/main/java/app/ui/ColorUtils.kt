/*
 * Holds small helpers: sRGB transfer-curve conversions, a full-width button labelled from a string
 * resource, and a lenient string formatter. blendColors unpacks two ARGB ints, converts the color
 * channels to linear with srgbToLinear, combines them through HashUtils.lerp, converts back with
 * linearToSrgb and repacks. lenientFormat first turns every argument into text through
 * lenientToString, then fills %s placeholders in order.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.text.HashUtils
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Decodes one sRGB channel in 0..1 to linear light, using the straight segment at or below 0.04045
 * and the 2.4 power curve above it; for example, 0.5 gives about 0.214 and 0.04 gives about
 * 0.0031.
 */
fun srgbToLinear(srgb: Float) =
    if (srgb <= 0.04045f) srgb / 12.92f else ((srgb + 0.055f) / 1.055f).pow(2.4f)

/**
 * This inverts srgbToLinear, so 0.214 maps back to about 0.5; nothing here clamps inputs outside
 * 0..1.
 */
fun linearToSrgb(linear: Float) =
    if (linear <= 0.0031308f) {
        linear * 12.92f
    } else {
        (linear.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
    }

@Composable
fun DidNotReceiveEmailContent(
    textResId: Int,
    modifier: Modifier,
    onDidNotReceiveEmailClicked: () -> Unit,
) {
    // The caller's modifier is chained last, after the full width, the resource-defined height and
    // the small-shape clip.
    PrimaryButton(
        onClick = onDidNotReceiveEmailClicked,
        shape = MaterialTheme.shapes.small,
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(2131099735))
            .clip(MaterialTheme.shapes.small)
            .then(modifier),
        content = { Text(text = stringResource(textResId)) },
    )
}

/**
 * Blends two ARGB colors; the color channels are interpolated in linear space.
 */
fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
    // Equal colors and fractions at or below 0 return startColor, and fractions at or above 1
    // return endColor, so the math below only runs for a fraction strictly between 0 and 1.
    if (startColor == endColor || fraction <= 0.0f) return startColor
    if (fraction >= 1.0f) return endColor

    // Masking after the shift keeps each byte right even when the int is negative; for example,
    // 0x80FF0000 gives alpha 128/255, about 0.502.
    val fA = ((startColor shr 24) and 0xFF) / 255.0f
    val fR = srgbToLinear(((startColor shr 16) and 0xFF) / 255.0f)
    val fG = srgbToLinear(((startColor shr 8) and 0xFF) / 255.0f)
    val fB = srgbToLinear((startColor and 0xFF) / 255.0f)

    val tA = ((endColor shr 24) and 0xFF) / 255.0f
    val tR = srgbToLinear(((endColor shr 16) and 0xFF) / 255.0f)
    val tG = srgbToLinear(((endColor shr 8) and 0xFF) / 255.0f)
    val tB = srgbToLinear((endColor and 0xFF) / 255.0f)

    // Alpha is combined as stored, while red, green and blue are combined in linear form and
    // converted back to sRGB before packing.
    val a = HashUtils.lerp(tA, fA, fraction, fA)
    val r = linearToSrgb(HashUtils.lerp(tR, fR, fraction, fR))
    val g = linearToSrgb(HashUtils.lerp(tG, fG, fraction, fG))
    val b = linearToSrgb(HashUtils.lerp(tB, fB, fraction, fB))

    // Alpha in the top byte can make the result a negative Int, which is normal for packed ARGB.
    val ai = (a * 255.0f).roundToInt() shl 24
    val ri = (r * 255.0f).roundToInt() shl 16
    val gi = (g * 255.0f).roundToInt() shl 8
    val bi = (b * 255.0f).roundToInt()

    return ai or ri or gi or bi
}

/**
 * With template "x=%s" and arguments 1, 2, 3, the result is "x=1 [2, 3]"; with template "a %s b
 * %s" and one argument, the second %s stays literally in the output.
 */
fun lenientFormat(template: String, vararg args: Any?): String {
    // Each argument is replaced in place by its string form
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (i in values.indices) {
        values[i] = lenientToString(values[i])
    }

    val length = template.length
    val sb = StringBuilder(length + values.size * 16)
    var templateStart = 0
    var argIndex = 0
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        sb.append(template, templateStart, placeholderStart)
        sb.append(values[argIndex])
        templateStart = placeholderStart + 2
        argIndex++
    }
    sb.append(template, templateStart, template.length)

    // Arguments without a placeholder are appended in square brackets
    if (argIndex < values.size) {
        sb.append(" [")
        sb.append(values[argIndex])
        for (index in argIndex + 1 until values.size) {
            sb.append(", ")
            sb.append(values[index])
        }
        sb.append(']')
    }
    return sb.toString()
}

private fun lenientToString(o: Any?): String {
    return if (o == null) {
        "null"
    } else {
        // Only Exception is caught, so an Error thrown by toString still propagates.
        try {
            o.toString()
        } catch (e: Exception) {
            // The fallback text uses the class name and the identity hash in hex, so it calls no
            // overridable method on the object.
            val name1 = o.javaClass.name
            val concat = name1 + "@" + Integer.toHexString(System.identityHashCode(o))

            val logger = Logger.getLogger("com.google.common.base.Strings")
            logger.logp(
                Level.WARNING,
                "com.google.common.base.Strings",
                "lenientToString",
                "Exception during lenientFormat for $concat",
                e
            )

            "<" + concat + " threw " + e.javaClass.name + ">"
        }
    }
}
