/*
 * Implements a four-argument composable body whose branch is fixed by an integer chosen at
 * construction: the filter header, a 64dp top bar laid out with a constraint layout, or one card
 * of a lazy list. Each branch reads the Composer and change mask from the third and fourth
 * arguments. It adds changed() results for any parameter the caller left unmarked, then skips to
 * the group end when nothing it reads has changed and the composer allows skipping. The top-bar
 * branch keeps its measurer, scope, constraint set, measure policy and semantics in remembered
 * slots in a fixed order. The list branch picks a card or a skeleton from the tab state and the
 * loading flag.
 */
package app.actions2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.DesignInfoProvider
import app.constraints.HelpersChangedLambda
import app.constraints.MeasurePolicyLambda
import app.constraints.SemanticsLambda
import app.effects2.TopBarContent
import app.meeting5.MeetingInfo
import app.model.kind.ExhibitorKind
import app.model.kind.KindBase
import app.remember.RememberHelpers
import app.res.DimensionResources
import app.session.SessionCardKt
import app.ui.ExhibitorCardKt
import app.ui.ExhibitorCardSkeletonKt
import app.ui.FilterHeaderKt
import app.ui.SessionCardSkeletonKt

/**
 * One Function4 carrying three composable bodies, chosen by kind: 0 draws the filter header, 1 the
 * top bar, and any other value one list item. Field meaning depends on kind; for list items,
 * action holds a State loading flag rather than a callback.
 */
@OptIn(InternalComposeApi::class)
class ListContentLambda2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Set once at construction and never changed; it selects the branch invoke runs, so content
     * and action must hold the types that branch casts them to.
     */
    val kind: Int

    /**
     * Kind 0 casts it to a Function0 for the header, kind 1 to the search-click Function0, and
     * list items to the List indexed by position.
     */
    val content: Any?
    val tabState: State<*>
    /**
     * Cast to a Function1 for kind 0, to a Function0 back handler for kind 1, and to a State
     * holding a Boolean for list items; a mismatched type throws ClassCastException inside invoke.
     */
    val action: Any?

    constructor(tabState: State<*>, content: Function0<*>, action: Function1<*, *>) : this(0, tabState, content, action)

    /**
     * Takes kind explicitly, so the caller must pair it with content and action of the matching
     * types; the three-argument overload above always yields kind 0.
     */
    constructor(content: Any?, tabState: State<*>, action: Any?, kind: Int) : this(kind, tabState, content, action)

    private constructor(kind: Int, tabState: State<*>, content: Any?, action: Any?) {
        this.kind = kind
        this.tabState = tabState
        this.content = content
        this.action = action
    }

    /**
     * Arguments follow the composable lambda convention used here: p3 is the Composer and p4 the
     * change mask, p1 and p2 are the lazy item scope and index for list items, and p2 is the
     * caller's Modifier for kind 1. Every path returns Unit.
     */
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        when (this.kind) {
            0 -> {
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Skips only when bit 7 is set and bit 0 is clear: changed = 128 with a skipping
                // composer skips, while 129 or 0 always redraws the header.
                if (((changed and 0x81) == 128) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    FilterHeaderKt.FilterHeader(
                        0,
                        this.content as Function0<*>,
                        this.action as Function1<*, *>,
                        composer,
                        this.tabState,
                        null,
                    )
                }
                return Unit
            }

            1 -> {
                val modifier = p2 as Modifier
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()

                var dirty1Value: Int = changed
                // Zero in bits 4–5 means the caller supplied no change state for the modifier, so
                // 32 or 16 is recorded from changed(modifier).
                if ((changed and 0x30) == 0) {
                    dirty1Value =
                        dirty1Value or
                            if (composer.changed(modifier)) {
                                32
                            } else {
                                16
                            }
                }
                // Skips when bits 4 and 7 are set and bit 0 is clear. With changed = 128 and an
                // unchanged modifier the mask is 128 or 16 = 144, so it skips. A changed modifier
                // gives 160, and 160 and 0x91 = 128, so the bar is redrawn.
                if ((dirty1Value and 0x91) == 144) {
                    val skipComposer = composer
                    if (skipComposer.skipping) {
                        skipComposer.skipToGroupEnd()
                        return Unit
                    }
                }

                // The caller's modifier is chained last, so the fixed full width, 64dp height and
                // horizontal padding are applied first and the caller's modifier acts within them.
                val layoutModifier: Modifier =
                    Modifier
                        .fillMaxWidth(1.0f)
                        .requiredHeight(64f.dp)
                        .padding(
                            horizontal = DimensionResources.dimensionResource(composer, 2131099824),
                        ).then(modifier)
                // In this branch content and action are both no-argument callbacks, unlike kind 0,
                // where action takes one argument.
                val onSearchClick = this.content as Function0<*>
                val onBackPressed = this.action as Function0<*>
                val composerImpl = composer
                // Opens the group that is closed at the end of this branch; the nested pair right
                // after it opens and closes an empty group.
                composerImpl.startReplaceGroup(-1003410150)
                composerImpl.startReplaceGroup(212064437)
                composerImpl.endReplaceGroup()

                // Remembered state of the inlined constraint layout
                val density = composerImpl.consume(LocalDensity) as Density
                // Each rememberedValue() result is cast to the type stored at its position, so these reads and
                // updateRememberedValue stores must keep this order.
                val empty = Composer.Empty
                // When a slot is empty the RememberHelpers call supplies the value; otherwise the
                // stored object is reused across recompositions.
                val rememberedMeasurer = composerImpl.rememberedValue()
                val measurer = (if (rememberedMeasurer === empty) RememberHelpers.rememberMeasurer(density, composerImpl) else rememberedMeasurer) as DesignInfoProvider
                val rememberedScope = composerImpl.rememberedValue()
                val layoutScope = (if (rememberedScope === empty) RememberHelpers.rememberLayoutScope(composerImpl) else rememberedScope) as ConstraintLayoutScope
                var rememberedFlag = composerImpl.rememberedValue()
                if (rememberedFlag === empty) {
                    // Created once and shared by the measure policy and the helpers callback,
                    // which both keep this same object.
                    rememberedFlag = mutableStateOf(false)
                    composerImpl.updateRememberedValue(rememberedFlag)
                }
                val remeasureRequested = rememberedFlag as MutableState<*>
                val rememberedSet = composerImpl.rememberedValue()
                val constraintSet = (if (rememberedSet === empty) RememberHelpers.rememberConstraintSet(layoutScope, composerImpl) else rememberedSet) as ConstraintSet
                val rememberedTracker = composerImpl.rememberedValue()
                // Uses neverEqualPolicy, so every write of Unit counts as a change even though the
                // value is always the same.
                val contentTracker = (if (rememberedTracker === empty) RememberHelpers.rememberState(Unit, neverEqualPolicy<Unit>(), composerImpl) else rememberedTracker) as MutableState<*>

                // The policy is rebuilt when the measurer changes or changed(257) reports true. The
                // helpers callback is created only once, since it holds only the remeasure flag
                // and the constraint set.
                val invalidPolicy = composerImpl.changedInstance(measurer) or composerImpl.changed(257)
                var measurePolicy = composerImpl.rememberedValue()
                if (invalidPolicy || measurePolicy === empty) {
                    measurePolicy = MeasurePolicyLambda(contentTracker, measurer, constraintSet, remeasureRequested, 11)
                    composerImpl.updateRememberedValue(measurePolicy)
                }
                var onHelpersChanged = composerImpl.rememberedValue()
                if (onHelpersChanged === empty) {
                    onHelpersChanged = HelpersChangedLambda(remeasureRequested, constraintSet, 11)
                    composerImpl.updateRememberedValue(onHelpersChanged)
                }
                val invalidSemantics = composerImpl.changedInstance(measurer)
                var semantics = composerImpl.rememberedValue()
                if (invalidSemantics || semantics === empty) {
                    semantics = SemanticsLambda(measurer, 11)
                    composerImpl.updateRememberedValue(semantics)
                }

                // Tracked composable lambda holding the bar's content; TopBarContent receives the
                // same contentTracker and scope as the measure policy, plus both callbacks and the
                // tab state.
                val layoutContent = composableLambda(
                    composerImpl,
                    1200550679,
                    true,
                    TopBarContent(
                        contentTracker,
                        layoutScope,
                        onHelpersChanged as Function0<*>,
                        onSearchClick,
                        this.tabState,
                        onBackPressed,
                    ),
                )
                // MultiMeasureLayout is @Composable, so it is called from a composable lambda
                // invoked with this composer.
                composableLambdaInstance(-1003410151, true, @Composable {
                    // Semantics are applied with mergeDescendants false, so child nodes keep their
                    // own semantics.
                    MultiMeasureLayout(
                        layoutModifier.semantics(false, semantics as SemanticsPropertyReceiver.() -> Unit),
                        layoutContent as @Composable () -> Unit,
                        measurePolicy as MeasurePolicy,
                    )
                }).invoke(composerImpl, 0)
                // Closes the group opened before the remembered slots; an early return between the
                // two would leave it open.
                composerImpl.endReplaceGroup()
                return Unit
            }

            else -> {
                val listScope = p1 as LazyItemScope
                val index: Int = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val loadingState = this.action as State<*>

                var dirtyValue: Int
                // Bits 1 and 2 hold the scope's change state. When both are zero the caller gave
                // none, so 4 (changed) or 2 (same) is computed here.
                if ((changed and 6) == 0) {
                    dirtyValue =
                        (
                            if (composer.changed(listScope)) {
                                4
                            } else {
                                2
                            }
                        ) or changed
                } else {
                    dirtyValue = changed
                }
                // The same check for the index in bits 4 and 5: 32 if it differs from the last
                // composition, 16 if not.
                if ((changed and 0x30) == 0) {
                    dirtyValue =
                        dirtyValue or
                            if (composer.changed(index)) {
                                32
                            } else {
                                16
                            }
                }
                // dirtySkip is false only for a masked value of 146, meaning bits 1, 4 and 7 are
                // set and bit 0 is clear. For example, changed = 128 with scope and index
                // unchanged gives 128 or 2 or 16 = 146, so a skipping composer skips. A new index
                // gives 162, and 162 and 0x93 = 130, so the card is redrawn.
                val dirtySkip: Boolean = (dirtyValue and 0x93) != 146
                val dirty2Value: Int = dirtyValue and 1
                val composerImpl = composer

                if (dirtySkip || !composerImpl.skipping) {
                    // Throws IndexOutOfBoundsException if index is outside the list, and
                    // ClassCastException if the element is not a MeetingInfo.
                    val item: MeetingInfo =
                        ((this.content as List<*>)[index] as MeetingInfo)

                    // Every startReplaceGroup(...) in this body is matched by an endReplaceGroup() on each path; keep them
                    // paired when adding branches.
                    composerImpl.startReplaceGroup(-92139676)

                    // Reading tabState.value and loadingState.value during composition makes this
                    // item recompose when either changes. The exhibitor tab gets exhibitor cards,
                    // and every other kind gets session cards.
                    if ((this.tabState.value as KindBase) == ExhibitorKind.EXHIBITOR) {
                        composerImpl.startReplaceGroup(-92073926)

                        // While the flag is true a skeleton is drawn in place of the card, so item
                        // is fetched but not shown.
                        if (loadingState.value as Boolean) {
                            composerImpl.startReplaceGroup(-1388440876)
                            ExhibitorCardSkeletonKt.ExhibitorCardSkeleton(composerImpl, 0)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-1388437894)
                            ExhibitorCardKt.ExhibitorCard(null, item, composerImpl, 0, 1)
                            composerImpl.endReplaceGroup()
                        }
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-91647366)
                        if (loadingState.value as Boolean) {
                            composerImpl.startReplaceGroup(-1388427172)
                            SessionCardSkeletonKt.SessionCardSkeleton(composerImpl, 0)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-1388423886)
                            SessionCardKt.SessionCard(null, item, true, 0L, 0L, null, composerImpl, 384)
                            composerImpl.endReplaceGroup()
                        }
                        composerImpl.endReplaceGroup()
                    }
                    // Closes the outer group opened before the tab check; both branches close
                    // their own inner groups first.
                    composerImpl.endReplaceGroup()
                } else {
                    // Reached only when dirtySkip is false and the composer is skipping; the card
                    // from the previous composition stays as it is.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
