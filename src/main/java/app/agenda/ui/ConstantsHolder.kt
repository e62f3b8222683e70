package app.agenda.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec

/** The range slider's shared values: the thumb's settle animation and a position's fraction. */
object ConstantsHolder {
    /** A thumb settles onto its target in 100 ms. */
    val animationSpec: AnimationSpec<Float> = TweenSpec(durationMillis = 100)

    /** Where [pos] lies between [a] and [b], from 0 to 1 (0 when the two ends meet). */
    fun fraction(a: Float, b: Float, pos: Float): Float =
        (if (b - a == 0f) 0f else (pos - a) / (b - a)).coerceIn(0f, 1f)
}
