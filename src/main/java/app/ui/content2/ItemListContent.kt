/*
 * Composable content with two shapes, selected by type, where the items field changes meaning with
 * the branch. Type 0 treats items as a list of InfoItemModel and emits a column node with one data
 * card per item. It adds a divider after every item except the last, but only when enabled is
 * true. Any other type treats items as a NavigationDestination. It remembers three no-argument
 * actions, one keyed on the destination ordinal, one on dense and one on enabled, and hands them
 * to SettingsPanels.panel. Both branches skip the whole group when the low flag bits equal 2 and
 * the composer is skipping.
 */
package app.ui.content2

import app.chat.spacing.SpacingDefaults
import app.functions.Callback2
import app.functions.NoArgAction
import app.image.result.DispatchLambda
import app.info.InfoItemModel
import navigation.AlphaLambda
import navigation.NavigationDestination
import app.ui.ColorValue
import app.ui2.ComposeUiPanels
import layout.Arrangements
import layout.ColumnLayout
import node.UiNodeOps
import nodes.NodeUpdates
import runtime.ComposerImpl
import runtime.ComposerMarkers
import runtime.RuntimeOps
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import widgets.Dividers
import widgets.SettingsPanels

class ItemListContent(
    val type: Int,
    val items: Any?,
    val dense: Boolean,
    val enabled: Boolean,
) : Callback2 {

    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (type) {
            0 -> {
                if (((flags as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // items must be a List whose elements are InfoItemModel, or the casts throw a
                    // ClassCastException.
                    val list = items as List<*>
                    val composerImpl = composer as ComposerImpl
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composerImpl, EmptyModifier.INSTANCE)
                    val constructor = UiNodeOps.CONSTRUCTOR

                    // The column node is created when inserting and reused otherwise, then
                    // configured in the same order as other node emissions. It is closed by
                    // end(true) after the loop.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeOps.setNode(UiNodeOps.SET_MEASURE_POLICY, composerImpl, columnPolicy)
                    RuntimeOps.setNode(UiNodeOps.SET_COMPOSITION_LOCALS, composerImpl, localMap)
                    val setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    RuntimeOps.setNode(UiNodeOps.SET_MODIFIER, composerImpl, materialized)

                    // This group wraps the whole loop, so the number of cards can change between
                    // compositions inside one group.
                    composerImpl.startReplaceGroup(-1802394757)
                    list.forEachIndexed { index, element ->
                        val item = element as InfoItemModel
                        // Each card gets the item's fields plus the shared dense flag, and target
                        // is wrapped in a ColorValue.
                        ComposeUiPanels.dataCard(
                            null,
                            item.label,
                            item.body,
                            item.iconTint,
                            dense,
                            ColorValue(item.target),
                            item.refresh,
                            item.colorFilter,
                            item.onClick,
                            composerImpl,
                            0,
                        )

                        // Divider between items, not after the last one
                        composerImpl.startReplaceGroup(-1802377876)
                        // With three items, indices 0 and 1 get a divider and index 2 does not. If
                        // enabled is false, no dividers are drawn. An empty list still emits the
                        // column, just with no cards.
                        if (index + 1 != list.size && enabled) {
                            Dividers.divider(null, SpacingDefaults.dividerColor, 1f, 0.0f, composerImpl, 432, 9)
                        }
                        composerImpl.end(false)
                    }
                    // The first end closes the loop group and the second closes the column node.
                    composerImpl.end(false)
                    composerImpl.end(true)
                }
                return Unit
            }

            else -> {
                val changedFlags = (flags as Number).toInt()
                val destination = items as NavigationDestination
                if ((changedFlags and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(5004770)
                    // Change is detected on the ordinal, so the select action is rebuilt only when
                    // the destination's position changes or on first composition.
                    val destinationChanged = composerImpl.changed(destination.ordinal)
                    var selectSlot = composerImpl.rememberedValue()
                    val empty = ComposerMarkers.EMPTY
                    // A slot equal to EMPTY means nothing has been remembered yet, as on the first
                    // composition.
                    if (destinationChanged || selectSlot === empty) {
                        selectSlot = DispatchLambda(destination, 27)
                        composerImpl.updateRememberedValue(selectSlot)
                    }
                    val selectAction = selectSlot as NoArgAction
                    composerImpl.end(false)

                    composerImpl.startReplaceGroup(5004770)
                    val denseValue = dense
                    val denseChanged = composerImpl.changed(denseValue)
                    var denseSlot = composerImpl.rememberedValue()
                    if (denseChanged || denseSlot === empty) {
                        // Rebuilt only when dense changes, so the same action object survives
                        // recompositions with an unchanged value.
                        denseSlot = AlphaLambda(0, denseValue)
                        composerImpl.updateRememberedValue(denseSlot)
                    }
                    val denseAction = denseSlot as NoArgAction
                    composerImpl.end(false)

                    composerImpl.startReplaceGroup(5004770)
                    val enabledValue = enabled
                    val enabledChanged = composerImpl.changed(enabledValue)
                    var enabledSlot = composerImpl.rememberedValue()
                    if (enabledChanged || enabledSlot === empty) {
                        // Same pattern as the dense action, but keyed on enabled.
                        enabledSlot = AlphaLambda(0, enabledValue)
                        composerImpl.updateRememberedValue(enabledSlot)
                    }
                    val enabledAction = enabledSlot as NoArgAction
                    composerImpl.end(false)

                    // The panel receives the three actions in this fixed order: select, dense,
                    // then enabled.
                    SettingsPanels.panel(selectAction, denseAction, enabledAction, composerImpl, 0)
                }
                return Unit
            }
        }
    }
}
