/*
 * Composes the matchmaking screen as a root Box that fills the available space. The Box holds a
 * Column for the status content, then a search bar and a bottom bar as later siblings. Each layout
 * node is emitted by hand in the same order: start a reusable node, create or reuse it, set the
 * measure policy, composition locals, key hash and modifier, and close it with end(true). While
 * isLoading holds true, the Column shows a full loading view. Otherwise it shows the player list
 * and a centered progress overlay, but only when players is non-empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bars.BottomBarKt
import callbacks.ActionContent
import app.functions.Callback2
import app.functions.NoArgAction
import graphics.ColorValue
import graphics.RectangleShapes
import helpers.ComposeHelpers
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.ColumnMeasurePolicy
import loading.LoadingViews
import material.ActionsContent
import measure.MeasurePolicy
import node.ComposeNodeFactories
import node.NodeFactory
import node.NodeSetter
import runtime.ComposeState
import runtime.Composer
import runtime.ComposerImpl
import runtime.CompositionLocalMap
import runtime.MutableState
import runtime.NodeUpdater
import app.ui.ModifierFactory
import screens.SharedModifiers
import search.SearchBarKt
import ui.Alignment
import ui.Alignment2
import ui.ComposedModifiers
import ui.Modifier2
import ui.ModifierCompanion
import widgets.PlayerListKt
import widgets.ProgressKt

/**
 * Inside invoke, isLoading, players and color are read by value, cast to Boolean, Collection and
 * ColorValue. The query, players, progress and progressColor fields are handed on to child
 * composables.
 */
class MatchmakingScreen(
    val modifier: Modifier2,
    val onAction: NoArgAction,
    val enabled: Boolean,
    val interactionSource: MutableState,
    val color: ComposeState,
    val query: ComposeState,
    val onQueryChange: NoArgAction,
    val onSearch: NoArgAction,
    val onBack: NoArgAction,
    val onCancelClick: NoArgAction,
    val isLoading: ComposeState,
    val players: ComposeState,
    val progress: ComposeState,
    val progressColor: ComposeState
) : Callback2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
		val `$composer`: Composer = p1
		val `$changed`: Int = p2
		// Recomposes unless the low two changed bits equal 2 and the composer is skipping. For
		// example, p2 = 2 with skipping true takes the else branch and keeps the previous tree.
		if ((`$changed` and 3) != 2 || !(`$composer` as ComposerImpl).skipping) {
			val fill: Modifier = Modifier.fillMaxSize()
			// fill is kept separately because the progress overlay box later reuses the plain
			// fillMaxSize modifier without the remembered decoration.
			val screenModifier: Modifier2 = ModifierFactory.decorate(fill, ModifierFactory.rememberDecoration(`$composer`))
			// Root box node
			val boxPolicy: MeasurePolicy = BoxLayouts.measurePolicy(Alignment.TopStart, false)
			val composerImpl: ComposerImpl = `$composer` as ComposerImpl
			// The key hash is written to the node only on insertion or when the remembered value
			// differs from it. This avoids repeating the set on every recomposition.
			val keyHash: Int = composerImpl.compoundKeyHash.hashCode()
			val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
			val materialized: Modifier2 = ComposedModifiers.materialize(`$composer`, screenModifier)
			val factory: NodeFactory = ComposeNodeFactories.Constructor
			// Starting the node must come before createNode or useNode and before the setters,
			// since each NodeUpdater.set applies to the node currently open. The matching
			// end(true) is the last call in this branch.
			composerImpl.startReusableNode()
			if (composerImpl.inserting) {
				composerImpl.createNode(factory)
			} else {
				composerImpl.useNode()
			}
			val setMeasurePolicy: NodeSetter = ComposeNodeFactories.SetMeasurePolicy
			NodeUpdater.set(setMeasurePolicy, `$composer`, boxPolicy)
			val setLocals: NodeSetter = ComposeNodeFactories.SetResolvedCompositionLocals
			NodeUpdater.set(setLocals, `$composer`, localMap)
			val setKeyHash: NodeSetter = ComposeNodeFactories.SetCompositeKeyHash
			if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
				ComposeHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
			}
			val setModifier: NodeSetter = ComposeNodeFactories.SetModifier
			NodeUpdater.set(setModifier, `$composer`, materialized)
			val boxScope = BoxScopeInstance
			// matchParentSize is only available through BoxScope. It sizes the column to the root
			// box without taking part in the box's own measurement; 40 dp of vertical padding is
			// then added.
			val contentModifier: Modifier2 = with(boxScope) { modifier.matchParentSize() }
			val padding = 40f
			val padded: Modifier2 = contentModifier.padding(vertical = padding.dp)
			val onCancelClick: NoArgAction = this.onCancelClick
			val onAction: NoArgAction = this.onAction
			// The header lambda is obtained through rememberLambda under a fixed key. The header
			// and onAction are then bundled into the content passed to sharedElement, together
			// with enabled, interactionSource and the "matchmaking" key.
			val header: ComposableLambda = ComposableLambdas.rememberLambda(277470682, `$composer`, ActionsContent(19, onCancelClick, onAction))
			val content = ActionContent(onAction, header, 3)
			val animated: Modifier2 = SharedModifiers.sharedElement(padded, enabled, interactionSource, "matchmaking", content)
			// Column holding the status and player content
			val horizontal: Alignment2 = Alignment.CenterHorizontally
			val columnPolicy: ColumnMeasurePolicy = ColumnLayouts.measurePolicy(Arrangements.Top, horizontal, `$composer`, 54)
			val columnKeyHash: Int = composerImpl.compoundKeyHash.hashCode()
			val columnLocalMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
			val columnModifier: Modifier2 = ComposedModifiers.materialize(`$composer`, animated)
			composerImpl.startReusableNode()
			if (composerImpl.inserting) {
				composerImpl.createNode(factory)
			} else {
				composerImpl.useNode()
			}
			NodeUpdater.set(setMeasurePolicy, `$composer`, columnPolicy)
			NodeUpdater.set(setLocals, `$composer`, columnLocalMap)
			if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
				ComposeHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
			}
			NodeUpdater.set(setModifier, `$composer`, columnModifier)
			// The two branches use different replace-group keys, so switching between loading and
			// loaded replaces the column's content instead of updating it in place.
			val loading: Boolean = isLoading.value as Boolean
			val companion: ModifierCompanion = ModifierCompanion
			if (loading) {
				composerImpl.startReplaceGroup(-1030434760)
				LoadingViews.FullLoading(null, `$composer`, 0)
				composerImpl.end(false)
			} else {
				composerImpl.startReplaceGroup(-1030342318)
				val players: ComposeState = this.players
				// An empty player list emits nothing in the column, neither the list nor the
				// progress overlay; only the group start and end(false) run.
				if (!(players.value as Collection<*>).isEmpty()) {
					PlayerListKt.PlayerList(companion.padding(horizontal = padding.dp), players, `$composer`, 6)
					// Box overlaying the progress indicator
					val overlayPolicy: MeasurePolicy = BoxLayouts.measurePolicy(Alignment.Center, false)
					val overlayKeyHash: Int = composerImpl.compoundKeyHash.hashCode()
					val overlayLocalMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
					val overlayModifier: Modifier2 = ComposedModifiers.materialize(`$composer`, fill)
					composerImpl.startReusableNode()
					if (composerImpl.inserting) {
						composerImpl.createNode(factory)
					} else {
						composerImpl.useNode()
					}
					NodeUpdater.set(setMeasurePolicy, `$composer`, overlayPolicy)
					NodeUpdater.set(setLocals, `$composer`, overlayLocalMap)
					if (composerImpl.inserting || composerImpl.rememberedValue() != overlayKeyHash) {
						ComposeHelpers.setCompositeKeyHash(overlayKeyHash, composerImpl, overlayKeyHash, setKeyHash)
					}
					NodeUpdater.set(setModifier, `$composer`, overlayModifier)
					ProgressKt.MatchProgress(companion, progress, this.progressColor, 8, null, 0.0f, 0L, 0L, `$composer`, 27702)
					// This end(true) closes the overlay box node. The following end(false) closes
					// the loaded replace group, and the end(true) after that closes the column.
					composerImpl.end(true)
				}
				composerImpl.end(false)
			}
			composerImpl.end(true)
			// Both bars are emitted after the column closes, so they are children of the root box.
			// The search bar takes the root's size, with color's value as a rectangular
			// background. The bottom bar spans the full width at the bottom center.
			SearchBarKt.SearchBar(with(boxScope) { companion.matchParentSize() }.background((color.value as ColorValue).value, RectangleShapes.Rectangle), query, onQueryChange, onSearch, `$composer`, 0)
			BottomBarKt.BottomBar(with(boxScope) { companion.fillMaxWidth(1.0f).align(Alignment.BottomCenter) }, onBack, `$composer`, 0)
			composerImpl.end(true)
		} else {
			(`$composer` as ComposerImpl).skipToGroupEnd()
		}
    }
}
