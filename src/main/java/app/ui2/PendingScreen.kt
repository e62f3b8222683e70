package app.ui2

import app.ui.ViewModelStateHandler
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.contact.presenter.ContactDetailPresenter
import app.contact.presenter.getLoadingState
import app.profile.presentation.CloseScreen
import app.profile.presentation.DeleteContact
import app.profile.presentation.DismissSwitchEventTutorial
import app.profile.presentation.EditProfile
import app.profile.presentation.OpenPersonalQr
import app.profile.presentation.OpenProfileSettings
import app.profile.presentation.OpenTicketLink
import app.profile.presentation.RefreshUser
import app.profile.presentation.ShareContact
import app.profile.presentation.ShowPersonalTicketDetails
import app.profile.presentation.ShowTicketDetails
import app.profile.presentation.UserProfileViewState
import app.collapsing.rememberCollapsingBehavior
import app.profile.presentation.SwitchEventTutorialSeen
import app.contact.ui.ContactOptionsSheet
import app.contact.ui.handleContactEvent
import app.navigation.LocalNavController
import app.navigation.destinations.ScanQrMainDestination
import app.callbacks.CallbackAdapter
import app.scan.ScanResult
import app.ui.CollectViewModelErrors
import app.ui.CollectViewModelEvents
import com.ramcosta.composedestinations.result.ResultRecipient

/**
 * The user's own profile. A null [presenter] is taken from the nearest view-model owner. The
 * personal code scan's result ([topViewModel], ScanQrMainDestination) opens the scanned contact's
 * sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PendingScreen(
    presenter: ContactDetailPresenter? = null,
    topViewModel: ResultRecipient<ScanQrMainDestination, ScanResult>
) {
    val presenter = presenter ?: hiltViewModel<ContactDetailPresenter>()
    ViewModelStateHandler(presenter)
    // The scan's result (a contact, or a failed scan's message) goes to the presenter as the first commit's handler does.
    val onScanResult = remember(presenter) { CallbackAdapter(presenter, 14) }
    topViewModel.onNavResult { onScanResult(it) }

    val navController = LocalNavController.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // With skipHalfExpanded the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    BackHandler {
        presenter.handleEvent(CloseScreen)
    }

    // STATE
    val contactState = remember { presenter.getLoadingState<UserProfileViewState>() ?: UserProfileViewState() }
    val user = remember { contactState.user }
    val links = remember { contactState.userTalleZo }
    val contactPerson = remember { contactState.contactPerson }
    val networkError = remember { contactState.networkError }
    val isRefreshing = remember { contactState.isRefreshing }
    val showTicketDetailsDialog = remember { contactState.showTicketDetailsDialog }
    val showPersonalTicketDetailsDialog = remember { contactState.showPersonalTicketDetailsDialog }
    val isSwitchEventTutorialVisible = remember { contactState.isSwitchEventTutorialVisible }

    // The user is loaded (with this device's token stored) when the screen opens.
    LaunchedEffect(presenter) {
        presenter.handleEvent(RefreshUser)
    }

    // Remembered lambdas keep the same instances across recompositions of ConnectionsContent.
    val onRefresh = remember { { presenter.handleEvent(RefreshUser) } }
    val onCloseClicked = remember { { presenter.handleEvent(CloseScreen) } }
    val onEditProfileClicked = remember { { presenter.handleEvent(EditProfile) } }
    // The links page has no presenter event: it opens directly.
    val onEditLinksClicked = remember(navController) { { navController.navigate("connection_links_screen") } }
    val onSettingsClicked = remember { { presenter.handleEvent(OpenProfileSettings) } }
    val onScanQrClicked = remember { { presenter.handleEvent(OpenPersonalQr) } }
    val onTicketClicked = remember { { presenter.handleEvent(ShowTicketDetails) } }
    val onPersonalTicketClicked = remember { { presenter.handleEvent(ShowPersonalTicketDetails) } }
    val onTicketLinkClicked = remember { { presenter.handleEvent(OpenTicketLink) } }
    val onDismissTutorial = remember { { presenter.handleEvent(DismissSwitchEventTutorial) } }
    // Trying the switch stores the tip as seen and closes the profile, back to where events are switched.
    val onTryTutorial = remember { { presenter.handleEvent(SwitchEventTutorialSeen) } }
    val onShareContactClicked = remember { { presenter.handleEvent(ShareContact()) } }
    val onDeleteContactClicked = remember { { presenter.handleEvent(DeleteContact()) } }
    val collapsingBehavior = rememberCollapsingBehavior()

    ModalBottomSheetLayout(
        sheetShape = MaterialTheme.shapes.large.copy(all = CornerSize(0)),
        sheetContent = {
            ContactOptionsSheet(contactPerson, onShareContactClicked, onDeleteContactClicked)
        },
        sheetState = sheetState
    ) {
        ConnectionsContent(
            isRefreshing = isRefreshing,
            networkError = networkError,
            user = user,
            userTalleZo = links,
            showTicketDetailsDialog = showTicketDetailsDialog,
            showPersonalTicketDetailsDialog = showPersonalTicketDetailsDialog,
            isLoading = user.value == null,
            collapsingBehavior = collapsingBehavior,
            openTito = onTicketLinkClicked,
            openEditProfile = onEditProfileClicked,
            onRefresh = onRefresh,
            onYourQrClicked = onPersonalTicketClicked,
            onScanQrClicked = onScanQrClicked,
            onUserTicketClicked = onTicketClicked,
            onBackButtonClicked = onCloseClicked,
            onTryItClicked = onTryTutorial,
            onGotItClicked = onDismissTutorial,
            onSettingsClicked = onSettingsClicked,
            onAddConnectionLinkClicked = onEditLinksClicked,
            isSwitchEventTutorialVisible = isSwitchEventTutorialVisible,
        )
    }

    CollectViewModelEvents(presenter) { event ->
        handleContactEvent(event, navController, context, presenter, coroutineScope, sheetState)
    }

    CollectViewModelErrors(presenter) { }
}
