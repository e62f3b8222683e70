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
import app.profile.presentation.OpenCalendar
import app.profile.presentation.OpenMessages
import app.profile.presentation.OpenNotifications
import app.profile.presentation.OpenPersonalQr
import app.profile.presentation.OpenProfileSettings
import app.profile.presentation.OpenTicketLink
import app.profile.presentation.RefreshUser
import app.profile.presentation.ShareContact
import app.profile.presentation.ShowPersonalTicketDetails
import app.profile.presentation.ShowTicketDetails
import app.profile.presentation.UserProfileViewState
import app.contact.ui.ContactDetailContent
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

    // Remembered lambdas keep the same instances across recompositions of ContactDetailContent.
    val onRefresh = remember { { presenter.handleEvent(RefreshUser) } }
    val onCloseClicked = remember { { presenter.handleEvent(CloseScreen) } }
    val onEditProfileClicked = remember { { presenter.handleEvent(EditProfile) } }
    // The links page has no presenter event: it opens directly.
    val onEditLinksClicked = remember(navController) { { navController.navigate("connection_links_screen") } }
    val onSettingsClicked = remember { { presenter.handleEvent(OpenProfileSettings) } }
    val onPersonalQrClicked = remember { { presenter.handleEvent(OpenPersonalQr) } }
    val onMyAgendaClicked = remember { { presenter.handleEvent(OpenCalendar) } }
    val onMessagesClicked = remember { { presenter.handleEvent(OpenMessages) } }
    val onNotificationsClicked = remember { { presenter.handleEvent(OpenNotifications) } }
    val onTicketClicked = remember { { presenter.handleEvent(ShowTicketDetails) } }
    val onPersonalTicketClicked = remember { { presenter.handleEvent(ShowPersonalTicketDetails) } }
    val onTicketLinkClicked = remember { { presenter.handleEvent(OpenTicketLink) } }
    val onDismissTutorial = remember { { presenter.handleEvent(DismissSwitchEventTutorial) } }
    val onShareContactClicked = remember { { presenter.handleEvent(ShareContact()) } }
    val onDeleteContactClicked = remember { { presenter.handleEvent(DeleteContact()) } }

    ModalBottomSheetLayout(
        sheetShape = MaterialTheme.shapes.large.copy(all = CornerSize(0)),
        sheetContent = {
            ContactOptionsSheet(contactPerson, onShareContactClicked, onDeleteContactClicked)
        },
        sheetState = sheetState
    ) {
        ContactDetailContent(
            user,
            links,
            networkError,
            isRefreshing,
            showTicketDetailsDialog,
            showPersonalTicketDetailsDialog,
            isSwitchEventTutorialVisible,
            onRefresh,
            onCloseClicked,
            onEditProfileClicked,
            onEditLinksClicked,
            onSettingsClicked,
            onPersonalQrClicked,
            onMyAgendaClicked,
            onMessagesClicked,
            onNotificationsClicked,
            onTicketClicked,
            onPersonalTicketClicked,
            onTicketLinkClicked,
            onDismissTutorial,
        )
    }

    CollectViewModelEvents(presenter) { event ->
        handleContactEvent(event, navController, context, presenter, coroutineScope, sheetState)
    }

    CollectViewModelErrors(presenter) { }
}
