/*
 * Two composables render text through BasicTextField with a style copied from a Spacing preset,
 * and two extension functions run a script callback over the receiver's entries. DrawLabel and
 * DrawCheckbox differ in their style preset, the shimmer strength used when centered, and whether
 * the weight or the minimum line count can be set. reduce folds the entries from either end into
 * one value, and filter walks the receiver's iterator to build a new e_2 from the predicate
 * results.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.agenda.ui.BasicTextField
import app.chat.spacing.Alignment
import app.chat.spacing.Spacing
import app.data.lambdas.TextStyle
import app.eval.ExecutionContext
import app.font.FontWeight
import app.modifier.ModifierCompanion
import app.style.Handler
import app.ui2.TextSizes
import app.ui2.ValueUtils
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.h
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.u_2

@Composable
fun DrawLabel(
    text: String,
    fontSize: Long = TextSizes.sp(14),
    center: Boolean,
    color: Long = Alignment.labelColor,
    fontWeight: FontWeight = FontWeight.defaultWeight,
    maxLines: Int = 5
)
{
    // Keying remember on center rebuilds the modifier only when that flag flips, and other
    // parameter changes reuse the cached one.
    val modifier = remember(center) {
        if (center) {
            ValueUtils.shimmer(ModifierCompanion.instance, true, 0.6f, null, 12)
        } else {
            ModifierCompanion.instance.fillMaxWidth(1f)
        }
    }

    BasicTextField.render(
        text, modifier, 0, 0, null, 0,
        Handler(maxLines), 0, 2, false, 1, 0, null,
        textStyle = TextStyle.copy(
            Spacing.instance.labelStyle, color, fontSize, fontWeight,
            null, 0, 0, 0, null, null, 16777208
        )
    )
}

@Composable
fun DrawCheckbox(
    text: String,
    center: Boolean,
    color: Long = Alignment.checkboxColor,
    minLines: Int = 1,
    maxLines: Int = 5
)
{
    val modifier = remember(center) {

        if (center) {
            ValueUtils.shimmer(ModifierCompanion.instance, true, 0.4f, null, 12)
        } else {
            ModifierCompanion.instance.fillMaxWidth(1f)
        }
    }

    // Unlike DrawLabel, this passes minLines through, fixes the size at TextSizes.sp(14) and sets
    // no font weight.
    BasicTextField.render(
        text, modifier, 0, 0, null, 0,
        Handler(maxLines), 0, 2, false, minLines, 0, null,
        textStyle = TextStyle.copy(
            Spacing.instance.checkboxStyle, color, TextSizes.sp(14),
            null, null, 0, 0, 0, null, null, 16777212
        )
    )
}

fun e_2.reduce(
    context: ExecutionContext,
    arguments: ArrayList<o_2>,
    left: Boolean
): o_2? {
    // The callback is required and the initial value is optional, so only one or two arguments are
    // accepted.
    ArgumentChecks.checkMinArgs("reduce", 1, arguments)
    ArgumentChecks.checkMaxArgs("reduce", 2, arguments)
    // Callbacks
    val functionArgument = arguments[0]
    // The first argument is evaluated before use, and anything other than an i_2 is rejected.
    val parsedFunctionArgument = (context.evaluator as u_2).c(context, functionArgument)
    val callback =
        (if (parsedFunctionArgument is i_2) parsedFunctionArgument else throw IllegalArgumentException(
            "Callback should be a method"
        )) as i_2

    val iterableValue: e_2 = this

    var result: o_2?
    val passedInitialValue: Boolean = arguments.size == 2
    // With a second argument, its evaluated value seeds the fold, and a g_2 result aborts before
    // any iteration.
    if (passedInitialValue) {
        val initialValueArgument = arguments[1]
        result = (context.evaluator as u_2).c(context, initialValueArgument)
        result.let {
            if (it is g_2) {
                throw IllegalArgumentException("Failed to parse initial value")
            }
        }
    } else {
        // Without a seed, an H() of zero leaves nothing to start from.
        if (iterableValue.H() == 0) {
            throw IllegalStateException("Empty array with no initial value error")
        }
        result = null
    }

    // Walk from the first element when left, otherwise from the last one.
    val len = iterableValue.H()
    // For example, with len 4 and left false, k starts at 3, last is 0 and direction is -1.
    var k = if (left) 0 else len - 1
    var last = if (left) len - 1 else 0
    val direction = if (left) 1 else -1


    // Without an initial value the first visited element seeds the accumulator.
    if (result == null) {
        // k moves past the seed so that element is not also handed to the callback.
        result = iterableValue.I(k)
        k += direction
    }

    var accumulator = result

    // The test holds until k passes last in either direction; with left true and len 3 after
    // seeding, k runs 1 and 2 and stops at 3 because (2 - 3) * 1 < 0.
    while ((last - k) * direction >= 0) {
        // When K(k) is false, the index is skipped without a callback call, but k still advances.
        if (iterableValue.K(k)) {
            val current = iterableValue.I(k)
            // The callback gets the accumulator, the current entry, the index wrapped in h, and
            // the receiver, and its result replaces the accumulator.
            accumulator = callback.d(
                context,
                listOf(accumulator, current, h(k.toDouble()), iterableValue)
            )
            if (accumulator is g_2) {
                throw IllegalStateException("Reduce operation failed")
            }
        }
        k += direction
    }

    return accumulator
}


fun e_2.filter(
    context: ExecutionContext,
    predicate: n_2,
    stopWhen: Boolean?,
    keepWhen: Boolean?
): e_2 {
    val out = e_2()
    val iterableValue: e_2 = this

    val iterator = iterableValue.G()
    while (iterator.hasNext()) {
        val next = iterator.next()!!
        // Entries where K(next) is false are not passed to the predicate and never reach out.
        if (!iterableValue.K(next)) continue
        val current = iterableValue.I(next)
        val subresult = predicate.d(
            context,
            listOf(current, h(next.toDouble()), iterableValue)
        )
        // A match with stopWhen ends the walk before anything is stored for this entry; a null
        // stopWhen matches only a null a().
        if (subresult.a() == stopWhen) {
            break
        }
        // With a null keepWhen, the raw predicate result is stored at each index; otherwise the
        // original entry is kept at its index only when a() equals keepWhen.
        if (keepWhen == null) {
            out.J(next, subresult)
        } else {
            if (subresult.a() == keepWhen) {
                out.J(next, current)
            }
        }
    }
    return out
}
