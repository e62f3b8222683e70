/*
 * Implements many small composable bodies in one Function3 class, choosing the body by caseIndex,
 * which is fixed at construction together with the single captured value. Branches 0, 2 and 12
 * build and return a modifier, branches 4 and 5 return a value cached across recompositions, and
 * the other branches emit UI and return Unit. The caching branches read a slot with composer.K()
 * and, when the key changed or the read gave the empty marker, build a fresh value and store it
 * with composer.h0. Branch 10 builds a new instance with index 2, so the tab indicator reuses
 * branch 2's offset and width animation.
 */
package app.flow

import F0.A3_2
import F0.B3_2
import F0.V2_2
import F0.W2_2
import F0.Z2_2
import F0.a3_2
import J0.g1_2
import app.agenda2.AgendaItemUiModel
import app.agenda2.AgendaRow
import app.meeting5.MeetingInfo
import app.ui2.AgendaItemViews
import app.ui2.InputViews
import app.ui2.ShimmerModifiers
import app.ui2.TextViews
import app.ui2.TitleItemViews
import app.ui4.StringWrapper
import app.ui4.TitleItemUiModel
import android.app.RemoteAction
import android.graphics.drawable.Drawable
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel

/**
 * Each branch casts capturedArg to its own type, so an instance built with a value that does not
 * match its caseIndex throws ClassCastException only when invoked.
 */
class ComposeContentLambda(
    val capturedArg: Any?,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Marker the composer returns for slots that hold no remembered value yet
        val emptyValue = J0.n_2.a
        // Any caseIndex outside 0 to 14 reaches the else branch, which expects a RemoteAction.
        return when (caseIndex) {

            0 -> {
                val modifier = p1 as V0.t_2
                val composer = p2 as J0.t_2
                val selectionManager = capturedArg as SelectionManager
                // Each branch that opens with composer.W closes with composer.p(false) just before
                // returning, and has no early return in between, so the pair stays balanced.
                composer.W(1980580247)
                val density = composer.j(v1.p0_2.h) as S1.c_2
                var sizeState = composer.K()
                // No key guards this slot, so the size state is built once, starting from
                // S1.l(0L), and then kept for later recompositions.
                if (sizeState === emptyValue) {
                    sizeState = J0.b_2.v(S1.l(0L))
                    composer.h0(sizeState)
                }
                val magnifierSize = sizeState as J0.d0_2
                // Both lambdas built below receive the same magnifierSize object, so they share
                // that state.
                val managerChanged = composer.h(selectionManager)
                var centerLambda = composer.K()
                // The center lambda is rebuilt only when the selection manager changes or the slot
                // is still empty.
                if (managerChanged || centerLambda === emptyValue) {
                    centerLambda = Bc.a_2(selectionManager, magnifierSize, 2)
                    composer.h0(centerLambda)
                }
                val centerAction = centerLambda as Function0<*>
                val densityChanged = composer.f(density)
                var sizeLambda = composer.K()
                // The size callback depends on density and is rebuilt when density changes.
                if (densityChanged || sizeLambda === emptyValue) {
                    sizeLambda = DensitySizeLambda(density, magnifierSize, 0)
                    composer.h0(sizeLambda)
                }
                val sizeCallback = sizeLambda as Function1<*, *>
                val actionLambda = Dg.j_2(1, centerAction, sizeCallback)
                val result = V0.a_2.a(modifier, v1.p_2.m0, actionLambda)
                composer.p(false)
                result
            }

            1 -> {
                val composer = p2 as J0.t_2
                val changedFlags = (p3 as Number).toInt()
                // Worked example: flags 16 gives 16 & 0x11 = 16, so shouldCompose is false; flags
                // 17 gives 17 and flags 0 gives 0, so shouldCompose is true.
                val shouldCompose = (changedFlags and 0x11) != 16
                // composer.N gets bit 0 of the flags together with shouldCompose; when it returns
                // false, the else path calls composer.Q() and nothing is drawn.
                if (composer.N(changedFlags and 1, shouldCompose)) {
                    V2_2.c(
                        capturedArg as Function2<J0.o_2, Int, Unit>,
                        composer,
                        0
                    )
                } else {
                    composer.Q()
                }
                Unit
            }

            2 -> {
                val modifier = p1 as V0.t_2
                val composer = p2 as J0.t_2
                composer.W(-398757863)
                val tabPosition = capturedArg as W2_2
                // Width and offset are animated with the same arguments, 250 and 0 with the shared
                // easing, so both are built from one spec.
                val easing = app.animation.A_2.a
                val animatedWidth = d0.h.a(
                    tabPosition.b,
                    d0.d_2.r(250, 0, easing, 2),
                    composer,
                    0,
                    12
                )
                val animatedOffset = d0.h.a(
                    tabPosition.a,
                    d0.d_2.r(250, 0, easing, 2),
                    composer,
                    0,
                    12
                )
                // The indicator is first stretched to the full width, then given the animated
                // offset and width below.
                val baseModifier = androidx.compose.foundation.layout.c_2.s(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    V0.d_2.l0,
                    2
                )
                // The offset lambda is keyed on the animated offset's state object, so it is
                // rebuilt only when that object changes.
                val offsetChanged = composer.f(animatedOffset)
                var offsetLambda = composer.K()
                if (offsetChanged || offsetLambda === emptyValue) {
                    offsetLambda = Z2_2(animatedOffset, 0)
                    composer.h0(offsetLambda)
                }
                val result = androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.foundation.layout.a_2.i(baseModifier, offsetLambda as Z2_2),
                    (animatedWidth.value as S1.f_2).c
                )
                composer.p(false)
                result
            }

            3 -> {
                val composer = p2 as J0.o_2
                val changedFlags = (p3 as Number).toInt()
                // Skipping is only tried when flags & 0x11 equals 16; even then it returns early
                // only if composer.z() is true.
                if ((changedFlags and 0x11) == 16) {
                    val skippingComposer = composer as J0.t_2
                    if (skippingComposer.z()) {
                        skippingComposer.Q()
                        return Unit
                    }
                }
                // A null meetingReceiver yields a null title, which is passed to TextViews.text as
                // it is.
                val meetingReceiver = (capturedArg as MeetingUiModel).meetingReceiver
                val title = meetingReceiver?.title
                val composerImpl = composer as J0.t_2
                // A copy of the theme text style with the color taken from F0.J_2.a; every other
                // parameter keeps the defaults that 16777214 selects.
                val textStyle = F1.P_2.a(
                    (composerImpl.j(B3_2.b) as A3_2).i,
                    (composerImpl.j(F0.J_2.a) as F0.I_2).e(),
                    0L, null, null,
                    0L, 0, 0L, null, null, 16777214
                )

                TextViews.text(
                    title,
                    androidx.compose.foundation.layout.c_2.d(V0.q_2.c, 1.0f),
                    null, 0,
                    0, textStyle, 0L,
                    0L,
                    composer,
                    48, 220
                )
                Unit
            }

            4 -> {
                val composer = p2 as J0.t_2
                composer.W(114694318)
                // The wrapper is rebuilt only when the captured source changes, so recompositions
                // with the same source reuse it.
                val source = capturedArg as l0.T_2
                val changed = composer.f(source)
                var rememberedValue = composer.K()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = l0.U_2(source)
                    composer.h0(rememberedValue)
                }
                val result = rememberedValue as l0.U_2
                composer.p(false)
                result
            }

            5 -> {
                val composer = p2 as J0.t_2
                composer.W(-1415685722)
                // Same caching rule as branch 4, with a different wrapper type.
                val source = capturedArg as l0.i0_2
                val changed = composer.f(source)
                var rememberedValue = composer.K()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = l0.I_2(source)
                    composer.h0(rememberedValue)
                }
                val result = rememberedValue as l0.I_2
                composer.p(false)
                result
            }

            6 -> {
                val composer = p2 as J0.o_2
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val skippingComposer = composer as J0.t_2
                    if (skippingComposer.z()) {
                        skippingComposer.Q()
                        return Unit
                    }
                }

                // Only horizontal padding of 20f is applied around the agenda item.
                val paddedModifier = androidx.compose.foundation.layout.a_2.m(V0.q_2.c, 20f, 0.0f, 2)
                val agendaItem = capturedArg as AgendaItemUiModel

                AgendaItemViews.agendaItem(
                    agendaItem,
                    paddedModifier,
                    composer,
                    48
                )
                Unit
            }

            7 -> {
                val composer = p2 as J0.o_2
                val changedFlags = (p3 as Number).toInt()

                if ((changedFlags and 0x11) == 16) {
                    val skippingComposer = composer as J0.t_2
                    if (skippingComposer.z()) {
                        skippingComposer.Q()
                        return Unit
                    }
                }

                // Start and end use the same dimension resource, so the horizontal insets are
                // equal; the top is a fixed 30f and the bottom is 0.
                val top = 30f
                val start = I8.c_2.b(composer, 2131099824)
                val end = I8.c_2.b(composer, 2131099824)

                InputViews.input(
                    androidx.compose.foundation.layout.a_2.o(V0.q_2.c, start, top, end, 0.0f, 8),
                    capturedArg as T0.p_2,
                    false,
                    false,
                    composer,
                    0, 12
                )
                Unit
            }

            8 -> {
                val composer = p2 as J0.o_2
                val changedFlags = (p3 as Number).toInt()

                if ((changedFlags and 0x11) == 16) {
                    val skippingComposer = composer as J0.t_2
                    if (skippingComposer.z()) {
                        skippingComposer.Q()
                        return Unit
                    }
                }

                // The spacer height comes from the captured state's current value, so it follows
                // changes to that state.
                l0.e_2.b(
                    composer,
                    androidx.compose.foundation.layout.c_2.e(
                        V0.q_2.c,
                        ((capturedArg as J0.d0_2).value as S1.f_2).c
                    )
                )
                Unit
            }

            9 -> {
                val composer = p2 as J0.o_2
                val changedFlags = (p3 as Number).toInt()

                if ((changedFlags and 0x11) == 16) {
                    val skippingComposer = composer as J0.t_2
                    if (skippingComposer.z()) {
                        skippingComposer.Q()
                        return Unit
                    }
                }

                // The layout is a resource-sized spacer, then the title row, then a fixed 6f
                // spacer, in that order.
                val spacing = I8.c_2.b(composer, 2131100738)

                l0.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(V0.q_2.c, spacing))
                val title = StringWrapper(2131821143, null, null)
                // Only isLoading is taken from the row; the title text is a fixed string resource.
                val isLoading = (capturedArg as AgendaRow).isLoading
                TitleItemViews.titleItem(
                    TitleItemUiModel(title, 0L, 0L, null, isLoading, 381),
                    composer,
                    0
                )
                l0.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(V0.q_2.c, 6f))
                Unit
            }

            10 -> {
                val tabPositions = p1 as List<*>
                val composer = p2 as J0.o_2
                // capturedArg.k() selects the indicator's tab; an index outside tabPositions
                // throws IndexOutOfBoundsException.
                val tabPosition = tabPositions[(capturedArg as p0.b_2).k()] as W2_2

                // The new instance with index 2 produces the animated offset and width that move
                // the indicator under the selected tab.
                val indicatorModifier = V0.a_2.a(
                    V0.q_2.c,
                    v1.p_2.m0,
                    ComposeContentLambda(tabPosition, 2)
                )

                val color = ((composer as J0.t_2).j(F0.J_2.a) as F0.I_2).g()

                a3_2.a.b(1, 48, 0, color, composer, indicatorModifier)
                Unit
            }

            11 -> {
                val composer = p2 as J0.o_2
                val changedFlags = (p3 as Number).toInt()
                val meetingInfo = capturedArg as MeetingInfo

                if ((changedFlags and 0x11) == 16) {
                    val skippingComposer = composer as J0.t_2
                    if (skippingComposer.z()) {
                        skippingComposer.Q()
                        return Unit
                    }
                }

                // The shimmer follows meetingInfo.showShimmer and is applied to the text's
                // modifier.
                val shimmerModifier = ShimmerModifiers.shimmer(V0.q_2.c, meetingInfo.showShimmer, 0.3f, null, 12)
                val location = meetingInfo.location()
                val textStyle = ((composer as J0.t_2).j(B3_2.b) as A3_2).i

                // A null location still shows the prefix: location "Hall A" gives "@ Hall A", and
                // null gives "@ ".
                F0.z3_2.b(
                    "@ ${location ?: ""}",
                    shimmerModifier, 0L, 0L, null, 0L,
                    Q1.k(5), 0L, 2, false, 1, 0,
                    null, textStyle,
                    composer, 0, 3120, 54780
                )
                Unit
            }

            12 -> {
                val composer = p2 as J0.t_2

                composer.W(1582736677)
                val density = composer.j(v1.p0_2.h) as S1.c_2
                val fontFamilyResolver = composer.j(v1.p0_2.k) as J1.i_2
                val layoutDirection = composer.j(v1.p0_2.n) as S1.m_2
                val style = capturedArg as F1.P_2

                // The style is keyed on both the style object and the layout direction's ordinal,
                // so switching direction re-resolves it even for the same style.
                val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
                var rememberedStyle = composer.K()
                if (styleChanged || rememberedStyle === emptyValue) {
                    rememberedStyle = F1.G_2.h(style, layoutDirection)
                    composer.h0(rememberedStyle)
                }
                val resolvedStyle = rememberedStyle as F1.P_2

                val typefaceChanged = composer.f(fontFamilyResolver) or composer.f(resolvedStyle)
                var rememberedTypeface = composer.K()
                if (typefaceChanged || rememberedTypeface === emptyValue) {
                    val spanStyle = resolvedStyle.a
                    // When the span style leaves a field unset, the fallbacks are J1.u_2.l0 for
                    // weight, 0 for style and 65535 for synthesis.
                    val fontWeight = spanStyle.c ?: J1.u_2.l0
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 65535
                    // The result is stored as state; its value is read below each time the cached
                    // size is checked.
                    rememberedTypeface = (fontFamilyResolver as J1.k).b(
                        spanStyle.f,
                        fontWeight,
                        fontStyle,
                        fontSynthesis
                    )
                    composer.h0(rememberedTypeface)
                }
                val typefaceState = rememberedTypeface as g1_2

                // The cache slot has no key and is filled only once; after that the field
                // comparison below keeps it current by changing the same object in place.
                var rememberedCache = composer.K()
                if (rememberedCache === emptyValue) {
                    val typeface = typefaceState.value
                    val newCache = t0.u0_2()
                    newCache.a = layoutDirection
                    newCache.b = density
                    newCache.c = fontFamilyResolver
                    newCache.d = style
                    newCache.e = typeface
                    newCache.f = t0.i0_2.b(style, density, fontFamilyResolver)
                    rememberedCache = newCache
                    composer.h0(rememberedCache)
                }
                val sizeCache = rememberedCache as t0.u0_2

                // Recompute the cached size whenever any of its inputs changed
                val typeface = typefaceState.value
                if (layoutDirection != sizeCache.a || density != sizeCache.b || fontFamilyResolver != sizeCache.c ||
                    resolvedStyle != sizeCache.d || typeface != sizeCache.e
                ) {
                    sizeCache.a = layoutDirection
                    sizeCache.b = density
                    sizeCache.c = fontFamilyResolver
                    sizeCache.d = resolvedStyle
                    sizeCache.e = typeface
                    sizeCache.f = t0.i0_2.b(resolvedStyle, density, fontFamilyResolver)
                }

                // Because the cache object is changed in place and not replaced, this key sees the
                // same instance across recompositions.
                val cacheChanged = composer.h(sizeCache)
                var rememberedMeasure = composer.K()
                if (cacheChanged || rememberedMeasure === emptyValue) {
                    rememberedMeasure = C0.k(sizeCache, 5)
                    composer.h0(rememberedMeasure)
                }
                val modifier = androidx.compose.ui.layout.a_2.b(V0.q_2.c, rememberedMeasure as C0.k)
                composer.p(false)
                modifier
            }

            13 -> {
                val color = (p1 as c1.t_2).a
                val composer = p2 as J0.t_2
                var changedFlags = (p3 as Number).toInt()
                // When bits 1 to 2 are empty, the composer is asked whether color changed: a
                // change adds 4, otherwise 2 is added.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.e(color)) 4 else 2
                }
                // Worked example: flags 16 with no change becomes 18, and 18 & 0x13 = 18, so
                // shouldCompose is false; flags 0 becomes 2 and composes.
                val shouldCompose = (changedFlags and 0x13) != 18
                if (composer.N(changedFlags and 1, shouldCompose)) {
                    y0.k.b(
                        (capturedArg as w0.d_2).c,
                        (changedFlags shl 3) and 0x70,
                        color,
                        composer
                    )
                } else {
                    composer.Q()
                }
                Unit
            }

            14 -> {
                val composer = p2 as J0.t_2
                val changedFlags = (p3 as Number).toInt()
                val shouldCompose = (changedFlags and 0x11) != 16
                if (composer.N(changedFlags and 1, shouldCompose)) {
                    // Draws the captured Drawable; the branch composes only under the same flag
                    // rule as branch 1.
                    y0.p_2.a.a(capturedArg as Drawable, composer, 48)
                } else {
                    composer.Q()
                }
                Unit
            }

            else -> {
                val composer = p2 as J0.t_2
                val changedFlags = (p3 as Number).toInt()
                val shouldCompose = (changedFlags and 0x11) != 16
                if (composer.N(changedFlags and 1, shouldCompose)) {
                    // Only the RemoteAction's icon is passed on; its title and intent are not used
                    // here.
                    y0.p_2.a.b(
                        (capturedArg as RemoteAction).icon, composer,
                        48
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
        }
    }
}
