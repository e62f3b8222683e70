/*
 * Builds two screens by driving the Compose Composer directly, and starts notification delegation
 * once. ViewModelScreen resolves an MviViewModel, feeds its email field, validity state and
 * callbacks into an email-entry screen, and gives dialogType and the back dispatcher to a
 * LambdaDispatcher. MatchmakingContent draws a box with a background color and image, then shows
 * either a retry screen or a column with the header and content animated by screen mode. Both
 * composables open a restart group, skip their body when the change bits allow it, and cache
 * objects in slots where Composers.Empty marks one not yet filled.
 */
package app.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.animation.AnimatedColor
import app.camera.ReflectionHelpers
import app.colors.Palette
import app.compose2.ViewOwnerLookup
import app.compose6.CompositionLocals
import app.compose6.KeyboardController
import app.composable.ComposableLambdas
import app.dispatch.SwitchingFunction0
import app.extras.EmptyCreationExtras
import app.lambda.ActionDispatchLambda
import app.lambda.ActionLambda
import app.lambda.DelayedDismissAction
import app.lambda.LambdaDispatcher
import app.favourites.MviViewModel
import app.content.TextFieldState
import app.focus.NodeState
import forgotpassword.ui.ForgotPasswordViewState
import app.foundationlayout.Arrangements
import app.foundationlayout.BoxLayout
import app.foundationlayout.ColumnLayout
import app.graphics.ColorValue
import app.graphics.Shapes
import app.ui.text.HashUtils
import app.header.MatchmakingHeader
import app.imageloading.Painters
import app.layout.ContentScales
import app.lazylist.ListState
import matching.MatchMaking
import app.matchmaking.MatchMakingState
import app.meeting.DisposableEffectLambda
import app.messaging.ProxyNotificationInitializer
import app.modifier.Alignments
import app.modifier.ComposedModifiers
import app.modifier.EmptyModifier
import app.modifier.Modifier
import app.node.NodeFactories
import app.paging4.PagingController
import app.ui.placeholder.AnimatedStateContent
import app.ui.placeholder.ContentWrapper
import app.recommendations.TutorialAction
import app.resources.DrawableLoader
import app.runtime.ComposeRuntime
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.Composers
import app.runtime.MutableState
import app.runtime.State
import app.session.SessionManager2
import app.systemui.SystemUiControllers
import app.tasks.TaskCompletionSource
import app.theme.ThemeColors
import app.theme.ThemeLocals
import app.transitions.ScreenTransitions
import app.tutorial.TutorialState
import app.ui2.TaskResults
import app.ui2.TextSpanHelpers
import app.viewmodel.LocalViewModelStoreOwners

@Suppress("UNCHECKED_CAST")
fun ViewModelScreen(
    currentItem: MviViewModel?,
    dialogType: SessionManager2?,
    composer2: Composer?,
    i: Int
) {
    // composer2 must be a ComposerImpl; any other Composer, or null, makes this cast throw.
    val composer = composer2 as ComposerImpl
    composer.startRestartGroup(1369213596)
    // Bits 4 to 6 describe dialogType: 32 when the composer reports it changed, 16 when not, while
    // 2 sets bit 1 for the currentItem slot and i adds the caller's flags. With i = 0 and
    // dialogType unchanged, changed is 18; with dialogType changed it is 34.
    var changed = (if (composer.changed(dialogType)) 32 else 16) or 2 or i
    val mviViewModel: MviViewModel?
    if ((changed and 19) == 18 && composer.skipping()) {
        composer.skipToGroupEnd()
        mviViewModel = currentItem
    } else {
        composer.startDefaults()
        // Defaults are reused only when bit 0 of i is set and the composer still holds valid
        // defaults; otherwise the view model is resolved again and replaces currentItem.
        if ((i and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            // 0xe.inv() clears bits 1 to 3, the currentItem slot flags, since its value now comes
            // from the defaults step.
            changed = changed and 0xe.inv()
            mviViewModel = currentItem
        } else {
            composer.startReplaceableGroup(1890788296)
            // Without a ViewModelStoreOwner in the composition, error throws IllegalStateException
            // and composition stops here.
            val viewModelStoreOwner = LocalViewModelStoreOwners.current(composer)
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = ViewModelHelper.createHiltViewModelFactory(viewModelStoreOwner, composer)
            composer.startReplaceableGroup(1729797275)
            // An owner that supplies its own default creation extras passes them on; any other
            // owner gets EmptyCreationExtras.
            val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                EmptyCreationExtras.INSTANCE
            }
            val viewModel = TextSpanHelpers.createViewModel(
                MviViewModel::class.java,
                viewModelStoreOwner,
                factory,
                extras,
                composer
            )
            // These two ends close the replaceable groups opened above, innermost first, and must
            // match those starts one for one.
            composer.end(false)
            composer.end(false)
            mviViewModel = viewModel as MviViewModel
            changed = changed and 0xe.inv()
        }
        composer.endDefaults()
        // Stays null when no owner is resolved, and that null is what the LambdaDispatcher below
        // receives.
        val backDispatcher = ViewOwnerLookup.resolveOwner(composer)?.dispatcher()
        val keyboardController =
            composer.consume(CompositionLocals.localKeyboardController) as KeyboardController
        val node = NodeState()
        composer.startReplaceGroup(1849434622)
        var nodeState2 = composer.rememberedValue()
        // On the first composition the slot is empty, so the state comes from the view model's
        // initialState, or a new ForgotPasswordViewState when that is null; later compositions
        // reuse the stored object and ignore any newer initialState. mviViewModel!! throws if no
        // view model was resolved.
        if (nodeState2 == Composers.Empty) {
            nodeState2 = mviViewModel!!.initialState as ForgotPasswordViewState?
                ?: ForgotPasswordViewState()
            composer.updateRememberedValue(nodeState2)
        }
        val nodeState = nodeState2 as ForgotPasswordViewState
        val rememberedValue18 = ReflectionHelpers.rememberValue(composer, false, 1849434622)
        // The email field and then its isValid state are each stored the first time their slot is
        // empty and reused from then on.
        val mutableState = (if (rememberedValue18 == Composers.Empty) {
            nodeState.email.also {
                composer.updateRememberedValue(it)
            }
        } else {
            rememberedValue18
        }) as TextFieldState
        val rememberedValue19 = ReflectionHelpers.rememberValue(composer, false, 1849434622)
        val mutableState2 = (if (rememberedValue19 == Composers.Empty) {
            mutableState.isValid.also {
                composer.updateRememberedValue(it)
            }
        } else {
            rememberedValue19
        }) as MutableState
        composer.end(false)
        composer.startReplaceGroup(-1633490746)
        // The dismiss action is rebuilt whenever node or keyboardController differs from the
        // previous composition, or when its slot is still empty.
        val changed4 = composer.changed(node) or composer.changed(keyboardController)
        var rememberedValue20 = composer.rememberedValue()
        if (changed4 || rememberedValue20 == Composers.Empty) {
            rememberedValue20 = DelayedDismissAction(node, keyboardController, null)
            composer.updateRememberedValue(rememberedValue20)
        }
        val dismissEffect = rememberedValue20 as Function2<Any?, Any?, Any?>
        composer.end(false)
        ComposeRuntime.launchedEffect(dismissEffect, composer, Unit)
        composer.startReplaceGroup(5004770)
        val rememberedValue21 = composer.rememberedValue()
        // ActionLambda and SwitchingFunction0 are remembered with no keys, so they keep the
        // mutableState2 and mviViewModel seen on the first pass.
        val function0 = (if (rememberedValue21 == Composers.Empty) {
            ActionLambda(0, mutableState2, mviViewModel).also {
                composer.updateRememberedValue(it)
            }
        } else {
            rememberedValue21
        }) as () -> Unit
        val rememberedValue22 = ReflectionHelpers.rememberValue(composer, false, 1849434622)
        val function02 = (if (rememberedValue22 == Composers.Empty) {
            SwitchingFunction0(mviViewModel, 2).also {
                composer.updateRememberedValue(it)
            }
        } else {
            rememberedValue22
        }) as () -> Unit
        composer.end(false)
        // The email-entry screen receives function02 before function0, in that argument order.
        ComposeScreens.emailEntryScreen(
            null,
            mutableState,
            mutableState2,
            node,
            function02,
            function0,
            composer,
            221616
        )
        ViewTreeUtils.ContextEffect(mviViewModel, null, composer, 0, 2)
        composer.startReplaceGroup(-1633490746)
        // Mask 112 isolates dialogType's bits 4 to 6; they equal 32 only when the composer
        // reported it changed at the top and i added nothing there. With i = 0 and a new
        // dialogType, 34 and 112 gives 32, so the dispatcher is rebuilt; a new backDispatcher
        // instance rebuilds it as well.
        val changed23 = ((changed and 112) == 32) or composer.changedInstance(backDispatcher)
        var rememberedValue24 = composer.rememberedValue()
        if (changed23 || rememberedValue24 == Composers.Empty) {
            rememberedValue24 = LambdaDispatcher(0, dialogType, backDispatcher)
            composer.updateRememberedValue(rememberedValue24)
        }
        val userInitComplete = rememberedValue24 as (Any?) -> Any?
        composer.end(false)
        ViewModelSupport.ViewModelContent(mviViewModel, userInitComplete, composer, 0)
    }
    val scopeUpdate = composer.endRestartGroup()
    // When a scope comes back, it gets a block built from i, mviViewModel and dialogType for
    // recomposing this function alone.
    if (scopeUpdate != null) {
        scopeUpdate.block = ActionDispatchLambda(i, 0, mviViewModel, dialogType)
    }
}

@Suppress("UNCHECKED_CAST")
fun MatchmakingContent(
    modifier: Modifier?,
    isUserAccessRestricted: Boolean,
    screenMode: State,
    canSwitchScreenMode: State,
    showAllCaughtUp: State,
    recommendedUsersList: State,
    recommendedUsersListState: ListState,
    bravanoListState: ListState,
    sessionsListState: ListState,
    bravanoListSource: PagingController,
    sessionsSource: PagingController,
    recommendedUsersSource: PagingController,
    isRefreshing: State,
    onSwipeRefreshTriggered: () -> Unit,
    isSessionsListEmpty: State,
    showError: State,
    onReload: () -> Unit,
    onViewDetailsButtonClickedRestricted: () -> Unit,
    isBravanoListEmpty: State,
    onCheckRecentActivityClicked: () -> Unit,
    onUpdateProfileClicked: () -> Unit,
    onMatchMakingRefresh: () -> Unit,
    onRefreshMatchingUsers: () -> Unit,
    onSwitchScreenModeClicked: () -> Unit,
    onDismissMatchMakingTutorial: () -> Unit,
    onMatchMakingTutorialViewed: () -> Unit,
    onStartMatchMakingTutorialClicked: () -> Unit,
    onTryMatchmakingClicked: () -> Unit,
    recommendedUserListSize: MutableState,
    composer2: Composer?,
    i: Int
) {
    val composer = composer2 as ComposerImpl
    composer.startRestartGroup(1844123220)
    // Only five parameters are checked here: modifier in bits 1 to 3 (4 changed, 2 same),
    // isUserAccessRestricted in bits 4 to 6 (32 or 16), and the three list states in bits 19 to
    // 21, 22 to 24 and 25 to 27, each using the larger constant for changed. Flags for every other
    // parameter come only from i.
    val changed2 = i or
        (if (composer.changed(modifier)) 4 else 2) or
        (if (composer.changedBoolean(isUserAccessRestricted)) 32 else 16) or
        (if (composer.changed(recommendedUsersListState)) 1048576 else 524288) or
        (if (composer.changed(bravanoListState)) 8388608 else 4194304) or
        (if (composer.changed(sessionsListState)) 67108864 else 33554432)
    // 0x12492493 keeps bit 0 and the lowest bit of each three-bit slot from bit 1 to bit 28;
    // 306783378 is that mask minus bit 0. The unchanged flags supply bits 1, 4, 19, 22 and 25, so
    // a skip also needs i to provide bits 7, 10, 13, 16 and 28 with bit 0 clear. A changed
    // modifier sets 4 instead of 2, leaving bit 1 to come from i alone.
    if ((changed2 and 0x12492493) == 306783378 && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        val composeAppContext = composer.consume(LocalContext) as Context
        val showError2 = showError.value as Boolean
        composer.startReplaceGroup(5004770)
        // Keyed on showError: surface when an error shows, accent otherwise, recomputed only when
        // that flag flips.
        val changedError = composer.changedBoolean(showError2)
        var rememberedValue9 = composer.rememberedValue()
        val empty = Composers.Empty
        if (changedError || rememberedValue9 == empty) {
            val color = if (showError.value as Boolean) ColorValue.surface else Palette.accent
            val colorValue0 = ColorValue(color)
            composer.updateRememberedValue(colorValue0)
            rememberedValue9 = colorValue0
        }
        val backgroundColor = (rememberedValue9 as ColorValue).value
        composer.end(false)
        composer.startReplaceGroup(-1619025978)
        // Only when everything is caught up and screenMode equals MatchMaking.INSTANCE does the
        // target become the theme primary at half alpha; in every other case it is clear, and the
        // animation below moves toward it.
        val targetColor =
            if ((showAllCaughtUp.value as Boolean) && screenMode.value == MatchMaking.INSTANCE) {
                ColorValue.withAlpha(
                    (composer.consume(ThemeLocals.localColors) as ThemeColors).primary(),
                    0.5f,
                    14
                )
            } else {
                ColorValue.clear
            }
        composer.end(false)
        val animatedBackgroundColor =
            AnimatedColor.animate(targetColor, null, "backgroundColor", composer, 384, 10)
        val systemUiController = SystemUiControllers.remember(composer)
        val k = animatedBackgroundColor.value
        composer.startReplaceGroup(-1633490746)
        // The effect lambda is rebuilt when the system UI controller or the animated color state
        // object changes, while the effect itself is keyed on the current color value k.
        val changed25 = composer.changed(systemUiController) or composer.changed(animatedBackgroundColor)
        var rememberedValue26 = composer.rememberedValue()
        if (changed25 || rememberedValue26 == empty) {
            rememberedValue26 = DisposableEffectLambda(systemUiController, animatedBackgroundColor, 3)
            composer.updateRememberedValue(rememberedValue26)
        }
        val systemBarsEffect = rememberedValue26 as (Any?) -> Any?
        composer.end(false)
        // Keeps the system bars in step with the animated background color.
        ComposeRuntime.disposableEffect(k, systemBarsEffect, composer)
        val showError3 = showError.value as Boolean
        composer.startReplaceGroup(5004770)
        // The header content color uses the reverse pairing of the background: accent with an
        // error, surface without.
        val changedError2 = composer.changedBoolean(showError3)
        var rememberedValue30 = composer.rememberedValue()
        if (changedError2 || rememberedValue30 == empty) {
            val color = if (showError.value as Boolean) Palette.accent else ColorValue.surface
            val colorValue0 = ColorValue(color)
            composer.updateRememberedValue(colorValue0)
            rememberedValue30 = colorValue0
        }
        val headerContentColor = (rememberedValue30 as ColorValue).value
        var rememberedValue31 = ReflectionHelpers.rememberValue(composer, false, 1849434622)
        if (rememberedValue31 == empty) {
            // tutorialState starts at INITIAL, is created once for this slot, and is shared by
            // both tutorial wrappers below.
            rememberedValue31 = ComposeRuntime.mutableStateOf(TutorialState.INITIAL)
            composer.updateRememberedValue(rememberedValue31)
        }
        val tutorialState = rememberedValue31 as MutableState
        var rememberedValue32 = ReflectionHelpers.rememberValue(composer, false, 1849434622)
        if (rememberedValue32 == empty) {
            // These wrappers are remembered with no keys, so they keep the
            // onDismissMatchMakingTutorial and onMatchMakingTutorialViewed lambdas from the first
            // composition even if later calls pass new ones; they differ in the callback and in
            // the final argument, 0 or 1.
            rememberedValue32 = TutorialAction(onDismissMatchMakingTutorial, tutorialState, 0)
            composer.updateRememberedValue(rememberedValue32)
        }
        val onDismissTutorial = rememberedValue32 as () -> Unit
        var rememberedValue33 = ReflectionHelpers.rememberValue(composer, false, 1849434622)
        if (rememberedValue33 == empty) {
            rememberedValue33 = TutorialAction(onMatchMakingTutorialViewed, tutorialState, 1)
            composer.updateRememberedValue(rememberedValue33)
        }
        val onTutorialViewed = rememberedValue33 as () -> Unit
        composer.end(false)
        val fillModifier = androidx.compose.foundation.layout.c_2.c
        val rectangleShape = Shapes.rectangle
        // The outer box uses fillModifier with the remembered backgroundColor and a rectangle
        // shape, not the animated color the header uses.
        val boxModifier = androidx.compose.foundation.a_2.b(fillModifier, backgroundColor, rectangleShape)
        val boxMeasurePolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materializedBox = ComposedModifiers.materialize(composer, boxModifier)
        val nodeConstructor = NodeFactories.CONSTRUCTOR
        // Emits the box node: a new node while inserting, the existing one otherwise, then applies
        // measure policy, composition locals, key hash and modifier. The key hash is rewritten
        // only on insert or when the stored value differs, and the node stays open until the last
        // end(true).
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeFactories.SET_MEASURE_POLICY
        ComposeRuntime.updateNode(setMeasurePolicy, composer, boxMeasurePolicy)
        val setLocals = NodeFactories.SET_LOCALS
        ComposeRuntime.updateNode(setLocals, composer, localMap)
        val setKeyHash = NodeFactories.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != hash) {
            HashUtils.setCompositeKeyHash(hash, composer, hash, setKeyHash)
        }
        val setModifier = NodeFactories.SET_MODIFIER
        ComposeRuntime.updateNode(setModifier, composer, materializedBox)
        // The background image is drawn first inside the box, sized by fillModifier and cropped to
        // fit.
        ImageComposables.image(
            Painters.rememberPainter(DrawableLoader.load(composeAppContext, 2131165361, composer), composer),
            null,
            fillModifier,
            null,
            ContentScales.CROP,
            0.0f,
            null,
            composer,
            25008,
            104
        )
        // An error replaces the whole column, header included, with RetryErrorScreen wired to
        // onReload; each branch opens its own group key, so the composer treats the two as
        // separate content.
        if (showError.value as Boolean) {
            composer.startReplaceGroup(162281550)
            RetryErrorScreen(null, false, onReload, composer, 384, 3)
            composer.end(false)
        } else {
            composer.startReplaceGroup(162286696)
            // The caller's modifier is applied after fillModifier and only to the column, never to
            // the outer box.
            val columnModifier = fillModifier.then(modifier)
            val columnMeasurePolicy =
                ColumnLayout.columnMeasurePolicy(Arrangements.TOP, Alignments.start, composer, 0)
            val hash1 = composer.compoundKeyHash.hashCode()
            val localMap1 = composer.currentCompositionLocalMap()
            val materializedColumn = ComposedModifiers.materialize(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            ComposeRuntime.updateNode(setMeasurePolicy, composer, columnMeasurePolicy)
            ComposeRuntime.updateNode(setLocals, composer, localMap1)
            if (composer.inserting || composer.rememberedValue() != hash1) {
                HashUtils.setCompositeKeyHash(hash1, composer, hash1, setKeyHash)
            }
            ComposeRuntime.updateNode(setModifier, composer, materializedColumn)
            // The header background follows the animated color, while the box behind it keeps the
            // remembered one.
            val headerBackground = (animatedBackgroundColor.value as ColorValue).value
            MatchmakingHeader.header(
                androidx.compose.foundation.a_2.b(EmptyModifier.INSTANCE, headerBackground, rectangleShape),
                headerContentColor,
                screenMode,
                onStartMatchMakingTutorialClicked,
                canSwitchScreenMode,
                onSwitchScreenModeClicked,
                composer,
                224640
            )
            // A null screen mode leaves the column with only the header; the group opened next is
            // still started and closed in both cases, keeping the slot layout the same.
            val ref0k = screenMode.value as MatchMakingState?
            composer.startReplaceGroup(-2061699892)
            if (ref0k != null) {
                composer.startReplaceGroup(1849434622)
                var rememberedValue40 = composer.rememberedValue()
                if (rememberedValue40 == empty) {
                    // ScreenTransitions with 1 serves as the transition spec and with 2 as the
                    // content key; both are created once and reused.
                    rememberedValue40 = ScreenTransitions(1)
                    composer.updateRememberedValue(rememberedValue40)
                }
                val transitionSpec = rememberedValue40 as (Any?) -> Any?
                var rememberedValue41 = ReflectionHelpers.rememberValue(composer, false, 1849434622)
                if (rememberedValue41 == empty) {
                    rememberedValue41 = ScreenTransitions(2)
                    composer.updateRememberedValue(rememberedValue41)
                }
                val contentKey = rememberedValue41 as (Any?) -> Any?
                composer.end(false)
                // Animates between screen modes with the remembered spec and key; the content
                // lambda is remembered under its own key and captures every list state, paging
                // source, flag and callback it needs, including tutorialState and both tutorial
                // wrappers.
                androidx.compose.animation.a_2.b(
                    ref0k,
                    null,
                    transitionSpec,
                    null,
                    "",
                    contentKey,
                    ComposableLambdas.rememberComposableLambda(
                        -316591204,
                        composer,
                        AnimatedStateContent(
                            canSwitchScreenMode,
                            recommendedUsersListState,
                            bravanoListState,
                            sessionsListState,
                            bravanoListSource,
                            sessionsSource,
                            recommendedUsersSource,
                            isRefreshing,
                            isSessionsListEmpty,
                            isBravanoListEmpty,
                            onSwipeRefreshTriggered,
                            onViewDetailsButtonClickedRestricted,
                            onTryMatchmakingClicked,
                            recommendedUserListSize,
                            isUserAccessRestricted,
                            showAllCaughtUp,
                            animatedBackgroundColor,
                            recommendedUsersList,
                            tutorialState,
                            onCheckRecentActivityClicked,
                            onUpdateProfileClicked,
                            onRefreshMatchingUsers,
                            onMatchMakingRefresh,
                            onDismissTutorial,
                            onTutorialViewed
                        )
                    ),
                    composer,
                    1794432
                )
            }
            // Closes, in order, the optional-content group, the column node with end(true), and
            // the non-error branch group.
            composer.end(false)
            composer.end(true)
            composer.end(false)
        }
        // Closes the box node emitted above.
        composer.end(true)
    }
    val scopeComposition = composer.endRestartGroup()
    if (scopeComposition != null) {
        // The restart block repeats every argument, including i, so this function can be
        // recomposed with the same inputs.
        scopeComposition.block = ContentWrapper(
            modifier,
            isUserAccessRestricted,
            screenMode,
            canSwitchScreenMode,
            showAllCaughtUp,
            recommendedUsersList,
            recommendedUsersListState,
            bravanoListState,
            sessionsListState,
            bravanoListSource,
            sessionsSource,
            recommendedUsersSource,
            isRefreshing,
            onSwipeRefreshTriggered,
            isSessionsListEmpty,
            showError,
            onReload,
            onViewDetailsButtonClickedRestricted,
            isBravanoListEmpty,
            onCheckRecentActivityClicked,
            onUpdateProfileClicked,
            onMatchMakingRefresh,
            onRefreshMatchingUsers,
            onSwitchScreenModeClicked,
            onDismissMatchMakingTutorial,
            onMatchMakingTutorialViewed,
            onStartMatchMakingTutorialClicked,
            onTryMatchmakingClicked,
            recommendedUserListSize,
            i
        )
    }
}

fun initNotificationDelegation(context: Context) {
    val messagingPreferences = getMessagingPreferences(context)
    // Runs only while the proxy_notification_initialized preference is false; this function does
    // not write that flag itself, so it repeats on every call until something else sets it.
    if (!messagingPreferences.getBoolean("proxy_notification_initialized", false)) {
        // Delegation stays enabled unless the manifest meta-data turns it off.
        var delegationEnabled = true
        try {
            val applicationContext = context.applicationContext
            // Flag 128 is PackageManager.GET_META_DATA, which makes metaData available below.
            val appInfo = applicationContext.packageManager
                ?.getApplicationInfo(
                    applicationContext.packageName,
                    128
                )
            if (appInfo != null) {
                val metaData = appInfo.metaData
                if (metaData != null) {
                    // The manifest value counts only when the key is present; a missing key leaves
                    // delegation enabled.
                    if (metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        delegationEnabled = appInfo.metaData.getBoolean(
                            "firebase_messaging_notification_delegation_enabled"
                        )
                    }
                }
            }
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            // An unknown package also falls back to enabled; exceptions of other types are not
            // caught here.
            delegationEnabled = true
        }
        // From API 29 the initializer runs at once on the calling thread with a fresh
        // TaskCompletionSource; older releases only create an already completed task, and its
        // result is not used.
        if (Build.VERSION.SDK_INT >= 29) {
            val taskSource = TaskCompletionSource()
            ProxyNotificationInitializer(context, delegationEnabled, taskSource).run()
        } else {
            TaskResults.completed(null)
        }
    }
}
