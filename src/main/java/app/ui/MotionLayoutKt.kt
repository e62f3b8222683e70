/*
 * Drives a constraint-based motion layout and converts loose values into data-node trees.
 * resolveTransition reads the "default" transition and the start/end constraint-set JSON from a
 * motion source and passes them to MotionLayout. MotionLayout keeps progress in a remembered float
 * source, which updateProgress may overwrite with a controller's requested value. It then applies
 * both constraint sets into a shared MotionState and hands measuring to a MotionMeasurePolicy,
 * adding optional debug drawing. buildNode recursively turns maps, lists and primitives into
 * sorted child nodes, and mapConfig copies a filter domain model into a UI model wrapped around a
 * callback.
 */
package app.ui

import android.os.Build
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalView
import app.agenda.ui.CallbackAdapter
import app.callbacks.MeasurerSemantics
import app.collection.ArrayNodeMap
import app.compat.LayoutBoundsCompat
import app.compose6.ActionDispatcher
import app.errors.NodeParseException
import app.functions.Callback1
import app.holder.MeasureCache
import app.json.JsonException
import app.json.JsonParser
import app.layout.MeasuredLayout
import app.model.kind.FilterOptionsDomainModel
import app.modifier.Modifier2
import app.modifier.ModifierChain
import app.motion.ConstraintSetId
import app.motion.ConstraintSetRef
import app.motion.LayoutMode
import app.motion.MotionCanvasBlock
import app.motion.MotionController
import app.motion.MotionDrawModifier
import app.motion.MotionLayoutScope
import app.motion.MotionMeasure
import app.motion.MotionMeasurePolicy
import app.motion.MotionSource
import app.motion.MotionState
import app.motion.TransitionOptions
import app.motion.TransitionSpec
import app.offers.BooleanNode
import app.offers.ChildKey
import app.offers.ChildrenNode
import app.offers.DataNode
import app.offers.DeferredNode
import app.offers.DoubleNode
import app.offers.EmptyNode
import app.offers.LongNode
import app.offers.StringNode
import app.platform.InspectorDefaults
import app.platform.UiLocals
import app.runtime.ComposerEmpty
import app.runtime.FloatSource
import app.runtime.FrameState
import app.runtime.TrackedState
import app.semantics.SemanticsModifier
import app.sorted.DataNodeBuilder
import app.unit.DensityLocal
import filter.FilterOptionsUIModel
import kotlin.jvm.internal.Ref

/**
 * Composes the animated layout; all geometry lives in one remembered MotionState that the measure
 * policy, canvas block, debug drawing and semantics share.
 */
@Composable
fun MotionLayout(
    start: ConstraintSetId,
    end: ConstraintSetId,
    transition: TransitionSpec?,
    progress: Float,
    motionController: MotionController?,
    showBounds: Boolean,
    showPaths: Boolean,
    showKeyPositions: Boolean,
    modifier: Modifier2,
    contentTracker: TrackedState,
    measureCache: MeasureCache,
    layoutScope: MotionLayoutScope,
    content: @Composable MotionMeasure.() -> Unit,
) {
    // The state is created once; lastProgress records the last argument value, so only a changed
    // argument overwrites it and a value set by updateProgress survives recompositions that pass
    // the same progress.
    val progressState = remember { FloatSource(progress) }
    val lastProgress = remember { Ref.FloatRef().apply { element = progress } }
    if (lastProgress.element != progress) {
        lastProgress.element = progress
        progressState.set(progress)
    }
    // Any transition that is not a TransitionOptions, including null, falls back to
    // TransitionOptions.DEFAULT.
    val transitionOptions = (transition as? TransitionOptions) ?: TransitionOptions.DEFAULT
    val frameState = remember { FrameState(0L) }
    // The remembered frame state is reset on every composition before the controller receives it.
    frameState.reset()
    if (motionController != null) {
        motionController.frameState = frameState
    }
    // Runs after the argument sync above, so a controller request is compared against the progress
    // the argument left in place.
    updateProgress(progressState, motionController)
    val density = UiLocals.density.current
    val layoutDirection = UiLocals.layoutDirection.current
    val motionState = remember { MotionState(density) }
    val motionMeasure = remember { MotionMeasure() }
    // Re-applies both constraint sets whenever start, end or the transition change.
    remember(start, end, transition) {
        // Read inside the block, so a change of start, end or transition re-interpolates to the
        // current progress rather than to zero.
        val currentProgress = progressState.get()
        val root = motionState.root
        val transitionState = motionState.transitionState
        // Cleared first so widget states from the previous pair of constraint sets do not leak
        // into the new transition.
        transitionState.widgetStates.clear()
        motionState.widgetFrames.clear()
        val constraintState = motionState.constraintState
        constraintState.isLtr = layoutDirection != DensityLocal.Rtl
        // The constraint state is reused for both sets, so each set must be applied to the root
        // and captured (frame 0 for start, 1 for end) before the next set replaces it.
        start.applyTo(constraintState, emptyList())
        start.applyToTransition(transitionState, 0)
        constraintState.apply(root)
        transitionState.updateFrom(root, 0)
        end.applyTo(constraintState, emptyList())
        end.applyToTransition(transitionState, 1)
        constraintState.apply(root)
        transitionState.updateFrom(root, 1)
        transitionState.interpolate(currentProgress, 0, 0)
        // A bad transition JSON is only logged; the constraint sets applied above stay in effect.
        try {
            TransitionParser.parse(transitionOptions.json, transitionState)
        } catch (e: JsonException) {
            Log.e("CML", "Error parsing JSON $e")
        }
        // The value is only a marker; the block runs for its side effects when a key changes.
        true
    }
    // Rebuilt on every composition, but it shares the remembered state and progress source, so
    // measuring sees current values.
    val measurePolicy = MotionMeasurePolicy(
        contentTracker, motionState, start, end, transitionOptions, progressState, measureCache, layoutScope
    )
    motionState.controller = motionController
    if (motionController != null) {
        System.nanoTime()
    }
    val layoutMode = motionController?.layoutMode
    val scaleFactor = motionState.scaleFactor
    var drawBounds: Boolean
    val drawKeyPositions: Boolean
    val drawPaths: Boolean
    // A controller's layout mode overrides the explicit debug flags.
    if (layoutMode != null && layoutMode != LayoutMode.UNKNOWN) {
        val showAll = layoutMode == LayoutMode.SHOW_ALL
        drawBounds = showAll
        drawKeyPositions = showAll
        drawPaths = showAll
    } else {
        drawBounds = showBounds
        drawPaths = showPaths
        drawKeyPositions = showKeyPositions
    }
    // From API 30 the view's layout-bounds setting forces bounds drawing even when no other flag
    // asks for it.
    val forceBounds = Build.VERSION.SDK_INT >= 30 && LayoutBoundsCompat.isShowingLayoutBounds(LocalView.current)
    if (forceBounds) {
        drawBounds = true
    }
    var scaledModifier = modifier
    // A NaN scale factor means no scaling is applied.
    if (!scaleFactor.isNaN()) {
        scaledModifier = ScaleModifier.scale(modifier, scaleFactor)
    }
    // The draw-behind modifier is added only when at least one overlay is on.
    val drawModifier = if (drawBounds || drawKeyPositions || drawPaths) {
        scaledModifier.drawBehind(MotionDrawModifier(motionState, drawBounds, drawPaths, drawKeyPositions))
    } else {
        scaledModifier
    }
    // Unlike transitionOptions above, this passes a non-null transition through unchanged even if
    // it is not a TransitionOptions.
    val canvasTransition = transition ?: TransitionOptions.DEFAULT
    val composedModifier = ModifierChain.composed(
        drawModifier, InspectorDefaults.NONE, MotionCanvasBlock(motionState, canvasTransition, progressState)
    )
    val semanticsBlock = remember(motionState) { MeasurerSemantics(motionState, 12) }
    MeasuredLayout.layout(
        SemanticsModifier.attach(composedModifier, false, semanticsBlock),
        { motionMeasure.content() },
        measurePolicy
    )
}

/**
 * Composes nothing unless both constraint sets can be found; a missing or unparsable "default"
 * transition leaves the set names at "start" and "end".
 */
@Composable
fun resolveTransition(
    motionSource: MotionSource,
    progress: Float,
    modifier: Modifier2,
    contentTracker: TrackedState,
    measureCache: MeasureCache,
    layoutScope: MotionLayoutScope,
    content: @Composable MotionMeasure.() -> Unit,
) {
    val transition: TransitionSpec? = remember(motionSource) {
        val json = motionSource.transitions["default"]
        if (json != null) {
            val parsed = try {
                JsonParser.parse(json)
            } catch (e: JsonException) {
                Log.e("CML", "Error parsing JSON $e")
                null
            }
            if (parsed != null) TransitionOptions(parsed) else null
        } else {
            null
        }
    }
    val start: ConstraintSetId? = remember(motionSource, transition) {
        var name = "start"
        if (transition != null) {
            // The cast holds because the only non-null value built above is a TransitionOptions.
            val from = (transition as TransitionOptions).json.optString("from")
            if (from != null) {
                name = from
            }
        }
        val json = motionSource.constraintSets[name]
        if (json != null) ConstraintSetRef(json) else null
    }
    val end: ConstraintSetId? = remember(motionSource, transition) {
        var name = "end"
        if (transition != null) {
            val to = (transition as TransitionOptions).json.optString("to")
            if (to != null) {
                name = to
            }
        }
        val json = motionSource.constraintSets[name]
        if (json != null) ConstraintSetRef(json) else null
    }
    if (start == null || end == null) {
        return
    }
    // All debug overlays are off here; the source acts as controller only when it implements
    // MotionController.
    MotionLayout(
        start,
        end,
        transition,
        progress,
        motionSource as? MotionController,
        false,
        false,
        false,
        modifier,
        contentTracker,
        measureCache,
        layoutScope,
        content
    )
}

// Converts a plain value, map or list into a data node.
fun buildNode(value: Any?, priority: DataNode): DataNode {
    // A map may wrap its payload: for {".value": 5, ".priority": p} the result is a LongNode(5)
    // whose priority comes from parsePriority(null, p).
    var data = value
    var nodePriority = priority
    try {
        if (data is Map<*, *>) {
            if (data.containsKey(".priority")) {
                nodePriority = ToastUtils.parsePriority(null, data[".priority"])
            }
            if (data.containsKey(".value")) {
                data = data[".value"]
            }
        }
        if (data == null) {
            return EmptyNode.EMPTY
        }
        if (data is String) {
            return StringNode(data, nodePriority)
        }
        if (data is Long) {
            return LongNode(data, nodePriority)
        }
        // Int is widened, so 5 and 5L both produce a LongNode.
        if (data is Int) {
            return LongNode(data.toLong(), nodePriority)
        }
        if (data is Double) {
            return DoubleNode(data, nodePriority)
        }
        if (data is Boolean) {
            return BooleanNode(data, nodePriority)
        }
        // Any type not handled above, such as a Float, is rejected here.
        if (data !is Map<*, *> && data !is List<*>) {
            throw NodeParseException("Failed to parse node with class " + data.javaClass.toString())
        }
        val children: HashMap<ChildKey, DataNode>
        if (data is Map<*, *>) {
            // A map holding ".sv" is kept whole as a deferred node, and its children are not
            // parsed.
            if (data.containsKey(".sv")) {
                return DeferredNode(data, nodePriority)
            }
            children = HashMap(data.size)
            for (key in data.keys) {
                val name = key as String
                // Dot-prefixed keys are metadata and skipped; children get an empty priority, and
                // empty results are dropped, so {"a": null} yields EMPTY.
                if (!name.startsWith(".")) {
                    val child = buildNode(data[name], EmptyNode.EMPTY)
                    if (!child.isEmpty()) {
                        children[ChildKey.fromString(name)] = child
                    }
                }
            }
        } else {
            val list = data as List<*>
            children = HashMap(list.size)
            for (i in 0 until list.size) {
                // List indices become string keys, so [x, null, y] keeps keys "0" and "2".
                val name = "" + i
                val child = buildNode(list[i], EmptyNode.EMPTY)
                if (!child.isEmpty()) {
                    children[ChildKey.fromString(name)] = child
                }
            }
        }
        if (children.isEmpty()) {
            return EmptyNode.EMPTY
        }
        val comparator = ChildrenNode.KEY_COMPARATOR
        // Small child maps use the array-backed map, larger ones the tree builder.
        val sorted = if (children.size < 25) {
            ArrayNodeMap.build(ArrayList(children.keys), children, comparator)
        } else {
            DataNodeBuilder.build(ArrayList(children.keys), children, comparator)
        }
        return ChildrenNode(sorted, nodePriority)
    } catch (e: ClassCastException) {
        throw NodeParseException("Failed to parse node", e)
    }
}

/**
 * Applies a controller's requested progress once, and only if the progress has not changed since
 * the previous composition.
 */
@Composable
fun updateProgress(progressState: FloatSource, motionController: MotionController?) {
    if (motionController == null) {
        return
    }
    val current = progressState.get()
    val requested = motionController.requestedProgress()
    // The remembered MeasureCache serves only as a box holding the progress seen on the previous
    // pass.
    val lastProgress = remember { MeasureCache().apply { value = current } }
    if (!requested.isNaN()) {
        // Only apply the requested progress if nothing else moved the progress meanwhile.
        val last = lastProgress.value as Float?
        if (last != null && last == current) {
            progressState.set(requested)
        } else {
            motionController.clearRequestedProgress()
        }
    } else {
        motionController.clearRequestedProgress()
    }
    // Stores the value read before any set: on the next pass current is 0.8 but last is 0.3, so a
    // request still pending is cleared rather than reapplied.
    lastProgress.value = current
}

/**
 * Copies the domain fields unchanged, gives the UI model a fresh state seeded with a placeholder
 * model, and routes the callback through a CallbackAdapter.
 */
fun FilterOptionsDomainModel.mapConfig(callback: Callback1): FilterOptionsUIModel {
    val id = this.id
    val order = this.order
    val title = this.title
    val kind = this.kind
    val subtitle = this.subtitle
    val label = this.label
    val state = ComposerEmpty.stateOf(FilterOptionsUIModel(0, 0, null, null, null, null, null, null, null, null, 8191))
    val options = this.options
    return FilterOptionsUIModel(
        id, order, title, kind, subtitle, label, options, state, ActionDispatcher(27), CallbackAdapter(7, callback), 800
    )
}
