package app.feed

import F0.J_2
import F0.z3_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.meeting.MeetingDetailsScreen
import app.theme.AppTypography
import app.theme.ChipBackgroundColor
import app.theme.ChipTextColor

/**
 * Renders one of two layouts chosen by variant. Variant 0 passes items on untouched, and any other
 * variant requires items to hold only Strings.
 */
class TextListContent(
    val variant: Int,
    val items: List<*>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Keeps the previous output when the caller's change bits read 2 and the composer
                // allows skipping. Otherwise the node below is rebuilt.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = c_2.c.background(composer.consume(J_2.a).i(), RectangleShape)
                    val measurePolicy = rowMeasurePolicy(Arrangement.e, Alignment.p0, composer, 54)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Row layout node wrapping the list
                    composer.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused, so the updater below only sets values that differ.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    // All four node properties are set after the node exists and before any child
                    // is emitted.
                    updater.set(materialized, ComposeUiNode.SetModifier)
                    // Called between node start and endNode, so whatever it emits becomes children
                    // of this node.
                    MeetingDetailsScreen(items, Modifier, 1, 3, composer, 25008)
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The cast is unchecked. A non-String element throws ClassCastException when
                    // the loop reaches it, after the earlier chips are emitted.
                    @Suppress("UNCHECKED_CAST")
                    for (text in items as List<String>) {
                        val style = AppTypography.chipLabel.copy(
                            color = ChipTextColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.X
                        )
                        val background = ChipBackgroundColor
                        // The Int overload is a percentage of the shorter side. A chip 40dp tall
                        // gets corners of 1.6dp radius.
                        val shape = RoundedCornerShape(4)
                        z3_2.b(
                            text,
                            Modifier.background(background, shape).padding(8.dp),
                            0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55292
                        )
                    }
                }
            }
        }
    }
}
