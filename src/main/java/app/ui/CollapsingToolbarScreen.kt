/*
 * Builds a screen with a collapsing toolbar out of explicit composer calls, plus a helper that
 * wraps content in SimpleLayout and a builder for a rounded outline path. MembersScreen shows a
 * retry screen while showNetworkError is true. Otherwise it emits a full-size box that holds the
 * collapsing toolbar content and, when the session allows it, an add-to-agenda button over a
 * bottom gradient. Every composable here takes the composer and changed flags by hand, so each
 * start call (restart group, replace group, reusable node) must be closed by its end call in
 * reverse order. Each restart group also registers a block for recomposition. createRoundedPath is
 * plain geometry that reads a width and height packed into one Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.selection.SimpleLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.session.SessionDetailsModel

object CollapsingToolbarScreen {
    /**
     * Reads showNetworkError.value and session.value during composition, so changes to them
     * recompose this restart group; isRefreshing, members and infoItems are only handed on to the
     * toolbar lambdas.
     */
    fun MembersScreen(
        showNetworkError: State<Boolean>,
        isRefreshing: State<Boolean>,
        collapsingToolBarState: kk.y_2,
        session: State<SessionDetailsModel?>,
        members: State<*>,
        infoItems: State<*>,
        onRefresh: () -> Unit,
        onBackClicked: () -> Unit,
        onRetry: () -> Unit,
        onAddToAgendaClicked: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val r2 = composer.startRestartGroup(-1233462430)
        // Only collapsingToolBarState is compared with its previous value; that result is merged
        // into changed, and the mask test below skips the whole body only when those flags allow
        // it and the composer is skipping.
        val i4 = changed or if (r2.changed(collapsingToolBarState)) 256 else 128
        if ((0x12492493 and i4) == 306783378 && r2.skipping) {
            r2.skipToGroupEnd()
        } else {
            r2.startReplaceGroup(1849434622)
            // The derived state is created on first composition and kept in this slot; the
            // remember has no key, so later compositions reuse it even if a different
            // collapsingToolBarState is passed.
            var rememberedValue = r2.rememberedValue()
            val empty = Composer.Empty
            if (rememberedValue === empty) {
                rememberedValue = derivedStateOf(Ed.a_2(collapsingToolBarState, 5))
                r2.updateRememberedValue(rememberedValue)
            }
            val derivedState = rememberedValue as State<*>
            r2.endReplaceGroup()
            val mod = Modifier
            // The error and content branches use different replace-group keys, so switching
            // between them replaces the subtree instead of reusing its slots.
            if (showNetworkError.value) {
                r2.startReplaceGroup(1661525850)
                ComposeScreenUtils.RetryErrorScreen(mod, false, onRetry, r2, 390, 2)
                r2.endReplaceGroup()
            } else {
                r2.startReplaceGroup(1661838547)
                // Emits a Box inline: take the cached top-start measure policy, capture the key
                // hash and composition locals, materialize the modifier, then create the node on
                // first insertion or reuse the existing one.
                val fillMaxSize: Modifier = Modifier.fillMaxSize()
                val topStart = Alignment.TopStart
                val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val currentCompositeKeyHash = r2.compoundKeyHash
                val currentCompositionLocalMap = r2.currentCompositionLocalMap
                val materialized = r2.materialize(fillMaxSize)
                val constructor = ComposeUiNode.Constructor
                r2.startReusableNode()
                if (r2.inserting) {
                    r2.createNode(constructor)
                } else {
                    r2.useNode()
                }
                // These setters must run after the node is started; Updater applies each value to
                // the current node when inserting or when it differs from the value applied last
                // time.
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(r2).set(boxPolicy, setMeasurePolicy)
                val setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(r2).set(currentCompositionLocalMap, setCompositionLocalMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (r2.inserting || r2.rememberedValue() != currentCompositeKeyHash) {
                    W9.o_2.v(currentCompositeKeyHash, r2, currentCompositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(r2).set(materialized, setModifier)
                val toolbarModifier = mod.wrapContentHeight()
                val scrollSettings = collapsing.U_2()
                // Lays out the toolbar with the ExitUntilCollapsed strategy. The first lambda
                // captures the toolbar state, session and back callback, and the second captures
                // the refreshing flag, derived state, refresh callback, members, session and info
                // items. Both are created with tracking on, so each can recompose by itself.
                Z5.o3_2.c(
                    toolbarModifier,
                    collapsingToolBarState,
                    collapsing.T_2.ExitUntilCollapsed,
                    scrollSettings,
                    false,
                    false,
                    null,
                    false,
                    true,
                    composableLambda(r2, -1025312234, true, Fd.f_2(collapsingToolBarState, session, onBackClicked, 1)),
                    composableLambda(r2, -1412675528, true, W9.k(isRefreshing, derivedState, onRefresh, members, session, infoItems)),
                    r2,
                    i4 shr 3 and 0x70 or 0x36000d86,
                )
                r2.startReplaceGroup(1650920898)
                val current = session.value
                // The button is emitted only when a session exists and is neither hidden nor
                // unavailable; with a null session this group stays empty.
                if (current != null && !current.isAgendaActionHidden) {
                    val latest = session.value
                    if (latest != null && !latest.isAgendaActionUnavailable) {
                        val fullWidth = mod.fillMaxWidth(1.0f)
                        // The gradient runs from transparent at the top to the given color at the
                        // bottom of the button area.
                        val colors = listOf(Color.Transparent, Color(V9.c_2.s.toULong()))
                        val background = fullWidth.background(Brush.verticalGradient(colors))
                        val bottomAlignment = Alignment.BottomCenter
                        // Bottom-center alignment through BoxScopeInstance works because this node
                        // is emitted as a child of the outer box.
                        val aligned = with(BoxScopeInstance) { background.align(bottomAlignment) }
                        val innerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                        val innerKeyHash = r2.compoundKeyHash
                        val innerLocalMap = r2.currentCompositionLocalMap
                        val innerMaterialized = r2.materialize(aligned)
                        r2.startReusableNode()
                        if (r2.inserting) {
                            r2.createNode(constructor)
                        } else {
                            r2.useNode()
                        }
                        Updater<ComposeUiNode>(r2).set(innerPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(r2).set(innerLocalMap, setCompositionLocalMap)
                        if (r2.inserting || r2.rememberedValue() != innerKeyHash) {
                            W9.o_2.v(innerKeyHash, r2, innerKeyHash, setCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(r2).set(innerMaterialized, setModifier)
                        // dimensionResource is a composable, so it is read inside a composable lambda.
                        var buttonPadding = 0.dp
                        // The lambda is invoked at once with the same composer, so buttonPadding
                        // holds the resource dimension before the modifier on the next line is
                        // built.
                        composableLambdaInstance(-1412675529, true, @Composable {
                            buttonPadding = dimensionResource(2131099824)
                        }).invoke(r2, 0)
                        val buttonModifier = mod.wrapContentHeight().padding(buttonPadding)
                        // A missing session counts as not added to the schedule.
                        val z = session.value?.addedToSchedule ?: false
                        r2.startReplaceGroup(5004770)
                        // The click wrapper is built once and kept in this slot, so it wraps the
                        // onAddToAgendaClicked passed on first composition.
                        var onAddClicked = r2.rememberedValue()
                        if (onAddClicked === empty) {
                            onAddClicked = E0.x0_2(7, onAddToAgendaClicked)
                            r2.updateRememberedValue(onAddClicked)
                        }
                        val onAddClick = onAddClicked as E0.x0_2
                        r2.endReplaceGroup()
                        AgendaButtons.AddToAgendaButton(buttonModifier, z, onAddClick, r2, 0)
                        // Closes the inner box node; the next calls close, in order, the agenda
                        // group, the outer box node and the content replace group.
                        r2.endNode()
                    }
                }
                r2.endReplaceGroup()
                r2.endNode()
                r2.endReplaceGroup()
            }
        }
        // endRestartGroup returns a scope only when this composition read something observable;
        // the object built from every argument and changed is then registered as its recompose
        // block.
        val endRestartGroup = r2.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(va.a_2(
                showNetworkError, isRefreshing, collapsingToolBarState, session, members, infoItems,
                onRefresh, onBackClicked, onRetry, onAddToAgendaClicked, changed,
            ))
        }
    }

    /**
     * Records whether modifier changed in the flags; the body runs when bit 0 forces it, when the
     * flag test shows a change, or when the composer is not skipping.
     */
    fun WrapWithBox(
        modifier: Modifier,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        val r4 = composer.startRestartGroup(-1854833411)
        val i3 = (if (r4.changed(modifier)) 4 else 2) or changed
        if ((i3 and 1) != 0 || (i3 and 0x13) != 18 || !r4.skipping) {
            // The remembered measure policy and the node emitted here are the library's
            // SimpleLayout (package-private policy object), so SimpleLayout itself is called.
            composableLambdaInstance(-1854833412, true, @Composable {
                SimpleLayout(modifier, content)
            }).invoke(r4, 0)
        } else {
            r4.skipToGroupEnd()
        }
        val r = r4.endRestartGroup()
        if (r != null) {
            // On recomposition the function calls itself with bit 0 set, and updateChangedFlags
            // adjusts the stored flags for that fresh call.
            r.updateScope { c, _ -> WrapWithBox(modifier, content, c, updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * f is the corner radius, and coreDensity packs the width in its high 32 bits and the height
     * in its low 32 bits as float bit patterns. The outline runs counterclockwise on screen:
     * top-left corner, down the left edge with a pointed tab reaching x = 0, then the bottom-left,
     * bottom-right and top-right corners; close draws the top edge back to the start.
     */
    fun createRoundedPath(f: Float, coreDensity: Long): Path {
        val corner = DimensionUtils.dpToPx(12)
        val path = Path()
        path.reset()
        // x is the left edge of the body; only the tab reaches into the strip left of it.
        val x = corner.toFloat()
        // Offsets and sizes are packed as two float bit patterns in one long (x high, y low)
        val topOffset = (x.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        // Example: with dpToPx(12) = 24, f = 8 and a 300 x 100 size, diameter is 16 and the corner
        // rectangles sit at (24, 0), (24, 84), (284, 84) and (284, 0), each 16 x 16.
        val diameter = 2 * f
        path.arcTo(
            RectUtils.fromOffsetAndSize(
                topOffset,
                (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL),
            ),
            270.0f,
            -90.0f,
            false,
        )
        // The tab goes down the body edge to 12dp, out to the left edge at 9dp and back to the
        // body edge at 26dp; these y values are fixed and do not scale with the height.
        path.lineTo(x, DimensionUtils.dpToPx(12).toFloat())
        path.lineTo(0.0f, DimensionUtils.dpToPx(9).toFloat())
        path.lineTo(x, DimensionUtils.dpToPx(26).toFloat())
        // The low half of the packed size is the height; subtracting the diameter makes the corner
        // rectangle end flush with the bottom.
        val heightBits = (coreDensity and 0xffffffffL).toInt()
        val bottom = Float.fromBits(heightBits) - diameter
        val xBits = x.toRawBits().toLong()
        path.arcTo(
            RectUtils.fromOffsetAndSize(
                (bottom.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32),
                (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL),
            ),
            180.0f,
            -90.0f,
            false,
        )
        // The high half of the packed size is the width, which places the two right-hand corners.
        val widthBits = (coreDensity shr 32).toInt()
        val right = Float.fromBits(widthBits) - diameter
        val bottom2 = Float.fromBits(heightBits) - diameter
        path.arcTo(
            RectUtils.fromOffsetAndSize(
                (right.toRawBits().toLong() shl 32) or (bottom2.toRawBits().toLong() and 0xffffffffL),
                (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL),
            ),
            90.0f,
            -90.0f,
            false,
        )
        path.arcTo(
            RectUtils.fromOffsetAndSize(
                ((Float.fromBits(widthBits) - diameter).toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL),
                (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL),
            ),
            0.0f,
            -90.0f,
            false,
        )
        // Joins the end of the top-right arc back to the start of the first arc, which forms the
        // top edge.
        path.close()
        return path
    }
}
