/*
 * Bundles many small Compose content bodies behind one two-argument function. A caller builds a
 * WorkerHolder from a kind number and two captured values, then passes it where a (Composer, Int)
 * lambda is expected. On each invocation the first argument is cast to the Composer and the second
 * to the changed-flags integer. The kind then picks a branch that casts the two captured values to
 * the types that branch needs. Each branch first checks the low two bits of the flags and may skip
 * through skipToGroupEnd; otherwise it builds modifiers, remembers callbacks inside replace groups
 * and calls layout or widget composables. The file-level suppressions and opt-in give access to
 * runtime internals such as ComposableLambda and composableLambdaInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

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
import app.theme.ThemeColors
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
        // The empty Modifier starts the modifier chains in several branches, so each chain begins
        // with no inherited elements.
        val modifier = Modifier
        // Marker for a remembered slot that holds no value yet.
        val empty: Any? = Composer.Empty
        // Anything other than a Composer in p1 throws ClassCastException here, before any branch
        // runs.
        val composer = p1 as Composer
        // The flags come from the caller's changed bitmask; any Number is accepted and truncated
        // to Int, so a Long or Double flag value still works.
        val flags = (p2 as Number).toInt()
        // Kinds 0 through 21 have their own branch; any other value, including negatives, falls
        // through to the else branch at the end.
        when (kind) {
            0 -> {
                // Worked example: flags 0 gives 0 and 3 = 0, so the body runs; flags 6 gives 6 and
                // 3 = 2, so the body runs only if the composer is not skipping; flags 3 gives 3
                // and the body runs.
                val shouldRun = (flags and 3) != 2
                val impl = composer
                // When the body is not run, skipToGroupEnd must be called so the composer moves
                // past this group's recorded slots instead of leaving them unread.
                if (shouldRun || !impl.skipping) {
                    // BottomNavigation's row: full width, window insets, minimum height 56.dp
                    // (BottomNavigationHeight), selectable group, SpaceEvenly and Top.
                    val columnModifier = modifier.fillMaxWidth(1.0f)
                        .windowInsetsPadding(first as WindowInsets)
                        .defaultMinSize(minHeight = 56.dp)
                        .selectableGroup()
                    val arrangement = Arrangement.SpaceEvenly
                    // The captured lambda must take a RowScope receiver, because it is invoked
                    // with `this` from inside the Row below.
                    val content = second as ComposableLambda
                    // The content call must stay inside the Row so that its output is emitted in
                    // that node.
                    composableLambdaInstance(-1, true, @Composable {
                        Row(columnModifier, horizontalArrangement = arrangement, verticalAlignment = Alignment.Top) {
                            // Flag value 6 is passed as the changed mask for the content call,
                            // which has the low bits of 6 and 3 equal to 2.
                            content.invoke(this, currentComposer, 6)
                        }
                    }).invoke(impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                // The state value must be a Number; for example an Int value of 3 reaches the
                // content lambda as 3.0f, while a non-numeric value throws ClassCastException.
                if (shouldRun || !impl.skipping) {
                    (second as ComposableLambda).invoke(
                        ((first as State<*>).value as Number).toFloat(),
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
                    // ProvideTextStyle(typography.body1) around the content lambda.
                    val content = second as ComposableLambda
                    composableLambdaInstance(905505767, true, @Composable {
                        // Only body1 from the captured Typography is used; the content lambda is
                        // called inside the provider, so text inside it inherits that style.
                        ProvideTextStyle((first as Typography).body1) {
                            content.invoke(currentComposer, 0)
                        }
                    }).invoke(impl, 48)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    (first as (Any?, Composer, Int) -> Any?).invoke((second as ScaffoldState).snackbarHostState, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            4 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    (second as ComposableLambda).invoke(first as SnackbarData, impl, 6)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            5 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    val content = second as (Composer, Int) -> Unit
                    composableLambdaInstance(-5, true, @Composable {
                        // Code inside the content lambda reads the captured placement through
                        // LocalFabPlacement; outside this provider the local keeps its outer
                        // value.
                        CompositionLocalProvider(LocalFabPlacement provides (first as FabPlacement)) {
                            content.invoke(currentComposer, 0)
                        }
                    }).invoke(impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            6 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    (first as (Any?, Composer, Int) -> Any?).invoke(second as java.util.ArrayList<*>, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            7 -> {
                // The cast runs before the skip check, so a wrong type for `first` throws even on
                // a recomposition that would otherwise be skipped.
                val navController = first as NavHostController
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                // The route lookup is wrapped in its own replace group so any slots it uses stay
                // keyed apart from the BottomNavBar call that may or may not follow.
                impl.startReplaceGroup(750419233)
                val isBottomBarRoute = BottomBarRoutes.routes.contains(BottomBarRoutes.currentRoute(navController, impl))
                impl.endReplaceGroup()
                // On a route outside BottomBarRoutes.routes nothing is emitted, so the bar
                // disappears on those screens.
                if (isBottomBarRoute) {
                    // `second` may be null; then the visibility argument is false, and a non-null
                    // state must hold a Boolean or the cast throws.
                    val visibleState = second as MutableState<*>?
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
                // The captured list and item callback are passed straight through, with null as
                // the first argument and flags 0.
                ListContentKt.ListContent(null, first as SnapshotStateList<*>, second as (Any?) -> Any?, composer, 0)
            }
            9 -> {
                // Both casts happen before the skip check, so a holder built with wrong types
                // fails on every invocation.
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
                // Box. Only Content sits inside the box that carries the pointer handler.
                screen.Background(composer, 0)
                val fillMax: Modifier = Modifier.fillMaxSize()
                val impl = composer
                impl.startReplaceGroup(5004770)
                // The remembered handler is rebuilt only when the pointerTarget instance changes,
                // or on first composition when the slot still holds the empty marker.
                val targetChanged = impl.changedInstance(pointerTarget)
                var remembered = impl.rememberedValue()
                if (targetChanged || remembered === empty) {
                    remembered = B0.b_2(pointerTarget, 4)
                    impl.updateRememberedValue(remembered)
                }
                val handler = remembered as PointerInputEventHandler
                impl.endReplaceGroup()
                // Unit is the pointerInput key, so the key itself never changes between
                // compositions.
                val boxModifier = fillMax.pointerInput(Unit, handler)
                composableLambdaInstance(-9, true, @Composable {
                    Box(boxModifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
                        screen.Content(currentComposer, 0)
                    }
                }).invoke(impl, 0)
                // Overlay is emitted after the Box, so it is laid out as a sibling of the
                // pointer-handling box rather than inside it.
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
                // The state value must be a Number; a Double 2.9 becomes count 2 because toInt
                // truncates.
                val count = ((first as State<*>).value as Number).toInt()
                val impl = composer
                impl.startReplaceGroup(5004770)
                val state = second as MutableState<*>
                var remembered = impl.rememberedValue()
                // The click callback is created only when the slot is empty, so later changes to
                // the captured state object do not replace the callback already stored in this
                // slot.
                if (remembered === empty) {
                    remembered = A0.h(state, 3)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Any?
                impl.endReplaceGroup()
                // The button receives the count read during this composition, so it is recomposed
                // whenever that state changes.
                CountButtonKt.CountButton(count, onClick, impl, 48)
            }
            11 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    // Both captured values must be Strings, and no flags argument is passed to
                    // TitledText.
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
                // Visibility is true only when the state holds exactly ScreenMode.ACTIVE; any
                // other value, including null, fades the content out.
                val visible = (first as MutableState<*>).value == ScreenMode.ACTIVE
                // The content lambda wraps VisibilityContent built from the captured function and
                // is keyed so it keeps its identity across recompositions.
                val visibilityContent = composableLambda(composer, -1428082495, true, VisibilityContent(0, second as (Any?) -> Any?))
                composableLambdaInstance(-12, true, @Composable {
                    AnimatedVisibility(
                        visible = visible,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        // The AnimatedVisibility scope is passed as receiver along with flags 6,
                        // so the wrapped content can use that scope.
                        visibilityContent.invoke(this, currentComposer, 6)
                    }
                }).invoke(composer, 0)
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
                // An empty input text emits nothing and creates no remembered slot; the clear
                // button appears once the text has at least one character.
                if ((searchState.input.text.value as CharSequence).length > 0) {
                    val impl = composer
                    impl.startReplaceGroup(-1633490746)
                    // Non-short-circuit `or` is used so both changed checks run and record their
                    // values in the slot table; with `||` a true first check would skip recording
                    // the second.
                    val invalid = impl.changed(onClear) or impl.changedInstance(searchState)
                    var remembered = impl.rememberedValue()
                    if (invalid || remembered === empty) {
                        // The cached action is rebuilt when either the callback or the search
                        // state instance changes, so it never invokes a stale pair.
                        remembered = BoundAction(onClear, searchState, 1)
                        impl.updateRememberedValue(remembered)
                    }
                    val clearAction = remembered as () -> Any?
                    impl.endReplaceGroup()
                    ClearTextButtonKt.ClearTextButton(null, clearAction, impl, 0)
                }
            }
            14 -> {
                val sizeState = second as MutableState<*>
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillMax: Modifier = Modifier.fillMaxSize()
                val impl = composer
                impl.startReplaceGroup(5004770)
                var remembered = impl.rememberedValue()
                // The size callback is created once per slot and writes into the captured
                // sizeState whenever the card's measured size changes.
                if (remembered === empty) {
                    remembered = SizeCallback(sizeState, 4)
                    impl.updateRememberedValue(remembered)
                }
                val onSized = remembered as (androidx.compose.ui.unit.IntSize) -> Unit
                impl.endReplaceGroup()
                val cardModifier = fillMax.onSizeChanged(onSized)
                val horizontalPadding = 20f
                val verticalPadding = 10f
                // PaddingValues takes start, top, end, bottom, so this gives 20dp on both sides
                // and 10dp on top and bottom.
                val contentPadding = PaddingValues(horizontalPadding.dp, verticalPadding.dp, horizontalPadding.dp, verticalPadding.dp)
                // The card content is built from the same sizeState as the size callback, so the
                // content can read the size that onSizeChanged writes.
                StateCardKt.StateCard(
                    first as CardState,
                    composableLambda(impl, 129773283, true, CardContent(sizeState, 1)),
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
                    (second as ComposableLambda).invoke(first as l0.s_2, impl, 0)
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
                    // A fresh provider is obtained on every run of this branch rather than cached,
                    // so the index check below always tests against current data.
                    val provider = itemFactory.b.invoke() as o0.x_2
                    // item.c holds the last known index for this item and item.a its key; the
                    // index is trusted only if it passes the check below.
                    var index = item.c
                    val key = item.a
                    // The cached index is stale when the item moved; look it up again by key.
                    if (index >= provider.a() || !provider.b(index).equals(key)) {
                        index = provider.e(key)
                        // When the search returns -1 the old cached index in item.c is left as it
                        // was, and only the local variable becomes -1.
                        if (index != -1) {
                            item.c = index
                        }
                    }
                    // Both outcomes open and close a replace group with different keys, so the
                    // composer can swap between found and not-found content cleanly.
                    if (index != -1) {
                        impl.startReplaceGroup(-1664741271)
                        o0.A_2.d(provider, itemFactory.a, index, item.a, impl, 0)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1664505826)
                        impl.endReplaceGroup()
                    }
                    // The effect callback is rebuilt when the item instance changes; it is then
                    // passed with the key to J0.b_2.c.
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
                    (second as ComposableLambda).invoke(first as o0.S_2, impl, 0)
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
                // Only the text resource id from LabelInfo is used, and it is resolved to a String
                // through stringResource.
                val labelRes = (first as LabelInfo).textRes
                val label = composableLambdaInstance(-18, true, @Composable { stringResource(labelRes) })
                    .invoke(composer, 0) as String
                val highlighted = second as State<*>
                val impl = composer
                impl.startReplaceGroup(245841346)
                val targetColor: Color
                // The value must be a Boolean. true picks error and false picks onBackground from the same
                // theme entry. The chosen colour is then animated towards rather than applied at
                // once.
                if (highlighted.value as Boolean) {
                    // Each colour branch has its own replace group key, so switching between true
                    // and false swaps groups instead of reusing one slot layout.
                    impl.startReplaceGroup(30338441)
                    targetColor = (impl.consume(LocalColors) as Colors).error
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(30340178)
                    targetColor = (impl.consume(LocalColors) as Colors).onBackground
                    impl.endReplaceGroup()
                }
                val animatedColor = composableLambdaInstance(-180, true, @Composable {
                    animateColorAsState(targetColor, label = "textColor")
                }).invoke(impl, 0) as State<*>
                // The text style is body1 with the animated colour and SemiBold weight; since it
                // reads the animated value, the label recolours on every animation frame.
                val textStyle = (impl.consume(LocalTypography) as Typography).body1.copy(
                    color = animatedColor.value as Color,
                    fontWeight = FontWeight.SemiBold,
                )
                // Pairs with startReplaceGroup(245841346) above. The style is built inside the pair, and AppText
                // is called after it is closed.
                impl.endReplaceGroup()
                // Only the label and the built style are passed explicitly; the remaining
                // arguments are zeros or nulls.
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
                // Both captured values must be zero-argument functions; they are passed in order
                // as the row's two actions with a null first argument.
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
                // The column fills the width, takes the shape from ThemeShapes defaults, then is
                // filled with the onSurface colour using a RectangleShape.
                val shapedModifier = ShapeModifiersKt.withShape(
                    modifier.fillMaxWidth(1.0f),
                    ThemeShapes.shapeFor(ThemeShapes.defaults),
                )
                val colorScheme = LocalColors
                val impl = composer
                val backgroundModifier = shapedModifier.background(
                    (impl.consume(colorScheme) as Colors).onSurface,
                    RectangleShape,
                )
                // The same 16 value is reused for the column's horizontal padding, the back row's
                // top padding and the title's vertical padding.
                val padding = 16f
                val columnModifier = backgroundModifier.padding(horizontal = padding.dp)
                val horizontalAlignment = Alignment.CenterHorizontally
                val detailsState = first as State<*>
                val details = second as DetailState
                val rowModifier = modifier.fillMaxWidth(1.0f).padding(top = padding.dp)
                // The row is nested inside the column. It holds only the back button and is closed
                // right after it; header, title, details and action button follow in the column.
                composableLambdaInstance(-20, true, @Composable {
                Column(columnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = horizontalAlignment) {
                Row(rowModifier, horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                // Colours are read through the outer composer captured as impl, taking the back
                // button background from onSecondary and its tint from error.
                val iconBackground = (impl.consume(colorScheme) as Colors).onSecondary
                val onBack = details.onBack
                val iconTint = (impl.consume(colorScheme) as Colors).error
                IconButtonsKt.CircleIconButton(null, iconBackground, 2131165459, iconTint, false, onBack, composer, 0, 17)
                }
                // The state is read twice; a null value gives null for both the primary and
                // secondary header arguments.
                val current = detailsState.value as DetailState?
                val primary = current?.primary
                val latest = detailsState.value as DetailState?
                ProfileSectionsKt.HeaderSection(null, primary, latest?.secondary, composer, 0)
                // The title uses details.secondary when showSecondary is true and details.primary
                // otherwise.
                ProfileSectionsKt.TitleSection(
                    modifier.padding(vertical = padding.dp),
                    if (details.showSecondary) details.secondary else details.primary,
                    composer,
                    6,
                )
                // The full captured DetailState is given to the details section, which fills the
                // width.
                ProfileSectionsKt.DetailsSection(modifier.fillMaxWidth(1.0f), details, composer, 6)
                // The trailing action button gets a transparent background, 8dp padding on all
                // sides and triggers details.onAction.
                IconButtonsKt.PlainIconButton(
                    modifier.padding(8f.dp),
                    Color.Transparent,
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
                // Closes the column, so the header, title, details and action button all sit
                // inside it.
                }
                }).invoke(impl, 0)
            }
            21 -> {
                val shouldRun = (flags and 3) != 2
                val impl = composer
                if (shouldRun || !impl.skipping) {
                    // changed records the captured menu value, so the derived state below is
                    // rebuilt when a different menu object is supplied.
                    val menuChanged = impl.changed(first as A0.k)
                    val menuState = first as A0.k
                    var remembered = impl.rememberedValue()
                    if (menuChanged || remembered === empty) {
                        // The derived state's calculation is the object built by a1.h from
                        // menuState and the given member name and signature; reading its value
                        // below subscribes this composition to whatever that calculation reads.
                        remembered = derivedStateOf(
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
                    val dataState = remembered as State<*>
                    // The derived value is read in this composition, so a change in it recomposes
                    // this branch, and it must cast to w0.c_2.
                    y0.k.a(second as w0.g_2, dataState.value as w0.c_2, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                if ((flags and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // The row fills the width with a white rectangular background and 20dp padding on
                // every side.
                val rowModifier = modifier.fillMaxWidth(1.0f)
                    .background(Color.White, RectangleShape)
                    .padding(20f.dp)
                val verticalAlignment = Alignment.CenterVertically
                // Any kind outside 0 through 21 reaches this branch, so first must be a
                // zero-argument function and second a HeaderInfo.
                val onClose = first as () -> Any?
                val header = second as HeaderInfo
                val impl = composer
                // The close button, spacer and title label all sit inside this row.
                composableLambdaInstance(-22, true, @Composable {
                    Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = verticalAlignment) {
                        val iconTint = ThemeColors.iconTint
                        // The close button's tint is built from ThemeColors.iconTint converted to
                        // ULong, which Color treats as its packed colour value.
                        IconButtonsKt.CircleIconButton(null, ThemeColors.iconBackground, 2131165432, Color(iconTint.toULong()), false, onClose, composer, 3120, 17)
                        // The spacer adds 16dp end padding between the close button and the title.
                        Spacer(modifier.padding(end = 16f.dp))
                        val title = stringResource(header.titleRes)
                        val typography = LocalTypography
                        // The title is resolved from header.titleRes and shown in subtitle1 style
                        // from the current typography.
                        LabelKt.Label(title, (composer.consume(typography) as Typography).subtitle1, modifier, 5, 1, composer, 24960, 0)
                    }
                }).invoke(impl, 0)
            }
        }
        // Every branch ends in Unit, including the early skip returns, so callers should ignore
        // the result.
        return Unit
    }
}
