/*
 * Drives one screen that shows a modal sheet over view-model state, and provides helpers for a map
 * that keeps either one value or a set of values per key. ScreenContent resolves or creates a
 * ScreenViewModel and takes its ScreenState once. It remembers that state's holders, derived
 * states, styles, actions and a coroutine scope in a fixed slot order, then shows the sheet
 * scaffold and passes a remembered handler to event collection. showActionSheet builds a
 * three-line dialog and navigates to it. The scope helpers keep the single-value-or-set rule in a
 * MutableScatterMap.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import coroutine.start.CoroutineScope
import derived.DerivedLambda
import dialog.DialogSpec
import extras.EmptyCreationExtras
import functions.Callback0
import app.functions.Callback1
import app.functions.Callback2
import lambdas.ComposableLambdas
import locals.NavigatorLocals
import material.ModalSheetValue
import material.ShapeLocals
import material.Shapes
import material.SheetHeaderLambda
import model.Item
import navigation.Navigator
import navoptions.NavOptionsPresets
import outline.ComposerOutlines
import owners.ViewModelStoreOwners
import restarters.ScreenRestarter
import routes.DialogRoute
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.Effects
import runtime.MutableState
import runtime.State
import screen.ScreenActions
import screen.ScreenContentLambda
import screen.ScreenEventHandler
import screen.ScreenStyles
import screen.ScreenViewModel
import screenstate.ScreenState
import selection.SelectionItem
import shared.EventHandlers
import shared.FactoryProviders
import shared.Navigation
import shared.OverlayHost
import snapshot.SnapshotList
import statelambdas.StateLambda
import status.StatusMap
import styledtext.StyledText
import styledtext.TextSource
import app.ui4.TextStyleType
import theme.ShapeSelectors
import androidx.activity.compose.BackHandler
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterMapOf
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.contact.presenter.ContactDetailPresenter
import app.profile.presentation.UserProfileViewState
import app.contact.ui.ContactDetailContent
import app.contact.ui.ContactOptionsSheet
import app.contact.ui.handleContactEvent
import app.lifecycle.NavListenerBinder
import app.navigation.LocalNavController
import app.ui.CollectViewModelErrors
import app.ui.CollectViewModelEvents
import app.ui.systembars.rememberStatusBarController

/**
 * The ScreenViewModel resolved here is handed to ScreenRestarter at the end, so a restart reuses
 * it instead of resolving another.
 */
fun ScreenContent(screenVm: ScreenViewModel?, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(344126943)
    val viewModel: ScreenViewModel?
    if (((changed or 2) and 3) == 2 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
        viewModel = screenVm
    } else {
        composerImpl.startDefaults()
        // With bit 0 set and valid defaults, the caller's screenVm is kept as is. Otherwise a view
        // model is resolved from the current store owner.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            viewModel = screenVm
        } else {
            composerImpl.startReplaceableGroup(1890788296)
            // Composition fails with IllegalStateException when no ViewModelStoreOwner is
            // provided, before any state is read.
            val owner = ViewModelStoreOwners.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = FactoryProviders.createFactory(owner, composerImpl)
            composerImpl.startReplaceableGroup(1729797275)
            val defaultExtras = if (owner is androidx.lifecycle.k) owner.d() else EmptyCreationExtras.INSTANCE
            // createViewModel requests the instance under a key built from the class's qualified
            // name.
            val vm = createViewModel(ScreenViewModel::class.java, owner, factory, defaultExtras, composerImpl)
            composerImpl.end(false)
            composerImpl.end(false)
            viewModel = vm as ScreenViewModel
        }
        composerImpl.endDefaults()
        val navigator = composerImpl.consume(NavigatorLocals.LOCAL_NAVIGATOR) as Navigator
        composerImpl.startReplaceGroup(1849434622)
        var initValue = composerImpl.rememberedValue()
        val defaultObj = ComposerConstants.EMPTY
        // ScreenState is taken from the view model only on first composition. Later recompositions
        // reuse the remembered instance, so a newer state in the view model is not picked up here.
        // A null state is replaced by a fresh ScreenState.
        if (initValue === defaultObj) {
            initValue = viewModel!!.currentState() as ScreenState?
            if (initValue == null) {
                initValue = ScreenState(null, 16383)
            }
            composerImpl.updateRememberedValue(initValue)
        }
        val screenState = initValue as ScreenState
        // Each slot that follows is remembered once and read back by position, so these blocks
        // must stay in this order. Inserting or moving one would hand a slot the value cached for
        // another.
        var stateValue = ComposerOutlines.endGroupAndPeekRemembered(composerImpl, false, 1849434622)
        if (stateValue === defaultObj) {
            stateValue = screenState.selectedItem
            composerImpl.updateRememberedValue(stateValue)
        }
        val selectedItem = stateValue as MutableState
        var stateValue2 = ComposerOutlines.endGroupAndPeekRemembered(composerImpl, false, 1849434622)
        if (stateValue2 === defaultObj) {
            stateValue2 = screenState.detailState
            composerImpl.updateRememberedValue(stateValue2)
        }
        val detailState = stateValue2 as MutableState
        var listValue = ComposerOutlines.endGroupAndPeekRemembered(composerImpl, false, 1849434622)
        if (listValue === defaultObj) {
            listValue = screenState.primaryList
            composerImpl.updateRememberedValue(listValue)
        }
        val primaryList = listValue as SnapshotList
        var listValue2 = ComposerOutlines.endGroupAndPeekRemembered(composerImpl, false, 1849434622)
        if (listValue2 === defaultObj) {
            listValue2 = screenState.secondaryList
            composerImpl.updateRememberedValue(listValue2)
        }
        val secondaryList = listValue2 as SnapshotList
        var derivedValue = ComposerOutlines.endGroupAndPeekRemembered(composerImpl, false, 1849434622)
        if (derivedValue === defaultObj) {
            // This derived state is created once and captures the view model and ScreenState of
            // the first composition.
            derivedValue = Effects.derivedState(DerivedLambda(15, viewModel, screenState))
            composerImpl.updateRememberedValue(derivedValue)
        }
        val derivedState = derivedValue as State
        composerImpl.end(false)
        val firstFlag = screenState.firstFlag
        val secondFlag = screenState.secondFlag
        var secondFlagValue: Any? = secondFlag
        val firstFlagOn = firstFlag.value as Boolean
        composerImpl.startReplaceGroup(5004770)
        // The firstFlag slot is refreshed when the flag's boolean changes, but it always stores
        // the same screenState.firstFlag holder, so the result is one object either way.
        val firstFlagChanged = composerImpl.changed(firstFlagOn)
        var firstFlagRemembered = composerImpl.rememberedValue()
        if (firstFlagChanged || firstFlagRemembered === defaultObj) {
            firstFlagRemembered = screenState.firstFlag
            composerImpl.updateRememberedValue(firstFlagRemembered)
        }
        val firstFlagState = firstFlagRemembered as MutableState
        composerImpl.end(false)
        val secondFlagOn = secondFlag.value as Boolean
        composerImpl.startReplaceGroup(5004770)
        val secondFlagChanged = composerImpl.changed(secondFlagOn)
        val secondFlagRemembered = composerImpl.rememberedValue()
        // secondFlag is read before the group. The holder itself is stored when the flag's value
        // changed or nothing was cached, and the cached one is used otherwise.
        if (!secondFlagChanged && secondFlagRemembered !== defaultObj) {
            secondFlagValue = secondFlagRemembered
        } else {
            composerImpl.updateRememberedValue(secondFlagValue)
        }
        val secondFlagState = secondFlagValue as MutableState
        composerImpl.end(false)
        val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
        composerImpl.startReplaceGroup(1849434622)
        var stateValue3 = composerImpl.rememberedValue()
        if (stateValue3 === defaultObj) {
            stateValue3 = screenState.firstState
            composerImpl.updateRememberedValue(stateValue3)
        }
        val firstState = stateValue3 as MutableState
        var stateValue4 = ComposerOutlines.endGroupAndPeekRemembered(composerImpl, false, 1849434622)
        if (stateValue4 === defaultObj) {
            stateValue4 = screenState.secondState
            composerImpl.updateRememberedValue(stateValue4)
        }
        val secondState = stateValue4 as MutableState
        var derivedValue2 = ComposerOutlines.endGroupAndPeekRemembered(composerImpl, false, 1849434622)
        if (derivedValue2 === defaultObj) {
            derivedValue2 = Effects.derivedState(StateLambda(screenState, 27))
            composerImpl.updateRememberedValue(derivedValue2)
        }
        val stateDerived = derivedValue2 as State
        composerImpl.end(false)
        val sheetState = androidx.compose.material.a_2.c(ModalSheetValue.Hidden, null, composerImpl, 3078, 6)
        var scopeValue = composerImpl.rememberedValue()
        if (scopeValue === defaultObj) {
            scopeValue = Effects.coroutineScope(composerImpl)
            composerImpl.updateRememberedValue(scopeValue)
        }
        // The coroutine scope sits outside the replace groups and is created once. This lets the
        // handler key check below see the same scope across recompositions.
        val coroutineScope = scopeValue as CoroutineScope
        composerImpl.startReplaceGroup(1849434622)
        var styleValue = composerImpl.rememberedValue()
        if (styleValue === defaultObj) {
            styleValue = ScreenStyles.FIRST_STYLE
            composerImpl.updateRememberedValue(styleValue)
        }
        // Both styles are constants remembered once, which is why the handler below can capture
        // them without listing them as keys.
        val firstStyle = styleValue as Callback2
        var styleValue2 = ComposerOutlines.endGroupAndPeekRemembered(composerImpl, false, 1849434622)
        if (styleValue2 === defaultObj) {
            styleValue2 = ScreenStyles.SECOND_STYLE
            composerImpl.updateRememberedValue(styleValue2)
        }
        val secondStyle = styleValue2 as Callback2
        var stringValue = ComposerOutlines.endGroupAndPeekRemembered(composerImpl, false, 1849434622)
        if (stringValue === defaultObj) {
            // Computed once, this is the selected item's targetId, or an empty string when nothing
            // is selected or the id is null. Later selection changes do not refresh it.
            val selectionData = selectedItem.value as SelectionItem?
            stringValue = if (selectionData != null) {
                selectionData.targetId
            } else {
                null
            }
            if (stringValue == null) {
                stringValue = ""
            }
            composerImpl.updateRememberedValue(stringValue)
        }
        val targetChapterId = stringValue as String
        var statusValue = ComposerOutlines.endGroupAndPeekRemembered(composerImpl, false, 1849434622)
        if (statusValue === defaultObj) {
            statusValue = screenState.statusMap
            composerImpl.updateRememberedValue(statusValue)
        }
        val chapterStatusMap = statusValue as StatusMap
        var actionValue = ComposerOutlines.endGroupAndPeekRemembered(composerImpl, false, 1849434622)
        if (actionValue === defaultObj) {
            // ScreenActions variants 0 and 1 both bind to the first-composition view model and are
            // passed to the sheet header.
            actionValue = ScreenActions(viewModel, 0)
            composerImpl.updateRememberedValue(actionValue)
        }
        val firstAction = actionValue as Callback0
        var actionValue2 = ComposerOutlines.endGroupAndPeekRemembered(composerImpl, false, 1849434622)
        if (actionValue2 === defaultObj) {
            actionValue2 = ScreenActions(viewModel, 1)
            composerImpl.updateRememberedValue(actionValue2)
        }
        val secondAction = actionValue2 as Callback0
        composerImpl.end(false)
        // The content lambda receives every state holder remembered above, and the header receives
        // the target id and the two actions. sheetState is also given to the event handler, so
        // both work on one sheet.
        SheetScaffold.show(
            null,
            ShapeSelectors.sheetShape(composerImpl.consume(ShapeLocals.LOCAL_SHAPES) as Shapes),
            ComposableLambdas.remember(
                -1289101287,
                composerImpl,
                ScreenContentLambda(
                    chapterStatusMap,
                    primaryList,
                    firstState,
                    selectedItem,
                    secondaryList,
                    secondState,
                    stateDerived,
                    derivedState,
                    detailState,
                    firstFlagState,
                    secondFlagState
                )
            ),
            ComposableLambdas.remember(-527219976, composerImpl, SheetHeaderLambda(targetChapterId, firstAction, secondAction, 5)),
            sheetState,
            composerImpl,
            36224,
            1
        )
        composerImpl.startReplaceGroup(-1224400529)
        // Non-short-circuit: every changed check must run
        val handlerInputsChanged = composerImpl.changedInstance(navigator) or
            composerImpl.changedInstance(context) or
            composerImpl.changedInstance(coroutineScope) or
            composerImpl.changedInstance(sheetState)
        var handlerValue = composerImpl.rememberedValue()
        // The handler is rebuilt whenever navigator, context, scope or sheetState is a different
        // instance, so it never holds a stale sheet or scope.
        if (handlerInputsChanged || handlerValue === defaultObj) {
            val handler = ScreenEventHandler(navigator, firstStyle, secondStyle, context, coroutineScope, sheetState, 0)
            composerImpl.updateRememberedValue(handler)
            handlerValue = handler
        }
        val eventHandler = handlerValue as Callback1
        composerImpl.end(false)
        EventHandlers.collect(viewModel, eventHandler, composerImpl, 0)
        OverlayHost.show(viewModel, null, composerImpl, 0, 2)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = ScreenRestarter(changed, 15, viewModel)
    }
}

/**
 * Builds a dialog of three styled lines and navigates to it with the DIALOG preset. The lines are
 * a message chosen by selected, the item's title in bold (or an empty string when the item or its
 * title is null), and a trailing line.
 */
fun showActionSheet(
    item: Item?,
    navigator: Navigator,
    firstStyle: Callback2,
    secondStyle: Callback2,
    selected: Boolean,
    context: Context
) {
    // The selected flag chooses between two string resources for the opening line.
    val key = if (selected) 2131821282 else 2131821283
    val format = context.getString(key)
    val v = TextSource(null, format, null)
    val t = TextStyleType.SECONDARY_NORMAL
    val shortcuts = listOf(
        StyledText(v, t, false, false),
        StyledText(
            TextSource(null, item?.title ?: "", null),
            TextStyleType.PRIMARY_BOLD,
            false,
            false
        ),
        StyledText(
            TextSource(null, context.getString(2131820775), null),
            TextStyleType.SECONDARY_NORMAL,
            false,
            false
        )
    )
    // The three lines go into a DialogSpec with fixed resource ids, and DialogRoute turns the spec
    // into the route passed to navigate.
    val subtitle = DialogRoute.INSTANCE.create(DialogSpec(2131821173, 2131820773, 2131820644, null, shortcuts, 2131755052), "")
    Navigation.navigate(navigator, subtitle, NavOptionsPresets.DIALOG)
}

fun findParentView(connection: InputConnection?, editorInfo: EditorInfo, view: TextView) {
    if (connection != null && editorInfo.hintText == null) {
        var parent: ViewParent? = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

/**
 * Creates an empty map for the scope helpers below, which store a single value per key until a
 * second distinct value arrives.
 */
@ExperimentalMaterialApi
@ExperimentalFoundationApi
internal fun newScopeMap(): MutableScatterMap<Any, Any> = mutableScatterMapOf()

@Suppress("UNCHECKED_CAST")
internal fun MutableScatterMap<Any, Any>.addScope(key: Any, value: Any) {
    // A non-negative index is the key's current slot, and a negative one is the bitwise inverse of
    // the free slot to fill. For example, -5 means slot 4.
    val index = findInsertIndex(key)
    val existing = if (index >= 0) values[index] else null
    // An empty slot takes value directly, and a set gains it. A different single value is promoted
    // to a two-element set, while the identical value leaves the entry unchanged. Example: adding
    // A, then B, then C under K gives A, then {A, B}, then {A, B, C}.
    val newValue: Any = when {
        existing == null -> value
        existing is MutableScatterSet<*> -> {
            (existing as MutableScatterSet<Any>).add(value)
            existing
        }
        existing !== value -> {
            val set = MutableScatterSet<Any>()
            set.add(existing)
            set.add(value)
            set
        }
        else -> existing
    }
    val insertIndex = if (index >= 0) index else index.inv()
    if (index >= 0) {
        values[insertIndex] = newValue
    } else {
        keys[insertIndex] = key
        values[insertIndex] = newValue
    }
}

@Suppress("UNCHECKED_CAST")
internal fun MutableScatterMap<Any, Any>.removeScope(key: Any, value: Any): Boolean {
    // Returns false when the key is absent. A set loses value, and the key is dropped once the set
    // becomes empty; a single stored value is removed only when it equals value.
    val existing = get(key) ?: return false
    return when (existing) {
        is MutableScatterSet<*> -> {
            val set = existing as MutableScatterSet<Any>
            val removed = set.remove(value)
            if (removed && set.isEmpty()) {
                remove(key)
            }
            removed
        }
        value -> {
            remove(key)
            true
        }
        else -> false
    }
}

@Suppress("UNCHECKED_CAST")
internal fun MutableScatterMap<Any, Any>.removeScopeFor(value: Any) {
    // Metadata is scanned one Long group at a time, with each byte describing one slot. size is
    // the index of the last group, and an array shorter than two groups returns at once.
    val size = metadata.size - 2
    if (size < 0) return
    for (i in 0..size) {
        var metaToken = metadata[i]
        val d = metaToken.inv() shl 7 and metaToken and -0x7f7f7f7f7f7f7f80L
        // Groups that the mask test marks as holding no filled slot are skipped without touching
        // values.
        if (d == -0x7f7f7f7f7f7f7f80L) continue
        // s is 8 for every group before the last and 7 for the last. For example, with size 1, i =
        // 0 gives 8 and i = 1 gives 7, after which the method returns.
        val s = 8 - (i - size).inv().ushr(31)
        for (j in 0 until s) {
            // A byte below 128 marks a filled slot. Its entry is removed when it is the identical
            // object, or when it is a set that becomes empty once value is taken out.
            if ((metaToken and 0xFFL) < 128L) {
                val idx = (i shl 3) + j
                val inner = values[idx]
                val remove = if (inner is MutableScatterSet<*>) {
                    val set = inner as MutableScatterSet<Any>
                    set.remove(value)
                    set.isEmpty()
                } else {
                    inner === value
                }
                if (remove) {
                    removeValueAt(idx)
                }
            }
            metaToken = metaToken shr 8
        }
        if (s != 8) return
        if (i == size) return
    }
}
