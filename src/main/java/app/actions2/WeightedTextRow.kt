/*
 * Emits a full-width row whose children are spread with space-between and centered vertically. The
 * first child is a text built from stringResId formatted with title.value, styled from the body
 * typography, holding a weight of 1 and end padding. The second child is an icon. Both children
 * shimmer while onCheckedChange.value is true, so that State must hold a Boolean. Row padding and
 * text padding come from dimension resources converted through dimenToDp.
 */
package app.actions2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.LayoutWeightElement
import checks.Preconditions
import components.Shimmer
import helpers.CompositionHelpers
import layout.Arrangements
import layout.RowPolicies
import material.Icons
import material.Texts
import material.Typography
import material.TypographyLocals
import node.NodeSetters
import painters.Painters
import resources.StringResources
import runtime.Composer
import runtime.ComposerImpl
import runtime.State
import runtime.Updater
import style.TextAlign
import app.data.lambdas.TextStyle
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.caughtup.dimenToDp

class WeightedTextRow(
    val stringResId: Int,
    val title: State<*>,
    val isCompleted: Long,
    val onCheckedChange: State<*>,
) : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? {
        val composer = a as Composer
        // When the low two bits of the changed flag equal 2 (for example 6) and the composer is
        // skipping, the row is not emitted again.
        if (((b as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = EmptyModifier.INSTANCE
            // Horizontal and vertical padding come from two dimension resources read at
            // composition time, so they follow the current density.
            val modifier = modifierCompanion.fillMaxWidth(1.0f).padding(
                horizontal = dimenToDp(composer, 2131099736),
                vertical = dimenToDp(composer, 2131099737)
            )
            val labelContent = Alignments.CENTER_VERTICALLY
            val measurePolicy = RowPolicies.rowMeasurePolicy(
                Arrangements.SPACE_BETWEEN,
                labelContent,
                composer,
                54
            )
            // Emit the row layout node
            val composerImpl = composer as ComposerImpl
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materializedModifier = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeSetters.CONSTRUCTOR
            // Starts the row node, creating it only while inserting and otherwise reusing it. The
            // end(true) at the bottom closes it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy)
            Updater.set(NodeSetters.SET_LOCALS, composer, localMap)
            val keyHashSetter = NodeSetters.SET_KEY_HASH
            // The key hash is set only on insertion or when the remembered value no longer
            // matches.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                CompositionHelpers.applyKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
            }
            Updater.set(NodeSetters.SET_MODIFIER, composer, materializedModifier)
            // title.value is the only format argument.
            val message = StringResources.formattedString(
                stringResId,
                arrayOf(title.value),
                composer
            )
            val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
            // The body style is copied with isCompleted as the second argument, and the remaining
            // arguments are left at zero or null.
            val style = TextStyle.copy(
                (composerImpl.consume(typographyLocal) as Typography).body,
                isCompleted,
                0L,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777214
            )
            // The weight is the constant 1.0, so this check never throws.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill true lets the text take the width left over after the icon.
            // The extra end padding keeps the text apart from the icon.
            val modifier2 = LayoutWeightElement(1.0f, true).padding(
                end = dimenToDp(composer, 2131100738)
            )
            // The value is cast to Boolean for both text and icon, so a null or non-Boolean value
            // throws during composition.
            val shimmerState = onCheckedChange
            Texts.text(
                message,
                Shimmer.shimmer(modifier2, shimmerState.value as Boolean, 0.0f, null, 14),
                0L,
                0L,
                null,
                0L,
                TextAlign(5),
                0L,
                2,
                false,
                1,
                0,
                null,
                style,
                composer,
                0,
                3120,
                54780
            )
            // The icon has no content description, and it uses the same shimmer state as the text.
            Icons.icon(
                Painters.painterResource(2131165454, composer, 6),
                null,
                Shimmer.shimmer(modifierCompanion, shimmerState.value as Boolean, 0.0f, null, 14),
                0L,
                composer,
                48,
                8
            )
            // This closes the row node started above.
            composerImpl.end(true)
        }
        return Unit
    }
}
