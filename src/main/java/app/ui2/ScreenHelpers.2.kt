package app.ui2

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

@ExperimentalMaterialApi
@ExperimentalFoundationApi
@Composable
internal fun PendingScreen(
    presenter: ContactDetailPresenter = hiltViewModel(),
    resultRecipient: NavListenerBinder
) {
    resultRecipient.bindListener { result ->
        presenter.onNavResult(result)
    }

    val navController = LocalNavController.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val headerState = rememberHeaderState(100, 310)
    // With skipHalfExpanded the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    BackHandler {
        presenter.onBackPressed()
    }

    // STATE
    val contactState = remember { presenter.restoreViewState() ?: UserProfileViewState() }
    val isLoading = remember { contactState.isLoading }
    val profile = remember { contactState.profile }
    val matchmakingStatus = remember { contactState.matchmakingStatus }
    val errorMessage = remember { contactState.errorMessage }

    // Status bar icons follow the collapsed state of the header
    val statusBarController = rememberStatusBarController()
    // derivedStateOf recomposes only when the collapsed flag flips, not on every header change.
    val isHeaderCollapsed = remember { derivedStateOf { headerState.isCollapsed } }
    val isCollapsed = isHeaderCollapsed.value
    // Keyed on isCollapsed, so the status bar icon colour is set again on each flip.
    LaunchedEffect(statusBarController, isCollapsed) {
        statusBarController.setDarkIcons(isHeaderCollapsed.value)
    }

    val showCancelDialog = remember { contactState.showCancelDialog }
    val showDeclineDialog = remember { contactState.showDeclineDialog }
    val showAcceptDialog = remember { contactState.showAcceptDialog }
    // Remembered lambdas keep the same instances across recompositions of ContactDetailContent.
    val onMessageClicked = remember { { presenter.onMessageClicked() } }
    val onMeetingRequestClicked = remember { { presenter.onMeetingRequestClicked() } }
    val onAcceptRequestClicked = remember { { presenter.onAcceptRequestClicked() } }
    val onDeclineRequestClicked = remember { { presenter.onDeclineRequestClicked() } }
    val onCancelRequestClicked = remember { { presenter.onCancelRequestClicked() } }
    val onConfirmDialog = remember { { presenter.onConfirmDialog() } }
    val onDismissDialog = remember { { presenter.onDismissDialog() } }
    val onShareContactClicked = remember { { presenter.onShareContactClicked() } }
    val onReportUserClicked = remember { { presenter.onReportUserClicked() } }
    val onBlockUserClicked = remember { { presenter.onBlockUserClicked() } }
    val onEmailClicked = remember { { presenter.onEmailClicked() } }
    val onWebsiteClicked = remember { { presenter.onWebsiteClicked() } }
    val onRetryClicked = remember { { presenter.onRetryClicked() } }
    val onRefresh = remember { { presenter.onRefresh() } }

    BottomSheetLayout(
        sheetShape = MaterialTheme.shapes.large.copy(all = CornerSize(0)),
        content = {
            ContactDetailContent(
                isLoading,
                profile,
                matchmakingStatus,
                errorMessage,
                showCancelDialog,
                showDeclineDialog,
                headerState,
                onRetryClicked,
                onRefresh,
                onMessageClicked,
                onMeetingRequestClicked,
                onAcceptRequestClicked,
                onDeclineRequestClicked,
                onCancelRequestClicked,
                onConfirmDialog,
                onDismissDialog,
                onEmailClicked,
                onWebsiteClicked,
                showAcceptDialog
            )
        },
        sheetContent = {
            ContactOptionsSheet(onShareContactClicked, onReportUserClicked, onBlockUserClicked)
        },
        sheetState = sheetState
    )

    CollectViewModelEvents(presenter) { event ->
        handleContactEvent(event, navController, context, presenter, coroutineScope, sheetState)
    }

    CollectViewModelErrors(presenter) { }
}

internal fun newScopeMap(): MutableScatterMap<Any, Any> = mutableScatterMapOf()

@Suppress("UNCHECKED_CAST")
internal fun MutableScatterMap<Any, Any>.addScope(key: Any, value: Any) {
    // A negative index is the bitwise inverse of a free slot for a new key. For example, -6 means
    // slot 5.
    val index = findInsertIndex(key)
    val existing = if (index >= 0) values[index] else null
    // One scope is stored directly. A second scope that is a different instance turns the entry
    // into a set, and the same instance is kept as it is.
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
    // Returns false when the key is absent or its single value does not equal value.
    val existing = get(key) ?: return false
    return when (existing) {
        is MutableScatterSet<*> -> {
            val set = existing as MutableScatterSet<Any>
            val removed = set.remove(value)
            // The key goes once its set is empty, so no empty sets stay in the map.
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
    // size is the index of the last metadata word to scan. A negative value means there are no
    // slots to visit.
    val size = metadata.size - 2
    if (size < 0) return
    for (i in 0..size) {
        var metaToken = metadata[i]
        // Groups whose metadata word passes this test are skipped without visiting their slots.
        val d = metaToken.inv() shl 7 and metaToken and -0x7f7f7f7f7f7f7f80L
        if (d == -0x7f7f7f7f7f7f7f80L) continue
        // The last word holds only 7 slots. With size 3, i = 3 gives 7 and i = 1 gives 8.
        val s = 8 - (i - size).inv().ushr(31)
        for (j in 0 until s) {
            // A low byte under 128 marks an occupied slot. Other bytes are passed over.
            if ((metaToken and 0xFFL) < 128L) {
                val idx = (i shl 3) + j
                val inner = values[idx]
                // Sets lose the value and are dropped once they are empty. Single values are
                // dropped only if they are the same instance.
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
        // A partial group means the last word was just scanned.
        if (s != 8) return
        if (i == size) return
    }
}
