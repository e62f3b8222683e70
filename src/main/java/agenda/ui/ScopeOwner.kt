/*
 * Packs call sites into one Function2 type: each instance stores a variant number and three
 * untyped values, and invoke picks that variant's branch, casts the fields and arguments to the
 * types it needs, and calls its target. Most branches treat p1 as the Composer, call a composable
 * screen or component and return Unit. Variant 1 returns a swipe threshold, variant 2 measures a
 * tab row and returns its layout, and variants 9 and 10 update Ref and node state shared across
 * calls. Constructors put their arguments into the three fields in different orders, so a variant
 * works only with a matching constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package agenda.ui

import agenda.callbacks.DetailActions
import agenda.callbacks.GridActions
import agenda.compare.CompareEntry
import agenda.comparison.CompareView
import agenda.components.ActionItemRow
import agenda.components.ActionSheet
import agenda.components.DualActionBar
import agenda.components.FocusField
import agenda.components.LifecycleEffect
import agenda.components.OptionList
import agenda.components.PanelView
import agenda.content.ContentView
import agenda.detail.DetailModel
import agenda.detailconfig.DetailConfig
import agenda.grid.GridItem
import agenda.gridstyle.GridStyle
import agenda.model.ActionItem
import agenda.panel.PanelModel
import agenda.screens.DetailSection
import agenda.screens.ItemGrid
import agenda.screens.MessageDialog
import agenda.screens.StateDialog
import agenda.screens.dispatchDrag
import agenda.source.ContentSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabSlots
import androidx.compose.material.ThresholdConfig
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Two-argument lambda shared by several call sites; [variant] selects which body runs
 * and how the three captured values are read.
 */
class ScopeOwner : Function2<Any?, Any?, Any?> {
    val variant: Int
    /**
     * Which argument lands in which of these fields depends on the constructor used. Each branch
     * casts them with as, so a value of the wrong type fails with ClassCastException only when
     * invoke runs.
     */
    val agenda: Any?
    val agenda2TTF: Any?
    val agenda2BoldTTF: Any?

    constructor(onFirst: Function0<Unit>, onSecond: Function0<Unit>, content: ComposableLambda, flags: Int) {
        // This constructor fixes variant 6, whose branch reads onFirst, onSecond and content back
        // from these fields for ActionSheet.
        variant = 6
        agenda = onFirst
        agenda2TTF = onSecond
        agenda2BoldTTF = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Variant values 0 to 16 have their own branches; any other value, including negative
        // ones, falls to the else branch and renders FocusField.
        return when (variant) {
            0 -> {
                val item = agenda2TTF as ActionItem
                val modifier = agenda2BoldTTF as Modifier
                val onClick = agenda as Function0<Unit>
                val composer = p1 as Composer
                // Composable branches never read p2: each passes updateChangedFlags of a fixed
                // constant as the changed flags of its call.
                ActionItemRow(item, modifier, onClick, composer, updateChangedFlags(1))
                Unit
            }
            1 -> {
                // Swipe threshold between the two anchors, as the config for their states computes it.
                val anchors = agenda2TTF as Map<Float, Any?>
                val thresholds = agenda2BoldTTF as Function2<Any?, Any?, Any?>
                val from = p1 as Float
                val to = p2 as Float
                // Map.getValue throws NoSuchElementException when from or to is not a key of
                // anchors, so both must be anchor positions.
                val config = thresholds.invoke(anchors.getValue(from), anchors.getValue(to)) as ThresholdConfig
                // For example, a 30% fraction with anchors at 0 and 200 puts the threshold at 60.
                with(config) { (agenda as Density).computeThreshold(from, to) }
            }
            2 -> {
                // Tab row measurement: tabs share the width equally, the row is as tall as the tallest tab.
                val tabs = agenda2TTF as ComposableLambda
                val indicator = agenda2BoldTTF as Function2<Any?, Any?, Any?>
                val divider = agenda as Function3<Any?, Any?, Any?, Any?>
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val tabRowWidth = constraints.maxWidth
                // The tabs are subcomposed under the TabSlots.Tabs slot, and the number of
                // returned measurables sets tabCount.
                val tabMeasurables = scope.subcompose(TabSlots.Tabs, tabs as @androidx.compose.runtime.Composable () -> Unit)
                val tabCount = tabMeasurables.size
                // This is integer division: maxWidth 300 with 3 tabs gives 100 per tab, and 301
                // also gives 100, so the tab widths sum to 300 while the row still reports 301.
                val tabWidth = tabRowWidth / tabCount
                val placeables = ArrayList<Placeable>(tabMeasurables.size)
                val measurableCount = tabMeasurables.size
                var index = 0
                for (measurableIndex in 0 until measurableCount) {
                    // Each tab gets a min and max width equal to tabWidth, while the height bounds
                    // come unchanged from the incoming constraints.
                    placeables.add((tabMeasurables[measurableIndex] as Measurable).measure(constraints.copy(minWidth = tabWidth, maxWidth = tabWidth)))
                }
                var tallest: Placeable?
                if (placeables.isEmpty()) {
                    tallest = null
                } else {
                    tallest = placeables[0]
                    var maxHeight = tallest.height
                    val lastIndex = placeables.lastIndex
                    var candidateIndex = 1
                    // The search starts at index 1 with the first placeable as the current
                    // tallest, and a single tab skips the loop. With heights 40, 48, 48 the first
                    // 48 wins, because the test is strict.
                    if (1 <= lastIndex) {
                        while (true) {
                            val candidate = placeables[candidateIndex]
                            val height = candidate.height
                            if (maxHeight < height) {
                                tallest = candidate
                                maxHeight = height
                            }
                            if (candidateIndex == lastIndex) {
                                break
                            }
                            candidateIndex++
                        }
                    }
                }
                val tabRowHeight = if (tallest != null) tallest.height else 0
                val tabPositions = ArrayList<TabPosition>(tabCount)
                // For example, tabWidth 100 px at density 2 gives 50 dp per tab, so three tabs
                // start at 0, 50 and 100 dp.
                while (index < tabCount) {
                    // The tab at index i starts at i times tabWidth.toDp(), so positions line up
                    // edge to edge in tab order.
                    tabPositions.add(TabPosition(with(scope) { tabWidth.toDp() } * index, with(scope) { tabWidth.toDp() }))
                    index++
                }
                // The reported size is tabRowWidth by tabRowHeight with no alignment lines. The
                // placeables, indicator, divider, tab positions and sizes are all handed to the
                // fourth argument, which runs when the row is placed.
                scope.layout(tabRowWidth, tabRowHeight, emptyMap(), F0.c3_2(placeables, scope, indicator, tabWidth, constraints, tabRowHeight, divider, tabPositions, tabRowWidth))
            }
            3 -> {
                val modifier = agenda2BoldTTF as Modifier
                val options = agenda2TTF as List<Any?>
                val onSelect = agenda as Function1<Any?, Unit>
                val composer = p1 as Composer
                OptionList(modifier, options, onSelect, composer, updateChangedFlags(1))
                Unit
            }
            4 -> {
                val message = agenda2TTF as String
                val onFirst = agenda as Function0<Unit>
                val onSecond = agenda2BoldTTF as Function0<Unit>
                val composer = p1 as Composer
                MessageDialog(message, onFirst, onSecond, composer, updateChangedFlags(439))
                Unit
            }
            5 -> {
                val state = agenda2TTF as State<*>
                val onFirst = agenda as Function0<Unit>
                val onSecond = agenda2BoldTTF as Function0<Unit>
                val composer = p1 as Composer
                StateDialog(state, onFirst, onSecond, composer, updateChangedFlags(439))
                Unit
            }
            6 -> {
                val onFirst = agenda as Function0<Unit>
                val onSecond = agenda2TTF as Function0<Unit>
                val content = agenda2BoldTTF as ComposableLambda
                val composer = p1 as Composer
                ActionSheet(onFirst, onSecond, content, composer, updateChangedFlags(433))
                Unit
            }
            7 -> {
                val panel = agenda2TTF as PanelModel
                val config = agenda2BoldTTF as CoroutineContext
                val onChange = agenda as Function1<Any?, Unit>
                val composer = p1 as Composer
                PanelView(panel, config, onChange, composer, updateChangedFlags(1))
                Unit
            }
            8 -> {
                val lifecycle = agenda2TTF as Lifecycle.Event
                val owner = agenda2BoldTTF as LifecycleOwner
                val onEvent = agenda as Function0<Unit>
                val composer = p1 as Composer
                LifecycleEffect(lifecycle, owner, onEvent, composer, updateChangedFlags(7))
                Unit
            }
            9 -> {
                // Drag step: keeps the offset in sync with the node's moved position, then reports the delta.
                val node = agenda2TTF as h0.L_2
                val lastPosition = agenda2BoldTTF as Ref.LongRef
                val onDrag = agenda as T.h
                val change = p1 as o1.s_2
                val delta = p2 as b1.c_2
                // The position is derived from node through u1.f_2 and then compared with
                // lastPosition.element, the value the previous call stored.
                val position = u1.f_2.u(node).t(0L)
                // node.C0 is changed only when b1.c_2.c reports false for the two positions;
                // otherwise it keeps its value.
                if (!b1.c_2.c(position, lastPosition.element)) {
                    val moved = b1.c_2.g(position, lastPosition.element)
                    node.C0 = b1.c_2.h(node.C0, moved)
                }
                // The position is stored after the comparison, so the next call compares against
                // this call's position even when node.C0 was left unchanged.
                lastPosition.element = position
                // This runs after the update, so onDrag receives node.C0 including any adjustment
                // from this call.
                dispatchDrag(onDrag, change, node.C0)
                val channel = node.z0
                // node.z0 may be null, and in that case nothing else is sent after dispatchDrag.
                if (channel != null) {
                    channel.i(h0.s_2(delta.a))
                }
                Unit
            }
            10 -> {
                // Scrolls by the part of the target not yet consumed and accumulates what was consumed.
                val consumed = agenda2TTF as Ref.FloatRef
                val logic = agenda2BoldTTF as h0.Q0_2
                val scrollScope = agenda as h0.N0_2
                val target = p1 as Float
                // The request is built from target minus consumed.element. With 30 already
                // consumed and a target of 100 it is built from 70, and a target equal to consumed
                // builds it from 0.
                val delta = logic.h(logic.d(target - consumed.element))
                val scrollLogic = scrollScope.a
                val consumedNow = logic.d(logic.g(scrollLogic.c(scrollLogic.k, delta, 1)))
                // consumed lives in a shared Ref, so the running total carries over to the next
                // call with a larger target.
                consumed.element += consumedNow
                Unit
            }
            11 -> {
                val model = agenda2TTF as DetailModel
                val config = agenda2BoldTTF as DetailConfig
                val actions = agenda as DetailActions
                val composer = p1 as Composer
                DetailSection(model, config, actions, composer, updateChangedFlags(1))
                Unit
            }
            12 -> {
                val items = agenda2TTF as Array<GridItem>
                val actions = agenda2BoldTTF as GridActions
                val style = agenda as GridStyle
                val composer = p1 as Composer
                ItemGrid(items, actions, style, composer, updateChangedFlags(1))
                Unit
            }
            13 -> {
                val modifier = agenda2BoldTTF as Modifier
                val first = agenda2TTF as CompareEntry
                val second = agenda as CompareEntry
                val composer = p1 as Composer
                CompareView(modifier, first, second, composer, updateChangedFlags(1))
                Unit
            }
            14 -> {
                val source = agenda2TTF as ContentSource
                val listState = agenda2BoldTTF as LazyListState
                val state = agenda as MutableState<Any?>
                val composer = p1 as Composer
                ContentView(source, listState, state, composer, updateChangedFlags(1))
                Unit
            }
            15 -> {
                val modifier = agenda2BoldTTF as Modifier
                val style = agenda2TTF as androidx.compose.foundation.text.selection.TextFieldSelectionManager
                val content = agenda as ComposableLambda
                val composer = p1 as Composer
                t0.N_2.f(modifier, style, content, composer, updateChangedFlags(385))
                Unit
            }
            16 -> {
                val modifier = agenda2BoldTTF as Modifier
                val onFirst = agenda as Function0<Unit>
                val onSecond = agenda2TTF as Function0<Unit>
                val composer = p1 as Composer
                DualActionBar(modifier, onFirst, onSecond, composer, updateChangedFlags(1))
                Unit
            }
            else -> {
                val modifier = agenda2BoldTTF as Modifier
                val focus = agenda2TTF as SnapshotStateList<*>
                val state = agenda as State<*>
                val composer = p1 as Composer
                FocusField(modifier, focus, state, composer, updateChangedFlags(439))
                Unit
            }
        }
    }

    /**
     * This constructor fixes variant 16; its field order matches the reads in DualActionBar's
     * branch.
     */
    constructor(modifier: Modifier, onFirst: Function0<Unit>, onSecond: Function0<Unit>, flags: Int) {
        variant = 16
        agenda2BoldTTF = modifier
        agenda = onFirst
        agenda2TTF = onSecond
    }

    /**
     * This constructor uses a modifier-first order; the reads of branches 0, 3, 13, 15 and the
     * else branch match it.
     */
    constructor(modifier: Modifier, first: Any?, second: Any?, flags: Int, variant: Int) {
        this.variant = variant
        agenda2BoldTTF = modifier
        agenda2TTF = first
        agenda = second
    }

    /**
     * This constructor takes a value followed by two callbacks, the order that branches 4 and 5
     * read back for MessageDialog and StateDialog.
     */
    constructor(first: Any?, onFirst: Function0<Unit>, onSecond: Function0<Unit>, flags: Int, variant: Int) {
        this.variant = variant
        agenda2TTF = first
        agenda = onFirst
        agenda2BoldTTF = onSecond
    }

    /**
     * first, second and third go to agenda2TTF, agenda2BoldTTF and agenda, the order read by
     * branches such as 1, 2, 7 to 12 and 14.
     */
    constructor(first: Any?, second: Any?, third: Any?, variant: Int) {
        this.variant = variant
        agenda2TTF = first
        agenda2BoldTTF = second
        agenda = third
    }

    /**
     * This constructor stores its three values in the same fields as the four-argument
     * constructor.
     */
    constructor(first: Any?, second: Any?, third: Any?, flags: Int, variant: Int) {
        this.variant = variant
        agenda2TTF = first
        agenda2BoldTTF = second
        agenda = third
    }
}
