/*
 * Tests values for emptiness and appends a shimmer element to a modifier chain.
 */
package app.ui2

import app.ui.animation.AnimatedPaddingModifier
import modifier.Modifier2
import modifier.ModifierCompanion
import modifier.ModifierElement

fun isEmptyValue(value: Any?): Boolean {
    if (value == null) return true
    // Strings count as empty when nothing but characters at or below space remains after trimming.
    // Sets and other collections never count as empty here.
    if (value is String && value.trim { it <= ' ' }.isEmpty()) return true
    if (value is Map<*, *>) return value.isEmpty()
    if (value is List<*>) return value.isEmpty()
    if (value is Array<*> && value.isEmpty()) return true
    return false
}

fun Modifier2.shimmer(
    visible: Boolean,
    durationMillis: Float = 0.0f,
    shimmerModifier: Modifier2 = ModifierCompanion.INSTANCE,
    invisibleAlpha: Boolean = true
): Modifier2 {
    return then(
        ModifierElement("shimmer", visible, AnimatedPaddingModifier(invisibleAlpha, visible, durationMillis, shimmerModifier))
    )
}
