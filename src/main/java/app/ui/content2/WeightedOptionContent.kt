/*
 * Composable content for an option row inside a padded column node. It emits, in order: a row
 * holding a weighted title from labelRes and an optional trailing icon button, an 8 dp spacer, and
 * the label string shown as linkified text. The label's modifier is remembered and depends only on
 * showIcon. When showIcon is true, the label gets a full-width placeholder 50 dp tall; otherwise
 * it gets the plain base modifier. Nodes and groups are opened and closed in nested order: column,
 * row, button group, row end, then column end.
 */
package app.ui.content2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.chat.spacing.SpacingDefaults
import app.chat.spacing.TextStyles
import app.chat2.LinkifiedTextUtils
import app.functions.Callback2
import app.functions.NoArgAction
import app.ui.ColorValue
import app.ui2.IconButtons
import app.ui2.Placeholders
import app.ui2.TextUnits
import checks.Preconditions
import dimens.DimensionResources
import font.FontWeight
import layout.Arrangements
import layout.ColumnLayout
import layout.RowLayout
import layout.Spacers
import material.ColorScheme
import material.ColorSchemeLocals
import material.Texts
import node.UiNodeOps
import nodes.NodeUpdates
import resources.StringResources
import runtime.ComposerImpl
import runtime.ComposerMarkers
import runtime.RuntimeOps
import app.data.lambdas.TextStyle
import textstyle.TextAlignment
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.Modifier

class WeightedOptionContent(
    val showIcon: Boolean,
    val label: String,
    val labelRes: Int,
    val trailingAction: NoArgAction?,
) : Callback2 {

    override fun invoke(composer: Any?, flags: Any?): Any? {
        // When the low flag bits equal 2 and the composer is skipping, nothing is emitted and the
        // group is skipped.
        if (((flags as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(5004770)
            val loading = showIcon
            val loadingChanged = composerImpl.changed(loading)
            var valueModifier = composerImpl.rememberedValue()
            val base = EmptyModifier.INSTANCE
            // The modifier is rebuilt only when showIcon changes or on first composition.
            if (loadingChanged || valueModifier === ComposerMarkers.EMPTY) {
                valueModifier = if (loading) {
                    Placeholders.placeholder(
                        base.fillMaxWidth(1.0f).height(50.dp),
                        true,
                        1.0f,
                        null,
                        12,
                    )
                } else {
                    base
                }
                composerImpl.updateRememberedValue(valueModifier)
            }
            val labelModifier = valueModifier as Modifier
            composerImpl.end(false)

            // Horizontal padding comes from a dimension resource and vertical padding is fixed at
            // 12 dp.
            val columnModifier = base.padding(
                horizontal = DimensionResources.dimension(composerImpl, 2131099823),
                vertical = 12.dp,
            )
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0)
            val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = ComposedModifiers.materialize(composerImpl, columnModifier)
            val constructor = UiNodeOps.CONSTRUCTOR

            // The column node opened here stays open until end(true) at the end of the method, so
            // the row, spacer and label all become its children.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY
            RuntimeOps.setNode(setMeasurePolicy, composerImpl, columnPolicy)
            val setLocals = UiNodeOps.SET_COMPOSITION_LOCALS
            RuntimeOps.setNode(setLocals, composerImpl, columnLocals)
            val setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                NodeUpdates.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = UiNodeOps.SET_MODIFIER
            RuntimeOps.setNode(setModifier, composerImpl, columnMaterialized)

            val rowPolicy = RowLayout.measurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composerImpl, 0)
            val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowMaterialized = ComposedModifiers.materialize(composerImpl, base)

            // The row is a nested child of the column. It reuses the same constructor and setters
            // and is closed after the optional button.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            RuntimeOps.setNode(setMeasurePolicy, composerImpl, rowPolicy)
            RuntimeOps.setNode(setLocals, composerImpl, rowLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                NodeUpdates.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            RuntimeOps.setNode(setModifier, composerImpl, rowMaterialized)

            // The weight is the constant 1.0, so this check never throws.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // The title's weight makes it take all row width left after the button, which pushes
            // the button to the end of the row.
            val element = LayoutWeightElement(1.0f, true)
            val title = StringResources.string(composerImpl, labelRes)
            val fontSize = TextUnits.sp(14)
            // The title is 14 sp, uses the colour scheme's text colour, and is laid out with the
            // weight modifier.
            Texts.text(
                title,
                element,
                (composerImpl.consume(ColorSchemeLocals.LOCAL) as ColorScheme).textColor(),
                fontSize,
                null,
                0L,
                TextAlignment(5),
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composerImpl,
                3072,
                3120,
                120304,
            )

            // The group is emitted even when trailingAction is null; in that case it is empty and
            // no button is drawn.
            composerImpl.startReplaceGroup(-1350675544)
            val action = trailingAction
            if (action != null) {
                IconButtons.iconButton(null, ColorValue.STANDARD, 30, null, false, 2131165466, null, action, composerImpl, 432, 89)
            }
            composerImpl.end(false)
            // end(false) closes the button group and end(true) closes the row node, before the
            // spacer is added to the column.
            composerImpl.end(true)

            Spacers.spacer(composerImpl, base.size(8.dp))

            val titleStyle = TextStyles.DEFAULT.title
            val textColor = SpacingDefaults.color
            val weight = FontWeight.STRONG
            // The label style copies the default title style with the shared text colour, 16 sp
            // and a strong weight.
            val labelStyle = TextStyle.copyOf(
                titleStyle,
                textColor,
                TextUnits.sp(16),
                weight,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777208,
            )
            val subtitleColor = SpacingDefaults.subtitleColor
            // The label uses the remembered modifier, so when showIcon is true it is drawn inside
            // the 50 dp placeholder.
            LinkifiedTextUtils.LinkifiedText(label, labelStyle, subtitleColor, labelModifier, composerImpl, 3072, 0)
            composerImpl.end(true)
        }
        return Unit
    }
}
