/*
 * Holds two composable bodies chosen by caseIndex. Case 0 passes size and the payload content to
 * ColoredContent.provide. Any other case draws a decoration, either inside a centered box whose
 * minimum size comes from the packed size, or directly on the payload modifier when no size is
 * packed. Both cases skip their group when shouldRun declines.
 */
package app.agenda.ui

import androidx.compose.foundation.layout.requiredSizeIn
import app.functions.Callback2
import decor.Decorations
import layout.BoxPolicies
import node.NodeSetters
import runtime.ComposeOps
import runtime.UiComposer
import runtime.UiComposerImpl
import ui.Alignments
import ui.ModifierMaterializer
import ui.UiModifier
import units.Sizes
import util.NodeHelpers

/**
 * size is a packed Long: case 0 passes it on unchanged, and the other case splits it with
 * Sizes.width and Sizes.height.
 */
class PaddedContent(
    val caseIndex: Int,
    val size: Long,
    val payload: Any?
) : Callback2<Any?, Any?, Any?> {

    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val composer = arg0 as UiComposer
                val flags = (arg1 as Number).toInt()
                // Only the low two bits count here: flags 2 means unchanged and may skip, while
                // flags 0 or 3 give changed true.
                val changed = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldRun(forceFlag, changed)) {
                    val content = payload as Callback2<*, *, *>
                    ColoredContent.provide(size, null, content, impl, 0, 6)
                } else {
                    impl.skipGroup()
                }
            }

            else -> {
                val composer = arg0 as UiComposer
                val flags = (arg1 as Number).toInt()
                val changed = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldRun(forceFlag, changed)) {
                    val packedSize = size
                    // both halves NaN: no size given
                    if (packedSize != 9205357640488583168L) {
                        // Each branch has its own group key, so the slots stay separate when the
                        // size switches between set and unset.
                        impl.startGroup(-1244013944)
                        // Only minimums are set, so the box can grow past the packed width and
                        // height.
                        val sized = (payload as UiModifier).requiredSizeIn(
                            minWidth = Sizes.width(packedSize), minHeight = Sizes.height(packedSize)
                        )
                        val policy = BoxPolicies.boxPolicy(Alignments.CENTER, false)
                        val keyHash = impl.compoundKey.hashCode()
                        val locals = impl.currentLocals()
                        val materialized = ModifierMaterializer.materialize(impl, sized)
                        val factory = NodeSetters.CONSTRUCTOR
                        impl.startNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        ComposeOps.setNodeValue(NodeSetters.SET_MEASURE_POLICY, impl, policy)
                        ComposeOps.setNodeValue(NodeSetters.SET_LOCALS, impl, locals)
                        val setKeyHash = NodeSetters.SET_KEY_HASH
                        if (impl.inserting || impl.rememberedValue() != keyHash) {
                            NodeHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                        }
                        ComposeOps.setNodeValue(NodeSetters.SET_MODIFIER, impl, materialized)
                        // Inside the box, the decoration gets no modifier because the box already
                        // carries the size.
                        Decorations.draw(0, 1, impl, null)
                        // Ends the box node first, then the branch group.
                        impl.endGroup(true)
                        impl.endGroup(false)
                    } else {
                        impl.startGroup(-1243644858)
                        // Without a size, the payload modifier goes straight to the decoration.
                        Decorations.draw(0, 0, impl, payload as UiModifier)
                        impl.endGroup(false)
                    }
                } else {
                    impl.skipGroup()
                }
            }
        }
        return Unit
    }
}
