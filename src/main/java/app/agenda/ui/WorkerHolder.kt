@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.agenda.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.FabPlacement
import androidx.compose.material.LocalFabPlacement
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarData
import androidx.compose.material.Typography
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import actions.BoundAction
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import cardmodel.CardState
import cards.CardContent
import components.ClearTextButtonKt
import components.ListContentKt
import components.ShapeModifiersKt
import components.StateCardKt
import components.TwoActionRowKt
import details.DetailState
import effects.EffectCallback
import headers.HeaderInfo
import host.ScreenHost
import labels.LabelInfo
import measure.SizeCallback
import navigation.BottomBarRoutes
import profile.ProfileSectionsKt
import screens.ScreenMode
import search.SearchState
import theme.ThemeColors
import theme.ThemeShapes
import uihelpers.LayoutHelpers
import visibility.VisibilityContent
import widgets.AppTextKt
import widgets.BottomNavBarKt
import widgets.CountButtonKt
import app.ui2.IconButtonsKt
import widgets.LabelKt
import widgets.TitledTextKt

/**
 * Holds one composable lambda or callback, chosen by [kind].
 */
class WorkerHolder(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?, Any?) -> Any {

    /**
     * Always selects kind 20, whose branch reads `first` as a State and `second` as a
     * DetailState.
     */
    constructor(state: State<*>, details: DetailState) : this(20, state, details)

    /**
     * Note the argument order: `content` becomes `second`, so a branch that casts `second` to
     * ComposableLambda receives `content` from this constructor.
     */
    constructor(content: ComposableLambda, first: Any?, kind: Int) : this(kind, first, content)

    /**
     * p1 must be a Composer and p2 a Number. Each kind casts `first` and `second` to fixed types, so
     * a holder built with the wrong pair for its kind fails with ClassCastException only when it
     * is invoked, not when it is constructed.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val modifier = Modifier
        // Marker for a remembered slot that holds no value yet.
        val empty: Any? = Composer.Empty
        val composer = p1 as Composer
        val flags = (p2 as Number).toInt()
        when (kind) {
            0 -> {
                // shouldRun is false only when the low two bits of flags are exactly 2, as for
                // flags 2, 6 or 10. Flags 0, 1, 3 or 7 give true. Bit 0 is passed on separately.
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    val columnModifier = C1.l.a(
                        androidx.compose.foundation.layout.c_2.b(
                            l0.e_2.j(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), first as l0.i0_2),
                            0.0f,
                            D_2.b,
                            1,
                        ),
                        false,
                        l0.Q_2(27),
                    )
                    val arrangement = l0.k.f
                    val content = second as R0.c_2
                    val measurePolicy = l0.a0_2.a(arrangement, V0.d_2.o0, impl, 6)
                    val keyHash = impl.T.hashCode()
                    val locals = impl.l()
                    val materialized = V0.a_2.c(impl, columnModifier)
                    val constructor = u1.i_2.b
                    // a0() pairs with the p(true) at the end of this branch. The content call must
                    // stay between the two so that its output is emitted inside this pair.
                    impl.a0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.k0()
                    }
                    J0.b_2.z(u1.i_2.f, impl, measurePolicy)
                    J0.b_2.z(u1.i_2.e, impl, locals)
                    val setKeyHash = u1.i_2.i
                    // The key hash is written when S is set or when the value read back from K()
                    // differs, so an unchanged hash is not written again.
                    if (impl.S || impl.rememberedValue() != keyHash) {
                        LayoutHelpers.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    J0.b_2.z(u1.i_2.c, impl, materialized)
                    content.invoke(l0.c0_2.a, impl, 6)
                    impl.p(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    (second as R0.c_2).invoke(
                        ((first as J0.g1_2).value as Number).toFloat(),
                        impl,
                        0,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    z3_2.a((first as A3_2).i, R0.d_2.e(905505767, impl, J0_2(second as R0.c_2, 0)), impl, 48)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    (first as (Any?, J0.o_2, Int) -> Any?).invoke((second as J1_2).a, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            4 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    (second as R0.c_2).invoke(first as G1_2, impl, 6)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            5 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    J0.b_2.a(H1_2.a.a(first as A2.u_2), second as (J0.o_2, Int) -> Unit, impl, 8)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            6 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    (first as (Any?, J0.o_2, Int) -> Any?).invoke(second as java.util.ArrayList<*>, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            7 -> {
                val navController = first as k3.D_2
                // An early return is possible only when the low two bits are 2 and z() returns
                // true. Any other flags value falls through and composes this branch.
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(750419233)
                val isBottomBarRoute = BottomBarRoutes.routes.contains(BottomBarRoutes.currentRoute(navController, impl))
                impl.endReplaceGroup()
                // The bar is composed only when the current route is in BottomBarRoutes.routes. On
                // any other route this branch emits nothing after the lookup.
                if (isBottomBarRoute) {
                    // A null state counts as hidden and passes false.
                    val visibleState = second as J0.d0_2?
                    BottomNavBarKt.BottomNavBar(
                        navController,
                        if (visibleState != null) visibleState.value as Boolean else false,
                        composer,
                        0,
                    )
                }
            }
            8 -> {
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                ListContentKt.ListContent(null, first as T0.p_2, second as (Any?) -> Any?, composer, 0)
            }
            9 -> {
                val pointerTarget = second as a1.k
                val screen = first as ScreenHost
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // Background is called before the box is opened and Overlay after its closing
                // p(true). Only Content sits inside the box that carries the pointer handler.
                screen.Background(composer, 0)
                val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
                val impl = composer
                impl.startReplaceGroup(5004770)
                val targetChanged = impl.changedInstance(pointerTarget)
                var remembered = impl.rememberedValue()
                // The handler is rebuilt only when pointerTarget changed or nothing is stored yet.
                // Otherwise the stored handler object is reused, so the pointer modifier keeps the
                // same instance across calls.
                if (targetChanged || remembered === empty) {
                    remembered = B0.b_2(pointerTarget, 4)
                    impl.updateRememberedValue(remembered)
                }
                val handler = remembered as PointerInputEventHandler
                impl.endReplaceGroup()
                val boxModifier = o1.B_2.a(fillMax, Unit, handler)
                val measurePolicy = l0.o_2.d(V0.d_2.c, false)
                val keyHash = impl.T.hashCode()
                val locals = impl.l()
                val materialized = V0.a_2.c(impl, boxModifier)
                val constructor = u1.i_2.b
                impl.a0()
                if (impl.S) {
                    impl.k(constructor)
                } else {
                    impl.k0()
                }
                J0.b_2.z(u1.i_2.f, impl, measurePolicy)
                J0.b_2.z(u1.i_2.e, impl, locals)
                val setKeyHash = u1.i_2.i
                if (impl.S || impl.rememberedValue() != keyHash) {
                    LayoutHelpers.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                J0.b_2.z(u1.i_2.c, impl, materialized)
                screen.Content(impl, 0)
                impl.p(true)
                screen.Overlay(impl, 0)
            }
            10 -> {
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // The state value must be a Number. toInt() drops any fraction, so 2.7 shows as 2.
                val count = ((first as J0.g1_2).value as Number).toInt()
                val impl = composer
                impl.startReplaceGroup(5004770)
                val state = second as J0.d0_2
                var remembered = impl.rememberedValue()
                // Built only when nothing is stored yet, with no change check on `state`. The
                // click action therefore stays bound to the state it was first built with.
                if (remembered === empty) {
                    remembered = A0.h(state, 3)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Any?
                impl.endReplaceGroup()
                CountButtonKt.CountButton(count, onClick, impl, 48)
            }
            11 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    TitledTextKt.TitledText(first as String, second as String, impl)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            12 -> {
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // Content is shown while the mode equals ScreenMode.ACTIVE. Any other value,
                // including null, counts as hidden.
                androidx.compose.animation.b_2.c(
                    (first as J0.d0_2).value == ScreenMode.ACTIVE,
                    null,
                    animation.I_2.d(null, 0.0f, 3),
                    animation.I_2.e(null, 3),
                    null,
                    R0.d_2.e(-1428082495, composer, VisibilityContent(0, second as (Any?) -> Any?)),
                    composer,
                    200064,
                    18,
                )
            }
            13 -> {
                val onClear = second as (Any?) -> Any?
                val searchState = first as SearchState
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // The clear button appears only while the input text is non-empty. For an empty
                // input nothing is emitted and no stored value is read or written.
                if ((searchState.input.text.value as CharSequence).length > 0) {
                    val impl = composer
                    impl.startReplaceGroup(-1633490746)
                    // `or` rather than `||` runs both checks on every call. With `||`, the
                    // h(searchState) call would be skipped whenever f(onClear) is true, which
                    // changes the sequence of calls made on impl.
                    val invalid = impl.changed(onClear) or impl.changedInstance(searchState)
                    var remembered = impl.rememberedValue()
                    if (invalid || remembered === empty) {
                        remembered = BoundAction(onClear, searchState, 1)
                        impl.updateRememberedValue(remembered)
                    }
                    val clearAction = remembered as () -> Any?
                    impl.endReplaceGroup()
                    ClearTextButtonKt.ClearTextButton(null, clearAction, impl, 0)
                }
            }
            14 -> {
                val sizeState = second as J0.i0_2
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
                val impl = composer
                impl.startReplaceGroup(5004770)
                var remembered = impl.rememberedValue()
                // Same once-only pattern: the size callback stays bound to the first sizeState it
                // was built with.
                if (remembered === empty) {
                    remembered = SizeCallback(sizeState, 4)
                    impl.updateRememberedValue(remembered)
                }
                val onSized = remembered as (Any?) -> Any?
                impl.endReplaceGroup()
                val cardModifier = androidx.compose.ui.layout.a_2.e(fillMax, onSized)
                val horizontalPadding = 20f
                val verticalPadding = 10f
                val contentPadding = l0.V_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                StateCardKt.StateCard(
                    first as CardState,
                    R0.d_2.e(129773283, impl, CardContent(sizeState, 1)),
                    true,
                    cardModifier,
                    contentPadding,
                    18,
                    null,
                    null,
                    impl,
                    224688,
                    192,
                )
            }
            15 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    (second as R0.c_2).invoke(first as l0.s_2, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            16 -> {
                val itemFactory = first as o0.v_2
                val item = second as o0.u_2
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    val provider = itemFactory.b.invoke() as o0.x_2
                    var index = item.c
                    val key = item.a
                    // The cached index is stale when the item moved; look it up again by key.
                    if (index >= provider.a() || !provider.b(index).equals(key)) {
                        // When the key is no longer present, e() returns -1 and item.c keeps its
                        // old value, so the same check runs again on the next call. For example, a
                        // cached index 5 with provider.a() == 3 always falls through to this key
                        // lookup.
                        index = provider.e(key)
                        if (index != -1) {
                            item.c = index
                        }
                    }
                    // With index -1 no item content is composed, but the key effect below is still
                    // set up with the same key.
                    if (index != -1) {
                        impl.startReplaceGroup(-1664741271)
                        o0.A_2.d(provider, itemFactory.a, index, item.a, impl, 0)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1664505826)
                        impl.endReplaceGroup()
                    }
                    // The effect callback is rebuilt when `item` changes or nothing is stored yet.
                    // The key from the item is passed alongside it.
                    val itemChanged = impl.changedInstance(item)
                    var remembered = impl.rememberedValue()
                    if (itemChanged || remembered === empty) {
                        remembered = EffectCallback(item, 24)
                        impl.updateRememberedValue(remembered)
                    }
                    J0.b_2.c(key, remembered as (Any?) -> Any?, impl)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            17 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    (second as R0.c_2).invoke(first as o0.S_2, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            18 -> {
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val label = J.g_2.c(composer, (first as LabelInfo).textRes)
                val highlighted = second as J0.g1_2
                val impl = composer
                impl.startReplaceGroup(245841346)
                val targetColor: Long
                // The value must be a Boolean. true picks g() and false picks j() from the same
                // theme entry. The chosen colour is then animated towards rather than applied at
                // once.
                if (highlighted.value as Boolean) {
                    impl.startReplaceGroup(30338441)
                    targetColor = (impl.j(J_2.a) as I_2).g()
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(30340178)
                    targetColor = (impl.j(J_2.a) as I_2).j()
                    impl.endReplaceGroup()
                }
                val animatedColor = animation.W_2.a(targetColor, null, "textColor", impl, 384, 10)
                val textStyle = F1.P_2.a(
                    (impl.j(B3_2.b) as A3_2).i,
                    (animatedColor.value as c1.t_2).a,
                    0L,
                    J1.u_2.Z,
                    null,
                    0L,
                    0,
                    0L,
                    null,
                    null,
                    16777210,
                )
                // Pairs with W(245841346) above. The style is built inside the pair, and AppText
                // is called after it is closed.
                impl.endReplaceGroup()
                AppTextKt.AppText(label, null, null, 0, 0, textStyle, 0L, 0L, composer, 0, 222)
            }
            19 -> {
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                TwoActionRowKt.TwoActionRow(null, first as () -> Any?, second as () -> Any?, composer, 0)
            }
            20 -> {
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val shapedModifier = ShapeModifiersKt.withShape(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    ThemeShapes.shapeFor(ThemeShapes.defaults),
                )
                val colorScheme = J_2.a
                val impl = composer
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    shapedModifier,
                    (impl.j(colorScheme) as I_2).k(),
                    c1.p_2.a,
                )
                val padding = 16f
                val columnModifier = androidx.compose.foundation.layout.a_2.m(backgroundModifier, padding, 0.0f, 2)
                val horizontalAlignment = V0.d_2.s0
                val detailsState = first as J0.g1_2
                val details = second as DetailState
                val columnPolicy = l0.t_2.a(l0.k.c, horizontalAlignment, composer, 48)
                val keyHash = impl.T.hashCode()
                val locals = impl.l()
                val materialized = V0.a_2.c(composer, columnModifier)
                val constructor = u1.i_2.b
                impl.a0()
                if (impl.S) {
                    impl.k(constructor)
                } else {
                    impl.k0()
                }
                val setMeasurePolicy = u1.i_2.f
                J0.b_2.z(setMeasurePolicy, composer, columnPolicy)
                val setLocals = u1.i_2.e
                J0.b_2.z(setLocals, composer, locals)
                val setKeyHash = u1.i_2.i
                if (impl.S || impl.rememberedValue() != keyHash) {
                    LayoutHelpers.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = u1.i_2.c
                J0.b_2.z(setModifier, composer, materialized)
                val rowModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    0.0f,
                    padding,
                    0.0f,
                    0.0f,
                    13,
                )
                val rowPolicy = l0.a0_2.a(l0.k.b, V0.d_2.o0, composer, 6)
                val rowKeyHash = impl.T.hashCode()
                val rowLocals = impl.l()
                val rowMaterialized = V0.a_2.c(composer, rowModifier)
                // This second a0()/p(true) pair is nested inside the first. The row holds only the
                // back button and is closed right after it.
                impl.a0()
                if (impl.S) {
                    impl.k(constructor)
                } else {
                    impl.k0()
                }
                J0.b_2.z(setMeasurePolicy, composer, rowPolicy)
                J0.b_2.z(setLocals, composer, rowLocals)
                if (impl.S || impl.rememberedValue() != rowKeyHash) {
                    LayoutHelpers.setCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                J0.b_2.z(setModifier, composer, rowMaterialized)
                val iconBackground = (impl.j(colorScheme) as I_2).i()
                val onBack = details.onBack
                val iconTint = (impl.j(colorScheme) as I_2).g()
                IconButtonsKt.CircleIconButton(null, iconBackground, 2131165459, c1.t_2(iconTint), false, onBack, composer, 0, 17)
                impl.p(true)
                // detailsState is read twice and may be null each time. A null read passes null
                // primary and null secondary to HeaderSection.
                val current = detailsState.value as DetailState?
                val primary = current?.primary
                val latest = detailsState.value as DetailState?
                ProfileSectionsKt.HeaderSection(null, primary, latest?.secondary, composer, 0)
                // Uses `details` rather than detailsState: secondary when showSecondary is true,
                // otherwise primary.
                ProfileSectionsKt.TitleSection(
                    androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, padding, 1),
                    if (details.showSecondary) details.secondary else details.primary,
                    composer,
                    6,
                )
                ProfileSectionsKt.DetailsSection(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), details, composer, 6)
                IconButtonsKt.PlainIconButton(
                    androidx.compose.foundation.layout.a_2.k(modifier, 8f),
                    c1.t_2.i,
                    30,
                    null,
                    false,
                    2131165427,
                    null,
                    details.onAction,
                    composer,
                    438,
                    88,
                )
                // Closes the outer pair, so the header, title, details and action button all sit
                // inside it.
                impl.p(true)
            }
            21 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    val menuChanged = impl.changed(first as A0.k)
                    val menuState = first as A0.k
                    var remembered = impl.rememberedValue()
                    if (menuChanged || remembered === empty) {
                        // Rebuilt when f() reports the menu object as changed or nothing is stored
                        // yet. The reference reads `data` from menuState, so the derived value
                        // follows that menu instance.
                        remembered = J0.b_2.q(
                            a1.h(
                                0,
                                menuState,
                                A0.k::class.java,
                                "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                                0,
                                9,
                            ),
                        )
                        impl.updateRememberedValue(remembered)
                    }
                    val dataState = remembered as J0.g1_2
                    y0.k.a(second as w0.g_2, dataState.value as w0.c_2, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind not listed above lands here, including 22 or more and negative values.
                // It reads `first` as () -> Any? and `second` as HeaderInfo.
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        c1.t_2.f,
                        c1.p_2.a,
                    ),
                    20f,
                )
                val verticalAlignment = V0.d_2.p0
                val onClose = first as () -> Any?
                val header = second as HeaderInfo
                val rowPolicy = l0.a0_2.a(l0.k.a, verticalAlignment, composer, 48)
                val impl = composer
                val keyHash = impl.T.hashCode()
                val locals = impl.l()
                val materialized = V0.a_2.c(composer, rowModifier)
                val constructor = u1.i_2.b
                impl.a0()
                if (impl.S) {
                    impl.k(constructor)
                } else {
                    impl.k0()
                }
                J0.b_2.z(u1.i_2.f, composer, rowPolicy)
                J0.b_2.z(u1.i_2.e, composer, locals)
                val setKeyHash = u1.i_2.i
                if (impl.S || impl.rememberedValue() != keyHash) {
                    LayoutHelpers.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                J0.b_2.z(u1.i_2.c, composer, materialized)
                val iconTint = ThemeColors.iconTint
                IconButtonsKt.CircleIconButton(null, ThemeColors.iconBackground, 2131165432, c1.t_2(iconTint), false, onClose, composer, 3120, 17)
                l0.e_2.b(composer, androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, 16f, 0.0f, 11))
                val title = J.g_2.c(composer, header.titleRes)
                val typography = B3_2.b
                LabelKt.Label(title, ((composer).j(typography) as A3_2).g, modifier, 5, 1, composer, 24960, 0)
                // Pairs with this branch's a0(). The close button, spacer and title label all sit
                // inside it.
                impl.p(true)
            }
        }
        // Every branch either reaches this line or returns Unit early, so the result is always
        // Unit.
        return Unit
    }
}
