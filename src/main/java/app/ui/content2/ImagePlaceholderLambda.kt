/*
 * Supplies image placeholder content and two padding modifiers, chosen by mode, and reuses the
 * padding field differently in each. Mode 0 is the content slot of a subcompose image. It draws
 * the loaded image unless the painter is loading or has failed; in those two states it emits a
 * full-size box with a circular progress indicator centred inside it, sized padding dp. Mode 1
 * returns a modifier with only a bottom padding of padding dp. Any other mode returns a top
 * padding equal to the status-bar inset plus padding. Every branch brackets its work in a replace
 * group, so each start must be matched by an end before returning.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // BoxScopeInstance is internal

package app.ui.content2

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.FillElement
import app.functions.Callback3
import app.image.result.ErrorState
import app.image.result.ImageContent
import app.image.result.ImageState
import app.image.result.LoadingState
import app.image.result.SubcomposeImageScope
import layout.BoxLayout
import layout.InsetsHolder
import layout.InsetsLookup
import material.ProgressIndicators
import node.UiNodeOps
import nodes.NodeUpdates
import platform.PlatformLocals
import runtime.ComposerImpl
import runtime.RuntimeOps
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import unit.Density

class ImagePlaceholderLambda(
    val mode: Int,
    val padding: Float,
) : Callback3 {

    override fun invoke(screen: Any?, composer: Any?, flags: Any?): Any? {
        when (mode) {
            0 -> {
                val imageScope = screen as SubcomposeImageScope
                var changedFlags = (flags as Number).toInt()
                // If both bits in mask 6 are clear, the scope's change state is unknown, so the
                // composer is asked: 4 is added if imageScope changed, 2 if it did not.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if ((composer as ComposerImpl).changed(imageScope)) 4 else 2
                }
                val composerImpl = composer as ComposerImpl
                // For example, flags 16 with an unchanged scope becomes 18, and 18 and 0x13 is 18,
                // so the group is skipped while the composer is skipping. Flags 0 becomes 2, which
                // does not match, so it recomposes.
                if ((changedFlags and 0x13) == 18 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val state = imageScope.painter.state.value as ImageState
                    // Any other state, such as a successful load, draws the content. Only the
                    // scope's bits (mask 0xe) are forwarded to ImageContent.draw.
                    if (state !is LoadingState && state !is ErrorState) {
                        composerImpl.startReplaceGroup(1537986686)
                        ImageContent.draw(
                            imageScope,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0.0f,
                            false,
                            composerImpl,
                            changedFlags and 0xe,
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(1537670858)
                        // Full-size box with a centered progress indicator
                        val fill: Modifier = Modifier.fillMaxSize()
                        val measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false)
                        val keyHash = composerImpl.compoundKeyHash.hashCode()
                        val localMap = composerImpl.currentCompositionLocalMap
                        val materialized = ComposedModifiers.materialize(composerImpl, fill)
                        val constructor = UiNodeOps.CONSTRUCTOR

                        // The node is either created fresh when inserting or reused when
                        // recomposing, then its policy, locals, key hash and modifier are set in
                        // that order. The matching end(true) closes it.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        RuntimeOps.setNode(UiNodeOps.SET_MEASURE_POLICY, composerImpl, measurePolicy)
                        RuntimeOps.setNode(UiNodeOps.SET_COMPOSITION_LOCALS, composerImpl, localMap)
                        val setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH
                        // The key hash is written only on insertion, or when the remembered value
                        // differs, which avoids redundant node updates.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                            NodeUpdates.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        RuntimeOps.setNode(UiNodeOps.SET_MODIFIER, composerImpl, materialized)

                        val boxScope = BoxScopeInstance
                        val center = Alignments.CENTER
                        // The indicator is aligned to the box centre and sized padding dp, so in
                        // this mode the field acts as the indicator size.
                        ProgressIndicators.circular(
                            with(boxScope) { EmptyModifier.INSTANCE.align(center) }.size(padding.dp),
                            0L,
                            0.0f,
                            0L,
                            0,
                            composerImpl,
                            0,
                            30,
                        )

                        // end(true) closes the box node and end(false) closes the replace group,
                        // in the reverse order they were opened.
                        composerImpl.end(true)
                        composerImpl.end(false)
                    }
                }
                return Unit
            }

            1 -> {
                // The cast only checks the type; the flag value is not used in this branch.
                flags as Int
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(684934790)
                val bottom = padding
                // Only the bottom edge is set; the other edges keep the padding function's
                // defaults.
                val result = EmptyModifier.INSTANCE.padding(
                    bottom = bottom.dp,
                )
                composerImpl.end(false)
                return result
            }

            else -> {
                flags as Int
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-673083462)

                val viewCache = InsetsHolder.VIEW_CACHE
                val statusBars = InsetsLookup.current(composerImpl).statusBars
                // Status bar height in dp plus the extra padding
                val top = (composerImpl.consume(PlatformLocals.LOCAL_DENSITY) as Density)
                    .toDp(statusBars.insets().top) + padding.dp
                val result = EmptyModifier.INSTANCE.padding(
                    top = top,
                )

                composerImpl.end(false)
                return result
            }
        }
    }
}
