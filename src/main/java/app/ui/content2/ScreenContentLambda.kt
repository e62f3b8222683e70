/*
 * Composable content in two variants, selected by kind; first, second and third change meaning
 * with the branch. Kind 0 lays out a constraint-layout body. It resets the layout scope, creates
 * two refs, composes the caller's content constrained to the centre of the parent, then draws a
 * divider constrained by DIVIDER. If the scope's helpers hash changed during composition, it
 * schedules third as a side effect. Any other kind animates a float between 0 and 1 on a
 * Transition, according to whether the transition's current and target states equal third. It
 * applies that float through a graphics layer on a box that hosts the content.
 */
package app.ui.content2

import app.animation.AnimationSpec
import app.animation.Transition
import app.animation.TransitionAnimations
import app.animation.TransitionSegment
import app.animation.VectorConverters
import app.chat.spacing.SpacingDefaults
import app.functions.Callback1
import app.functions.Callback2
import app.functions.NoArgAction
import app.ui.Shapes
import composables.ComposableLambda
import constraint.ConstraintLayoutScope
import layers.GraphicsLayerBlock
import layout.BoxLayout
import node.UiNodeOps
import nodes.NodeUpdates
import runtime.ComposerImpl
import runtime.ComposerMarkers
import runtime.MutableState
import runtime.RuntimeOps
import runtime.State
import snapshots.SnapshotHelpers
import transitions.TransitionStateLambda
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import widgets.Dividers

class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val content: ComposableLambda,
    val kind: Int,
) : Callback2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                val changedFlags = (flags as Number).toInt()
                val layoutScope = second as ConstraintLayoutScope
                val done = Unit
                // When the low flag bits equal 2 and the composer is skipping, the whole body is
                // skipped and first is not written.
                if ((changedFlags and 3) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return done
                    }
                }
                (first as MutableState<Any?>).value = done

                // Remember the helpers hash so a change can be reported after composing
                val helpersHash = layoutScope.helpersHashCode
                // The hash is captured before reset, so the check after composing compares against
                // the value from before this pass.
                layoutScope.reset()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1937211874)

                // The two refs come from the same ref scope, one for the content and one for the
                // divider.
                val refScope = layoutScope.createRefs().scope as ConstraintLayoutScope
                val contentRef = refScope.createRef()
                val dividerRef = refScope.createRef()

                composerImpl.startReplaceGroup(1849434622)
                var contentConstraints = composerImpl.rememberedValue()
                val empty = ComposerMarkers.EMPTY
                // The callback never changes, so it is stored only when the slot is still empty
                // and is never replaced.
                if (contentConstraints === empty) {
                    contentConstraints = ConstraintLambda.CONTENT
                    composerImpl.updateRememberedValue(contentConstraints)
                }
                val constrainContent = contentConstraints as Callback1
                composerImpl.end(false)

                val base = EmptyModifier.INSTANCE
                val contentModifier = ConstraintLayoutScope.constrainAs(base, contentRef, constrainContent)
                // The content receives the layout scope and a modifier already constrained by
                // CONTENT.
                content.invoke(layoutScope, contentModifier, composerImpl, 8)

                val dividerBase = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.a_2.b(base, SpacingDefaults.dividerColor, Shapes.RECTANGLE),
                    0.5f,
                )

                composerImpl.startReplaceGroup(1849434622)
                var dividerConstraints = composerImpl.rememberedValue()
                if (dividerConstraints === empty) {
                    dividerConstraints = ConstraintLambda.DIVIDER
                    composerImpl.updateRememberedValue(dividerConstraints)
                }
                val constrainDivider = dividerConstraints as Callback1
                composerImpl.end(false)

                Dividers.divider(
                    ConstraintLayoutScope.constrainAs(dividerBase, dividerRef, constrainDivider),
                    0L,
                    0.0f,
                    0.0f,
                    composerImpl,
                    0,
                    14,
                )
                composerImpl.end(false)

                // The side effect runs only when composing the children changed the helpers hash.
                if (layoutScope.helpersHashCode != helpersHash) {
                    RuntimeOps.sideEffect(third as NoArgAction, composerImpl)
                }

                return done
            }

            else -> {
                val changedFlags = (flags as Number).toInt()
                val parametersChanged = (changedFlags and 3) != 2
                val composerImpl = composer as ComposerImpl
                // The flags and the parametersChanged result decide whether the body runs;
                // otherwise the group is skipped.
                if (composerImpl.shouldExecute(changedFlags and 1, parametersChanged)) {
                    val transition = first as Transition
                    val animationSpec = second as AnimationSpec
                    val converter = VectorConverters.FLOAT
                    val empty = ComposerMarkers.EMPTY

                    var currentState: Any?
                    if (!transition.isSeeking()) {
                        composerImpl.startReplaceGroup(1666599280)
                        val transitionChanged = composerImpl.changed(transition)
                        currentState = composerImpl.rememberedValue()
                        if (transitionChanged || currentState === empty) {
                            // Read the current state without registering a snapshot read
                            val snapshot = SnapshotHelpers.current()
                            val readObserver = snapshot?.readObserver()
                            val nonObservable = SnapshotHelpers.makeCurrentNonObservable(snapshot)
                            // The finally block restores the previous snapshot observer even if
                            // reading the state throws.
                            try {
                                currentState = transition.currentState()
                            } finally {
                                SnapshotHelpers.restoreNonObservable(snapshot, nonObservable, readObserver)
                            }
                            composerImpl.updateRememberedValue(currentState)
                        }
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(1666853325)
                        composerImpl.end(false)
                        currentState = transition.currentState()
                    }

                    composerImpl.startReplaceGroup(1378811975)
                    val target = third
                    // If the current state equals third, the animation starts at 1.0; otherwise it
                    // starts at 0.0.
                    val initialValue = if (currentState == target) 1.0f else 0.0f
                    composerImpl.end(false)

                    val targetChanged = composerImpl.changed(transition)
                    var targetStateHolder = composerImpl.rememberedValue()
                    if (targetChanged || targetStateHolder === empty) {
                        // The derived state of the transition's target is remembered per
                        // transition object; reading its value tracks target changes.
                        targetStateHolder = RuntimeOps.derivedStateOf(TransitionStateLambda(transition, 0))
                        composerImpl.updateRememberedValue(targetStateHolder)
                    }
                    val targetState = (targetStateHolder as State<*>).value

                    composerImpl.startReplaceGroup(1378811975)
                    // The animation runs toward 1.0 when the target state equals third, and toward
                    // 0.0 otherwise.
                    val targetValue = if (targetState == target) 1.0f else 0.0f
                    composerImpl.end(false)

                    val segmentChanged = composerImpl.changed(transition)
                    var segmentHolder = composerImpl.rememberedValue()
                    if (segmentChanged || segmentHolder === empty) {
                        segmentHolder = RuntimeOps.derivedStateOf(TransitionStateLambda(transition, 1))
                        composerImpl.updateRememberedValue(segmentHolder)
                    }
                    val segment = (segmentHolder as State<*>).value as TransitionSegment

                    composerImpl.startReplaceGroup(955869654)
                    composerImpl.end(false)

                    // For example, moving from another state to third animates from 0.0 to 1.0,
                    // and moving away from third animates from 1.0 to 0.0.
                    val animation = TransitionAnimations.create(
                        transition,
                        initialValue,
                        targetValue,
                        animationSpec,
                        converter,
                        composerImpl,
                        0,
                    )
                    val animationChanged = composerImpl.changed(animation)
                    var layerBlock = composerImpl.rememberedValue()
                    // The layer block is rebuilt only when the animation object changes, so it
                    // reads the animated value without recreating the modifier.
                    if (animationChanged || layerBlock === empty) {
                        layerBlock = GraphicsLayerBlock(animation, 18)
                        composerImpl.updateRememberedValue(layerBlock)
                    }
                    val layer = layerBlock as Callback1
                    val layerModifier = androidx.compose.ui.graphics.a_2.a(EmptyModifier.INSTANCE, layer)

                    // The box node uses a top-start policy and carries the layer modifier, so the
                    // animated value affects everything the content draws inside it.
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composerImpl, layerModifier)
                    val constructor = UiNodeOps.CONSTRUCTOR

                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeOps.setNode(UiNodeOps.SET_MEASURE_POLICY, composerImpl, measurePolicy)
                    RuntimeOps.setNode(UiNodeOps.SET_COMPOSITION_LOCALS, composerImpl, localMap)
                    val setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    RuntimeOps.setNode(UiNodeOps.SET_MODIFIER, composerImpl, materialized)

                    // The content receives third, not the current state, so it renders its own
                    // target even while the animation runs.
                    content.invoke(target, composerImpl, 0)

                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
