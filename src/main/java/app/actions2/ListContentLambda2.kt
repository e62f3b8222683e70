package app.actions2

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
 * action holds a J0.g1_2 loading flag rather than a callback.
 */
class ListContentLambda2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    val kind: Int

    val content: Any?
    val tabState: J0.g1_2
    val action: Any?

    constructor(tabState: J0.g1_2, content: Function0<*>, action: Function1<*, *>) : this(0, tabState, content, action)

    /**
     * Argument order differs from the private constructor: content comes first and kind last.
     */
    constructor(content: Any?, tabState: J0.g1_2, action: Any?, kind: Int) : this(kind, tabState, content, action)

    private constructor(kind: Int, tabState: J0.g1_2, content: Any?, action: Any?) {
        this.kind = kind
        this.tabState = tabState
        this.content = content
        this.action = action
    }

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        when (this.kind) {
            0 -> {
                val composer = p3 as J0.o_2
                val changed = (p4 as Number).toInt()
                // The header is skipped only when bit 7 of changed is set, bit 0 is clear (e.g.
                // 128 or 130, but not 129), and z() holds. Any other mask redraws it.
                if (((changed and 0x81) == 128) && (composer as J0.t_2).z()) {
                    composer.Q()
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
                val modifier = p2 as V0.t_2
                val composer = p3 as J0.o_2
                val changed = (p4 as Number).toInt()

                var dirty1Value: Int = changed
                // Zero in bits 4–5 means the caller supplied no change state for the modifier, so
                // 32 or 16 is recorded from f(modifier).
                if ((changed and 0x30) == 0) {
                    dirty1Value =
                        dirty1Value or
                            if ((composer as J0.t_2).f(modifier)) {
                                32
                            } else {
                                16
                            }
                }
                // 0x91 keeps bits 0, 4 and 7. Only 144 (bits 4 and 7 set, bit 0 clear) allows the
                // early return.
                if ((dirty1Value and 0x91) == 144) {
                    val skipComposer = composer as J0.t_2
                    if (skipComposer.z()) {
                        skipComposer.Q()
                        return Unit
                    }
                }

                val layoutModifier: V0.t_2 =
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.h(
                            androidx.compose.foundation.layout.c_2.d(V0.q_2.c, 1.0f),
                            64f,
                        ),
                        DimensionResources.dimensionResource(composer, 2131099824),
                        0.0f,
                        2,
                    ).d(modifier)
                val onSearchClick = this.content as Function0<*>
                val onBackPressed = this.action as Function0<*>
                val composerImpl = composer as J0.t_2
                composerImpl.W(-1003410150)
                composerImpl.W(212064437)
                composerImpl.p(false)

                // Remembered state of the inlined constraint layout
                val density = composerImpl.j(v1.p0_2.h) as S1.c_2
                // Each K() result is cast to the type stored at its position, so these reads and
                // h0 stores must keep this order.
                val empty = J0.n_2.a
                val rememberedMeasurer = composerImpl.K()
                val measurer = (if (rememberedMeasurer === empty) RememberHelpers.rememberMeasurer(density, composerImpl) else rememberedMeasurer) as Y1.C_2
                val rememberedScope = composerImpl.K()
                val layoutScope = (if (rememberedScope === empty) RememberHelpers.rememberLayoutScope(composerImpl) else rememberedScope) as Y1.n_2
                var rememberedFlag = composerImpl.K()
                if (rememberedFlag === empty) {
                    rememberedFlag = J0.b_2.v(false)
                    composerImpl.h0(rememberedFlag)
                }
                val remeasureRequested = rememberedFlag as J0.d0_2
                val rememberedSet = composerImpl.K()
                val constraintSet = (if (rememberedSet === empty) RememberHelpers.rememberConstraintSet(layoutScope, composerImpl) else rememberedSet) as Y1.s_2
                val rememberedTracker = composerImpl.K()
                val contentTracker = (if (rememberedTracker === empty) RememberHelpers.rememberState(Unit, J0.Y_2.Y, composerImpl) else rememberedTracker) as J0.d0_2

                // The policy is rebuilt when the measurer changes or d(257) reports true. The
                // helpers callback is created only once, since it holds only the remeasure flag
                // and the constraint set.
                val invalidPolicy = composerImpl.h(measurer) or composerImpl.d(257)
                var measurePolicy = composerImpl.K()
                if (invalidPolicy || measurePolicy === empty) {
                    measurePolicy = MeasurePolicyLambda(contentTracker, measurer, constraintSet, remeasureRequested, 11)
                    composerImpl.h0(measurePolicy)
                }
                var onHelpersChanged = composerImpl.K()
                if (onHelpersChanged === empty) {
                    onHelpersChanged = HelpersChangedLambda(remeasureRequested, constraintSet, 11)
                    composerImpl.h0(onHelpersChanged)
                }
                val invalidSemantics = composerImpl.h(measurer)
                var semantics = composerImpl.K()
                if (invalidSemantics || semantics === empty) {
                    semantics = SemanticsLambda(measurer, 11)
                    composerImpl.h0(semantics)
                }

                // measurePolicy, onHelpersChanged and TopBarContent share contentTracker,
                // constraintSet and remeasureRequested. They must be the same remembered instances
                // for the flag to reach the policy.
                s1.i0_2.a(
                    C1.l.a(layoutModifier, false, semantics as Function1<*, *>),
                    R0.d_2.e(
                        1200550679,
                        composerImpl,
                        TopBarContent(
                            contentTracker,
                            layoutScope,
                            onHelpersChanged as Function0<*>,
                            onSearchClick,
                            this.tabState,
                            onBackPressed,
                        ),
                    ),
                    measurePolicy as s1.Q_2,
                    composerImpl,
                    48,
                )
                composerImpl.p(false)
                return Unit
            }

            else -> {
                val listScope = p1 as androidx.compose.foundation.lazy.a_2
                val index: Int = (p2 as Number).toInt()
                val composer = p3 as J0.o_2
                val changed = (p4 as Number).toInt()
                val loadingState = this.action as J0.g1_2

                var dirtyValue: Int
                // Bits 1–2 describe listScope and bits 4–5 describe index. Each is filled in only
                // when the caller left it zero.
                if ((changed and 6) == 0) {
                    dirtyValue =
                        (
                            if ((composer as J0.t_2).f(listScope)) {
                                4
                            } else {
                                2
                            }
                        ) or changed
                } else {
                    dirtyValue = changed
                }
                if ((changed and 0x30) == 0) {
                    dirtyValue =
                        dirtyValue or
                            if ((composer as J0.t_2).d(index)) {
                                32
                            } else {
                                16
                            }
                }
                // 0x93 keeps bits 0, 1, 4 and 7. Only 146 counts as unchanged; any other value
                // composes the item.
                val dirtySkip: Boolean = (dirtyValue and 0x93) != 146
                val dirty2Value: Int = dirtyValue and 1
                val composerImpl = composer as J0.t_2

                if (composerImpl.N(dirty2Value, dirtySkip)) {
                    // The item is read before the loading check, so index must lie within content
                    // even while skeletons show. A non-MeetingInfo element throws
                    // ClassCastException.
                    val item: MeetingInfo =
                        ((this.content as List<*>)[index] as MeetingInfo)

                    // Every W(...) in this body is matched by a p(false) on each path; keep them
                    // paired when adding branches.
                    composerImpl.W(-92139676)

                    // Any KindBase other than EXHIBITOR falls through to session cards.
                    if ((this.tabState.value as KindBase) == ExhibitorKind.EXHIBITOR) {
                        composerImpl.W(-92073926)

                        if (loadingState.value as Boolean) {
                            composerImpl.W(-1388440876)
                            ExhibitorCardSkeletonKt.ExhibitorCardSkeleton(composerImpl, 0)
                            composerImpl.p(false)
                        } else {
                            composerImpl.W(-1388437894)
                            ExhibitorCardKt.ExhibitorCard(null, item, composerImpl, 0, 1)
                            composerImpl.p(false)
                        }
                        composerImpl.p(false)
                    } else {
                        composerImpl.W(-91647366)
                        if (loadingState.value as Boolean) {
                            composerImpl.W(-1388427172)
                            SessionCardSkeletonKt.SessionCardSkeleton(composerImpl, 0)
                            composerImpl.p(false)
                        } else {
                            composerImpl.W(-1388423886)
                            SessionCardKt.SessionCard(null, item, true, 0L, 0L, null, composerImpl, 384)
                            composerImpl.p(false)
                        }
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
        }
    }
}
