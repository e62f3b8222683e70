/*
 * Renders a list as composable content, with kind choosing how. Kind 0 hands the whole list and
 * callback to ItemLists.itemList. Any other kind emits a padded column layout node directly.
 * Inside that column, each element becomes a check row whose change handler is remembered per
 * item, and a themed divider goes between rows. Both branches skip all work when the composer
 * reports nothing changed.
 */
package app.actions2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.lambda.LambdaDispatcher
import helpers.CompositionHelpers
import app.filter.model.IdentifiedItem
import layout.Arrangements
import layout.ColumnPolicies
import app.theme.ThemeColors
import material.ThemeLocals
import node.NodeSetters
import runtime.Composer
import runtime.ComposerImpl
import runtime.RememberMarker
import runtime.Updater
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.caughtup.dimenToDp
import widgets.CheckRows
import widgets.Dividers
import widgets.ItemLists

class ListRenderer(
    val list: List<*>,
    val kind: Int,
    val callback: (Any?) -> Unit,
) : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, fParam: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = a as Composer
                // fParam is the changed flag. For example 6 gives 6 and 3 = 2, so if the composer
                // is also skipping, the previous output is kept and nothing below runs.
                if (((fParam as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ItemLists.itemList(null, list, callback, composer, 0)
                }
                return Unit
            }

            else -> {
                val composer = a as Composer
                if (((fParam as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // These give 4dp of horizontal and 2dp of vertical padding around the whole
                    // column, not around each row.
                    val horizontalPadding = 4f
                    val verticalPadding = 2f
                    val modifierCompanion = EmptyModifier.INSTANCE
                    val paddedModifier = modifierCompanion.padding(
                        horizontal = horizontalPadding.dp,
                        vertical = verticalPadding.dp
                    )
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.TOP,
                        Alignments.START,
                        composer,
                        0
                    )
                    // Emit the column layout node
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materializedModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // The node must be started before the setters below run. A fresh node is
                    // created only while inserting, and otherwise the existing one is reused; the
                    // final end(true) closes it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy)
                    Updater.set(NodeSetters.SET_LOCALS, composer, localMap)
                    val keyHashSetter = NodeSetters.SET_KEY_HASH
                    // The key hash is pushed to the node only on first insertion or when the
                    // stored value differs, which avoids a redundant update on every
                    // recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        CompositionHelpers.applyKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    Updater.set(NodeSetters.SET_MODIFIER, composer, materializedModifier)
                    // This replace group wraps the whole loop and is closed by the first of the
                    // two trailing end calls, so the group nesting stays balanced.
                    composerImpl.startReplaceGroup(1671783286)
                    val items = list
                    // Each element must be an IdentifiedItem, or the cast throws
                    // ClassCastException partway through emitting rows.
                    items.forEachIndexed { index, element ->
                        val item = element as IdentifiedItem
                        val title = item.title
                        val checked = item.isChecked
                        val showShimmer = item.showShimmer
                        composerImpl.startReplaceGroup(-1633490746)
                        val onClick = callback
                        // The dispatcher is rebuilt when either the callback or the item instance
                        // changed, or when nothing has been stored yet. Otherwise the same
                        // instance is reused, so checkRow receives a stable lambda.
                        val invalid = composerImpl.changed(onClick) or composerImpl.changedInstance(item)
                        var remembered = composerImpl.rememberedValue()
                        if (invalid || remembered === RememberMarker.EMPTY) {
                            remembered = LambdaDispatcher(10, onClick, item)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onCheckedChange = remembered as (Any?) -> Unit
                        // This closes the group that guards the remembered dispatcher, before the
                        // row itself is emitted.
                        composerImpl.end(false)
                        CheckRows.checkRow(title, checked, showShimmer, onCheckedChange, null, composer, 0, 16)
                        composerImpl.startReplaceGroup(1671794370)
                        // Divider between rows, not after the last one
                        if (index + 1 != items.size) {
                            // With three items, indices 0 and 1 draw a divider and index 2 does
                            // not. Color comes from the theme divider, and thickness and
                            // horizontal inset come from dimension resources converted by
                            // dimenToDp.
                            val colorsLocal = ThemeLocals.COLORS
                            val dividerColor = (composerImpl.consume(colorsLocal) as ThemeColors).divider()
                            val thickness = dimenToDp(composer, 2131099734)
                            Dividers.divider(
                                modifierCompanion.padding(
                                    horizontal = dimenToDp(composer, 2131100737)
                                ),
                                dividerColor,
                                thickness,
                                0.0f,
                                composer,
                                0,
                                8
                            )
                        }
                        composerImpl.end(false)
                    }
                    composerImpl.end(false)
                    // This end(true) closes the column node opened with startReusableNode, after
                    // the loop group has been closed.
                    composerImpl.end(true)
                }
                return Unit
            }
        }
    }
}
