/*
 * Dispatches on branch to one of fifteen composable bodies: numbers 0 to 13, plus a fallback for
 * any other value. Each body casts the two captured values to fixed types, so a caller must pair a
 * branch number with values of the matching types, or a ClassCastException follows. Most bodies
 * draw UI and return Unit, while branches 1 and 11 return a modifier built from cached values. The
 * third argument carries change flags that decide whether a body may skip. Cached values come back
 * from rememberedValue by position, so the order of these calls within a body must stay the same
 * between recompositions.
 */
package app.ui.content

import E0.O_2
import E0.S_2
import E0.T_2
import F0.A3_2
import F0.B3_2
import F0.I0_2
import F0.z3_2
import F0.z_2
import F1.P_2
import Hc.u_2
import Q1.k
import Sj.y_2
import actions.ActionItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import components.CardSection
import components.EmptyState
import components.EntryRow
import components.FooterContent
import components.GridPlaceholder
import components.ListPlaceholder
import components.ParallaxBg
import components.ProgressRow
import components.RecordCard
import components.ValueSelector
import controllers.RecordListController
import details.DisplayInfo
import entries.Entry
import handlers.EntryActions
import model.ContentInfo
import model.ContentState
import pages.PageState
import records.RecordItem
import slots.BlankSlot
import slots.ContentSlot
import slots.FooterSlot
import slots.LoadingSlot
import slots.PlaceholderSlot
import slots.Slot
import slots.TopBarSlot
import t0.U_2
import t0.p0_2
import app.theme.HighlightBackgroundColor
import app.theme.HighlightTextColor
import app.theme.appAssets
import widgets.Dropdown
import widgets.InfoPanel
import widgets.PagerBody
import widgets.SettingRow
import widgets.TitledSection
import widgets.tappable

/**
 * Composable lambda bodies selected by [branch]; [capturedFirst] and [capturedSecond]
 * hold the values each body captured.
 */
class ContentLambda2(val branch: Int, val capturedFirst: Any?, val capturedSecond: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds branch 13, storing text as the first captured value and state as the second, the
     * reverse of the parameter order. Branch 13 casts them back in exactly that order, so swapping
     * either side alone breaks the casts.
     */
    constructor(state: State<*>, text: String) : this(13, text, state)

    /**
     * p2 is always cast to Composer and p3 to a Number holding flags. p1 is read only by branches
     * 10 and 12 and the fallback branch. The result is Unit except for branches 1 and 11, which
     * return the modifier they build.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (branch) {
            0 -> {
                val c = p2 as Composer
                // Worked flags: 16 gives 16 and 0x11 = 16, so the body is skipped while the
                // composer is skipping. 17 gives 17, so the body always runs.
                val intValue = (p3 as Number).toInt()
                // Skip the group when nothing changed and the composer allows skipping.
                if ((intValue and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The cast to ContentState is non-null, so a null second captured value throws
                    // here instead of drawing an empty header.
                    TitledSection(capturedFirst as String, (capturedSecond as ContentState).headerDetail, 30, c, 384)
                }
                Unit
            }
            1 -> {
                val c = p2 as Composer
                (p3 as Number).toInt()
                // One replace group wraps all four cached values so their positional slots stay
                // aligned. The flags are read but never tested, so this body runs on every call.
                c.startReplaceGroup(759876635)
                val targetCalculation = capturedFirst as Function0<*>
                // capturedFirst is handed to J0.b_2.q only on the first pass. Later passes reuse
                // the cached State, so a different capturedFirst lambda supplied afterwards is not
                // picked up here.
                var derived = c.rememberedValue()
                if (derived === Composer.Empty) {
                    derived = J0.b_2.q(targetCalculation)
                    c.updateRememberedValue(derived)
                }
                val targetValue = derived as State<*>
                var remembered = c.rememberedValue()
                if (remembered === Composer.Empty) {
                    // The cached d0.c_2 is seeded from the derived value's a field only when first
                    // created. Later passes reuse that instance and do not reseed it.
                    val initial = (targetValue.value as b1.c_2).a
                    remembered = d0.c_2(b1.c_2(initial), T_2.b, b1.c_2(T_2.c), 8)
                    c.updateRememberedValue(remembered)
                }
                val animatable = remembered as d0.c_2
                val animatableChanged = c.changedInstance(animatable)
                var effect = c.rememberedValue()
                // The effect object is rebuilt only on first use or when the cached animatable is
                // a different instance from the previous pass.
                if (animatableChanged || effect === Composer.Empty) {
                    effect = S_2(targetValue, animatable, null)
                    c.updateRememberedValue(effect)
                }
                J0.b_2.f(effect as Function2<Any?, Any?, Any?>, c, Unit)
                val animatedState = animatable.c
                val modifierFactory = capturedSecond as Function1<Any?, Any?>
                // center is rebuilt when animatedState differs from its previous value. It is then
                // passed to modifierFactory, whose result becomes this branch's return value.
                val stateChanged = c.changed(animatedState)
                var center = c.rememberedValue()
                if (stateChanged || center === Composer.Empty) {
                    center = O_2(animatedState, 0)
                    c.updateRememberedValue(center)
                }
                val modifier = modifierFactory.invoke(center as Function0<*>) as V0.t_2
                c.endReplaceGroup()
                modifier
            }
            2 -> {
                val c = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // capturedFirst must be a State and capturedSecond a one-argument function.
                    // Both go straight to ValueSelector, and the following call adds a 20f-sized
                    // element after it.
                    ValueSelector(capturedFirst as State<*>, capturedSecond as Function1<Any?, Any?>, c, 0)
                    l0.e_2.b(c, androidx.compose.foundation.layout.c_2.e(V0.q_2.c, 20f))
                }
                Unit
            }
            3 -> {
                val c = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val fs = capturedFirst as List<*>
                    val s1 = capturedSecond as Function1<Any?, Any?>
                    // The section content is the Ia.f_2 body built from the list and callback,
                    // wrapped by R0.d_2.e under a fixed key. Branch 4 follows the same shape with
                    // its own key and z_2 body.
                    CardSection(null, 2131821142, R0.d_2.e(-250453440, c, Ia.f_2(fs, 0, s1)), c, 384)
                }
                Unit
            }
            4 -> {
                val c = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val target = capturedFirst as T0.p_2
                    val onChange = capturedSecond as Function1<Any?, Any?>
                    CardSection(null, 2131820681, R0.d_2.e(915793016, c, z_2(8, target, onChange)), c, 384)
                }
                Unit
            }
            5 -> {
                val c = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val fill = androidx.compose.foundation.layout.c_2.c
                    val state = capturedFirst as State<*>
                    // A null DisplayInfo still draws the panel; it passes null for both values
                    // instead of skipping.
                    val info = capturedSecond as DisplayInfo?
                    InfoPanel(6, info?.primaryValue, info?.secondaryValue, c, state, fill)
                }
                Unit
            }
            6 -> {
                val c = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    ParallaxBg(capturedFirst as MutableState<*>, capturedSecond as Function0<*>, c, 0)
                }
                Unit
            }
            7 -> {
                val c = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Applies the same 0x11 test as the other bodies, but through shouldExecute, which
                // also receives bit 0 of the flags.
                if (c.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    var remembered = c.rememberedValue()
                    if (remembered === Composer.Empty) {
                        // The scope is created once and kept across recompositions; only its item
                        // collection is reset on each pass.
                        remembered = g0.d_2()
                        c.updateRememberedValue(remembered)
                    }
                    val scope = remembered as g0.d_2
                    val builder = capturedFirst as Function1<Any?, Any?>
                    val colors = capturedSecond as g0.c_2
                    // Rebuild the items from scratch before rendering them.
                    scope.a.clear()
                    // Without the clear above, each recomposition would append another copy of the
                    // builder's items to the retained scope.
                    builder.invoke(scope)
                    scope.a(colors, c, 0)
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val c = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    i3.d_2.z(2131100738, c, V0.q_2.c, c)
                    Dropdown(capturedFirst as List<*>, capturedSecond as Function0<*>, c, 0, 0)
                }
                Unit
            }
            9 -> {
                val c = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val modifier = V0.q_2.c
                    // The same i3.d_2.z call with the same arguments brackets the text, before it
                    // and, with another first argument, after it; branch 8 makes it only before
                    // its dropdown.
                    i3.d_2.z(2131100738, c, modifier, c)
                    val items = capturedFirst as List<*>
                    // The item count is the only format argument, so an empty list still formats a
                    // line with 0.
                    val text = J.g_2.b(2131821103, arrayOf<Any>(items.size), c)
                    val typography = B3_2.b
                    // Starts from the i style of the consumed typography and applies
                    // HighlightTextColor to it.
                    val style = P_2.a((c.consume(typography) as A3_2).i, HighlightTextColor, 0L, null, null, 0L, 0, 0L, null, null,
                        16777214)
                    // The text fills the width on a HighlightBackgroundColor background, and
                    // tapping it runs the ActionItem's action through tappable.
                    z3_2.b(text,
                        tappable(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(modifier,
                            1.0f), HighlightBackgroundColor, c1.p_2.a), I8.c_2.b(c, 2131099824), 10), (capturedSecond as ActionItem).action, 0.0f, null,
                            14), 0L, 0L, null, 0L, k(5), 0L, 2, false, 1, 0, null, style, c, 0, 3120, 54780)
                    i3.d_2.z(2131100711, c, modifier, c)
                }
                Unit
            }
            10 -> {
                val s = p1 as Slot
                val c = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // When bits 6 are clear, the slot's change state is computed, by equality if bit 8
                // is clear and by instance otherwise, and ORed in as 4 (changed) or 2 (same).
                // Example: 16 with an unchanged slot becomes 18, and 18 and 0x13 = 18, so the body
                // skips. A changed slot gives 20, which yields 16, so the body recomposes.
                if ((((if ((intValue and 6) == 0)
                        intValue or (if (if ((intValue and 8) == 0) c.changed(s) else c.changedInstance(s)) 4 else 2)
                    else intValue) and 0x13) == 18) && c.skipping) {
                    c.skipToGroupEnd()
                } else if (s is ContentSlot) {
                    // Each slot kind opens its own replace group key, so remembered values of one
                    // kind are not reused for another when a position changes kind.
                    c.startReplaceGroup(-2138059678)
                    val entry = (s as ContentSlot).payload.value as Entry
                    // The list is re-read from the captured State on every pass, so the index
                    // follows the current list contents.
                    val iterator = ((capturedFirst as State<*>).value as List<*>).iterator()
                    var index = 0
                    // Position of the entry with the same unique id, or -1.
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        val other = iterator.next() as Entry
                        // The first match ends the search, so duplicate ids resolve to the
                        // earliest position. Example: ids [a, b, c] with entry b give index 1. An
                        // empty list gives -1.
                        if (entry.uniqueId == other.uniqueId) {
                            break
                        }
                        index++
                    }
                    EntryRow(entry, index, capturedSecond as EntryActions, c, 0)
                    c.endReplaceGroup()
                } else if (s == TopBarSlot) {
                    c.startReplaceGroup(-2137691925)
                    c.endReplaceGroup()
                } else if (s == LoadingSlot) {
                    c.startReplaceGroup(-2137631723)
                    ProgressRow(0L, c, 6)
                    c.endReplaceGroup()
                } else if (s is PlaceholderSlot) {
                    c.startReplaceGroup(-2137456697)
                    ListPlaceholder(c, 0)
                    c.endReplaceGroup()
                } else if (s is BlankSlot) {
                    c.startReplaceGroup(-2137337254)
                    c.endReplaceGroup()
                } else if (s is FooterSlot) {
                    c.startReplaceGroup(-2137256127)
                    // The inner group caches the footer action once, so FooterContent receives the
                    // same instance on every recomposition.
                    c.startReplaceGroup(1849434622)
                    var remembered = c.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = u_2(10)
                        c.updateRememberedValue(remembered)
                    }
                    val action = remembered as Function0<*>
                    c.endReplaceGroup()
                    FooterContent(null, false, action, c, 384, 3)
                    c.endReplaceGroup()
                } else {
                    // Any slot type not matched above draws nothing, under its own empty group.
                    c.startReplaceGroup(-2137156276)
                    c.endReplaceGroup()
                }
                Unit
            }
            11 -> {
                val c = p2 as Composer
                (p3 as Number).toInt()
                // capturedSecond must be the interaction source and capturedFirst a one-argument
                // callback. Every value below is cached inside one replace group.
                val interactionSource = capturedSecond as j0.k
                c.startReplaceGroup(-102778667)
                var rememberedScope = c.rememberedValue()
                if (rememberedScope === Composer.Empty) {
                    // The scope and the holder below are each created once on first composition
                    // and never replaced.
                    rememberedScope = J0.b_2.o(c)
                    c.updateRememberedValue(rememberedScope)
                }
                val scope = rememberedScope as y_2
                var rememberedHolder = c.rememberedValue()
                if (rememberedHolder === Composer.Empty) {
                    rememberedHolder = J0.b_2.v(null)
                    c.updateRememberedValue(rememberedHolder)
                }
                val holder = rememberedHolder as MutableState<*>
                // currentCallback is recomputed from capturedFirst on every pass. Checking it with
                // c.changed below makes a new callback rebuild the handler.
                val currentCallback = J0.b_2.y(capturedFirst as Function1<Any?, Any?>, c)
                val sourceChanged = c.changed(interactionSource)
                var disposer = c.rememberedValue()
                // The disposer is rebuilt when interactionSource changes and is then passed with
                // the source to J0.b_2.c.
                if (sourceChanged || disposer === Composer.Empty) {
                    disposer = U_2(1, holder, interactionSource)
                    c.updateRememberedValue(disposer)
                }
                J0.b_2.c(interactionSource, disposer as Function1<Any?, Any?>, c)
                // Uses or, not ||, so all three checks run on every pass. Each check consumes a
                // slot, and skipping one would shift the slots read after it.
                val changed = c.changedInstance(scope) or c.changed(interactionSource) or c.changed(currentCallback)
                var rememberedHandler = c.rememberedValue()
                if (changed || rememberedHandler === Composer.Empty) {
                    rememberedHandler = p0_2(scope, holder, interactionSource, currentCallback)
                    c.updateRememberedValue(rememberedHandler)
                }
                val handler = rememberedHandler as PointerInputEventHandler
                // The returned modifier combines the base modifier, the interaction source and the
                // cached handler.
                val modifier = o1.B_2.a(V0.q_2.c, interactionSource, handler)
                c.endReplaceGroup()
                modifier
            }
            12 -> {
                val s = p1 as Slot
                val c = p2 as Composer
                var intValue = (p3 as Number).toInt()
                val controller = capturedFirst as RecordListController
                // The same slot flag computation as branch 10, stored back into intValue so the
                // callback check below can reuse it.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (if ((intValue and 8) == 0) c.changed(s) else c.changedInstance(s)) 4 else 2)
                }
                if ((intValue and 0x13) == 18 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val isContent = s is ContentSlot
                    if (isContent) {
                        c.startReplaceGroup(306756732)
                        val record = (s as ContentSlot).payload.value as RecordItem
                        c.startReplaceGroup(-1633490746)
                        val controllerChanged = c.changedInstance(controller)
                        // Example: flags 20 give 20 and 0xe = 4, so the callback is rebuilt. With
                        // flags 18 it is rebuilt only if the controller instance changed, or if
                        // bit 8 is set and the slot instance changed.
                        val invalid = ((intValue and 0xe) == 4 || (intValue and 8) != 0 && c.changedInstance(s)) or controllerChanged
                        var remembered = c.rememberedValue()
                        if (invalid || remembered === Composer.Empty) {
                            // The callback captures both the controller and the current slot, so
                            // RecordCard keeps one instance until either of them changes.
                            remembered = U_2(6, controller, s)
                            c.updateRememberedValue(remembered)
                        }
                        val callback = remembered as Function1<Any?, Any?>
                        c.endReplaceGroup()
                        RecordCard(record, callback, c, 0)
                        c.endReplaceGroup()
                    } else if (s == TopBarSlot) {
                        c.startReplaceGroup(307209425)
                        val density = c.consume(v1.p0_2.h)
                        val heightSource = capturedSecond as J0.i0_2
                        // heightSource.h() is converted through the consumed density's L and
                        // applied as the height of a full-width modifier for the empty state.
                        val height = (density as S1.c_2).L(heightSource.h())
                        val modifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(V0.q_2.c,
                            1.0f), height)
                        val illustration = appAssets(c).illustration
                        val tint = I0_2.b(c).g()
                        EmptyState(modifier, 2131821052, 2131821276, illustration, null, tint, 0.0f, 0.0f, null, 0L, null, c, 0, 4008)
                        c.endReplaceGroup()
                    } else if (s == LoadingSlot) {
                        c.startReplaceGroup(307937801)
                        ProgressRow(0L, c, 6)
                        c.endReplaceGroup()
                    } else if (s is PlaceholderSlot) {
                        c.startReplaceGroup(308151825)
                        // A placeholder slot draws the grid placeholder here, where branch 10
                        // draws the list placeholder.
                        GridPlaceholder(c, 0)
                        c.endReplaceGroup()
                    } else if (s is BlankSlot) {
                        c.startReplaceGroup(308289062)
                        c.endReplaceGroup()
                    } else if (s is FooterSlot) {
                        c.startReplaceGroup(308386557)
                        // Caches the same footer action as branch 10, under the same inner key but
                        // inside a different outer group.
                        c.startReplaceGroup(1849434622)
                        var remembered = c.rememberedValue()
                        if (remembered === Composer.Empty) {
                            remembered = u_2(10)
                            c.updateRememberedValue(remembered)
                        }
                        val action = remembered as Function0<*>
                        c.endReplaceGroup()
                        FooterContent(null, false, action, c, 384, 3)
                        c.endReplaceGroup()
                    } else {
                        c.startReplaceGroup(308517408)
                        c.endReplaceGroup()
                    }
                }
                Unit
            }
            13 -> {
                val c = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val padding = 20f
                    val modifier = V0.q_2.c
                    val padded = androidx.compose.foundation.layout.a_2.m(modifier, padding, 0.0f, 2)
                    // A null ContentInfo counts as inactive, so the setting row shows false.
                    val value = (capturedSecond as State<*>).value as ContentInfo?
                    val active = value?.isActive ?: false
                    SettingRow(padded, 2131820572, capturedFirst as String, active, null, c, 24582, 0)
                    l0.e_2.b(c, androidx.compose.foundation.layout.c_2.e(modifier, 40f))
                }
                Unit
            }
            else -> {
                val it = p1 as l0.T_2
                val c = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Only p1's equality is checked here. Bit 8 is not consulted, unlike the slot
                // flags in branches 10 and 12.
                if ((((if ((intValue and 6) == 0) intValue or (if (c.changed(it)) 4 else 2) else intValue) and 0x13) == 18)
                    && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val expanded = (capturedFirst as State<*>).value as Boolean
                    // PagerBody is drawn only while the captured State holds false, padded by p1.
                    // When it holds true, nothing is drawn.
                    if (!expanded) {
                        PagerBody(0, c, androidx.compose.foundation.layout.a_2.j(V0.q_2.c, it), (capturedSecond as PageState).content)
                    }
                }
                Unit
            }
        }
    }
}
