/*
 * Packs many small zero-argument actions into one function object. invoke() picks a branch by the
 * switch code and casts switchInput to the type that branch expects. Some branches run side
 * effects and return Unit, such as dispatching position events, dropping file registrations or
 * flushing pending local updates; others build or read a value and return it. Code and input must
 * be paired correctly when the task is created, since a mismatched input throws
 * ClassCastException. Any unlisted code, such as 5, falls to the last branch and wraps the input
 * as a SourceConfig.
 */
package app.tasks

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.agenda.ui.Awaitable
import app.config.SourceConfig
import app.coroutines.DisposableResource
import app.coroutines.ScopeCancellation
import app.datastore.ActiveFileRegistry
import app.destinations.DestinationSpec
import app.draw.CacheDrawNode
import app.draw.GraphicsContextScope
import app.executor.DaoHolder
import app.files.FileProducer
import app.graphics.StateParams
import app.input.InputConnectionHost
import app.internal.ShutdownExecutor
import app.layers.LayerParameters
import app.layout.SubcompositionSlot
import app.layout.SubcomposeStateHolder
import app.locals.LocalKey
import app.locals.LocalUpdateManager
import app.modifier.ModifierNode
import app.navgraph.NavGraphProvider
import app.navigation.NavEntry
import app.nodes.ComputedNode
import app.nodes.PendingResult
import app.platform.ComposeHostView
import app.platform.ScopedOwner
import app.popup.PopupHostLayout
import app.refresh.RefreshableNode
import app.runtime.ComposeState
import app.runtime.MutableState
import app.sources.WrappedSource
import app.transition.StateTransition
import app.tree.LayerCoordinator
import app.tree.LayoutTreeNode
import app.tree.NodeUtils
import app.tree.StyleBase
import app.vectors.ObjectVector
import app.vectors.VectorListView
import app.visibility.VisibilityPhase
import collapsing.CollapsingState
import collapsing.CollapsingToolbarState
import drawable.DrawableCallback
import java.io.File
import java.util.HashSet
import kotlin.jvm.internal.Lambda
import ui.snapper.SnapperItemInfoFactory
import ui.snapper.SnapperLayoutItemInfo
import ui.snapper.SnapperLayoutState

/**
 * switch fixes which branch invoke() runs, so one instance always performs the same action.
 * switchInput is checked only by that branch's cast.
 */
class SwitchTask(
    @JvmField val switchInput: Any,
    @JvmField val switch: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (switch) {
            0 -> {
                val dispatcher = switchInput as OnPositionedDispatcher
                // pendingRunnable is cleared before dispatch. Trace.endSection sits in finally, so
                // the trace section is closed even when dispatch throws.
                dispatcher.pendingRunnable = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.manageEventsAndDispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }

            // Looks up the input method service through the view's context. A null result fails at
            // the non-null cast.
            1 -> ((switchInput as ShutdownExecutor).view as View).context
                .getSystemService("input_method") as InputMethodManager

            // Builds a new connection on every call, with fullEditor false.
            2 -> BaseInputConnection((switchInput as InputConnectionHost).view, false)

            3 -> {
                // The removal runs under the registry's lock and uses the file's absolute path as
                // the key.
                val lock = ActiveFileRegistry.activeFilesLock
                val file = switchInput as File
                synchronized(lock) {
                    ActiveFileRegistry.activeFiles.remove(file.absolutePath)
                }
                Unit
            }

            4 -> {
                (switchInput as DisposableResource).dispose()
                Unit
            }

            // 5 (the snapper's centre item) moved to ui/snapper/CenterItemCalculation.kt
            6 -> {
                // File.extension is the text after the last dot. So settings.preferences_pb
                // passes, while a name with no dot or another extension throws before the absolute
                // file is returned.
                val file = (switchInput as FileProducer).invoke() as File
                if (file.extension != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    )
                }
                file.absoluteFile
            }

            7 -> (switchInput as () -> Any?).invoke()

            8 -> {
                val popupLayout = switchInput as PopupHostLayout
                val coordinates = PopupHostLayout.parentCoordinatesOf(popupLayout)
                // True only when the parent coordinates exist and are attached and the popup
                // content size is known.
                coordinates?.takeIf { it.isAttached } != null && popupLayout.popupContentSize != null
            }

            9 -> {
                val drawNode = switchInput as CacheDrawNode
                // The scope is created once and kept on the node, and later calls reuse it. The
                // owner's graphics context is fetched only while the scope's context is null, and
                // the scope's layers are released before the new context is set.
                var scope = drawNode.graphicsScope
                if (scope == null) {
                    scope = GraphicsContextScope()
                    drawNode.graphicsScope = scope
                }
                if (scope.graphicsContext == null) {
                    val graphicsContext = (NodeUtils.requireOwner(drawNode) as ComposeHostView).graphicsContext
                    scope.releaseLayers()
                    scope.graphicsContext = graphicsContext
                }
                scope
            }

            10 -> {
                (switchInput as RefreshableNode).refresh()
                Unit
            }

            11 -> {
                val transition = switchInput as StateTransition
                val current = transition.currentState()
                // True only when both the current and the target phase are PostExit.
                current == VisibilityPhase.PostExit && transition.targetStateHolder.value == VisibilityPhase.PostExit
            }

            12 -> {
                val daoHolder = switchInput as DaoHolder
                daoHolder.dao().load(daoHolder.config().id())
            }

            13 -> DrawableCallback(switchInput as StateParams, 1)
            14 -> (switchInput as Awaitable).result()

            15 -> {
                val spec = switchInput as DestinationSpec
                // Bumps the counter only while it still equals the spec's generation. Generation 3
                // and counter 3 give 4; a second call then finds 3 != 4 and leaves the counter
                // alone.
                val generation = spec.generation
                val counter = spec.invalidationCounter
                if (generation == counter.intValue) {
                    counter.intValue = counter.intValue + 1
                }
                Unit
            }

            16 -> {
                ((switchInput as MutableState<*>).value as () -> Any?).invoke()
                Unit
            }

            17 -> CollapsingToolbarState(switchInput as CollapsingState, 0)
            18 -> NavGraphProvider.getTopLevelNavGraph(switchInput as Context)

            // Returns a new list that keeps only the entries whose destination navigator is named
            // composable; the state's list is not changed.
            19 -> ((switchInput as ComposeState<*>).value as List<*>).filter {
                (it as NavEntry).destination.navigatorName == "composable"
            }

            20 -> (switchInput as PendingResult).value
            21 -> (switchInput as ComputedNode).compute()

            22 -> {
                val slot = switchInput as SubcompositionSlot
                // Deactivates only when activeState is false, and skips a null composition.
                if (!(slot.activeState.value as Boolean)) {
                    slot.composition?.deactivate()
                }
                Unit
            }

            23 -> {
                val state = (switchInput as SubcomposeStateHolder).requireState()
                val root = state.root
                val childCount = ((root.foldedChildren() as VectorListView).vector as ObjectVector).size
                // Work happens only when currentIndex differs from the root's child count. Then
                // every filled slot in nodeToSlot is flagged for forced recomposition and the root
                // is asked to remeasure.
                if (state.currentIndex != childCount) {
                    val slots = state.nodeToSlot
                    val values = slots.values
                    val metadata = slots.metadata
                    val lastIndex = metadata.size - 2
                    // Walk the packed metadata groups; a byte below 0x80 marks a filled entry
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var group = metadata[i]
                            // Each Long packs eight one-byte entries. The test skips a group only
                            // when every byte has its top bit set and its lowest bit clear.
                            if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // entryCount is 8 for every group except the last. There i -
                                // lastIndex is 0, the expression yields 7, and scanning that
                                // shorter group ends the loop.
                                val entryCount = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until entryCount) {
                                    // Tests the lowest byte and then shifts the next one down.
                                    // Entry j of group i lives at values[i * 8 + j].
                                    if ((group and 0xffL) < 128L) {
                                        (values[(i shl 3) + j] as SubcompositionSlot).forceRecompose = true
                                    }
                                    group = group shr 8
                                }
                                if (entryCount != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // A root with a lookahead root gets a lookahead remeasure, and any other root
                    // a normal one. Either request is made only if one is not already pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.layoutDelegate.lookaheadMeasurePending) {
                            LayoutTreeNode.requestLookaheadRemeasure(root, false, 7)
                        }
                    } else if (!root.isMeasurePending) {
                        LayoutTreeNode.requestRemeasure(root, false, 7)
                    }
                }
                Unit
            }

            24 -> {
                val manager = switchInput as LocalUpdateManager
                val insertedKeys = manager.insertedKeys
                val inserted = manager.inserted
                val removedKeys = manager.removedKeys
                // The invalidated flag is cleared first, and removals are handled before
                // insertions. removedKeys and insertedKeys are read at the same index as their
                // node lists, so each pair must stay aligned.
                manager.invalidated = false
                // A set, so a consumer reached by several keys, or by both passes, is refreshed
                // once at the end.
                val toUpdate = HashSet<StyleBase>()
                val removed = manager.removed
                val removedContent = removed.content
                val removedCount = removed.size
                for (i in 0 until removedCount) {
                    val layoutNode = removedContent[i] as LayoutTreeNode
                    val key = removedKeys.content[i] as LocalKey
                    val head = layoutNode.nodeChain.headNode as ModifierNode
                    // Only attached head nodes are searched. Entries for detached nodes are
                    // dropped when the lists are cleared.
                    if (head.isAttached) {
                        LocalUpdateManager.invalidateConsumers(head, key, toUpdate)
                    }
                }
                // Both lists are emptied after their loop, so each recorded change is handled by
                // one invoke.
                removed.clear()
                removedKeys.clear()
                val insertedContent = inserted.content
                val insertedCount = inserted.size
                for (i in 0 until insertedCount) {
                    val node: ModifierNode = insertedContent[i] as StyleBase
                    val key = insertedKeys.content[i] as LocalKey
                    if (node.isAttached) {
                        LocalUpdateManager.invalidateConsumers(node, key, toUpdate)
                    }
                }
                inserted.clear()
                insertedKeys.clear()
                for (node in toUpdate) {
                    node.refreshConsumer()
                }
                Unit
            }

            25 -> {
                val delegate = (switchInput as LayoutTreeNode).layoutDelegate
                // Marks the measure pass's child delegates dirty, and the lookahead pass's as well
                // when the node has one.
                delegate.measurePassDelegate.childDelegatesDirty = true
                val lookaheadDelegate = delegate.lookaheadPassDelegate
                if (lookaheadDelegate != null) {
                    lookaheadDelegate.childDelegatesDirty = true
                }
                Unit
            }

            26 -> {
                val block = switchInput as (LayerParameters) -> Unit
                val parameters = LayerCoordinator.sharedLayerParameters
                // Every call edits the same shared parameters object. The block runs first, so the
                // outline computed next reflects the shape, size, layout direction and density it
                // left there.
                block.invoke(parameters)
                parameters.outline = parameters.shape.createOutline(
                    parameters.size,
                    parameters.layoutDirection,
                    parameters.density
                )
                Unit
            }

            27 -> {
                // Cancels the owner's coroutine scope with no cause.
                ScopeCancellation.cancel((switchInput as ScopedOwner).coroutineScope, null)
                Unit
            }

            // Does nothing and returns Unit.
            28 -> Unit
            else -> WrappedSource(switchInput as SourceConfig)
        }
    }

}
