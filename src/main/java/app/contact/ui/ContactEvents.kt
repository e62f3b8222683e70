/*
 * Turns each one-shot update from the profile presenter into a UI action: a navigation route, a
 * pop of the back stack, a show or hide of the contact bottom sheet, the phone's insert-contact
 * screen, or a browser view. Sheet changes suspend, so they run on the given coroutine scope,
 * while navigation and activity starts run at once on the caller's thread. The share branch reads
 * the presenter's current screen state to fill the contact fields.
 */
package app.contact.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController
import app.contact.presenter.AttendeesPresenter
import app.contact.presenter.ContactDeleted
import app.contact.presenter.ContactDetailPresenter
import app.contact.presenter.HomeScreenPresenter
import app.contact.presenter.NeedOpenUrlEvent
import app.contact.presenter.OpenTeamDetailsEvent
import app.contact.presenter.OpenTeamProfileTabsEvent
import app.contact.presenter.OrganizerPresenter
import app.contact.presenter.SendMessageResult
import app.contact.presenter.TeamDetailPresenter
import app.contact.presenter.getLoadingState
import app.navigation.destinations.ScanQrMainArgs
import app.navigation.destinations.ScanQrMainDestination
import app.profile.presentation.OpenConnectionLinkEvent
import app.profile.presentation.UserProfileViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The profile presenter's one-shot updates: the page or app each opens, the contact sheet shown or
 * hidden, and the scanned contact added to the phone's contacts (Intent.ACTION_INSERT).
 */
@OptIn(ExperimentalMaterialApi::class)
fun handleContactEvent(
    event: Any,
    navController: NavHostController,
    context: Context,
    presenter: ContactDetailPresenter,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    // This `when` has no else branch, so any event type not listed here does nothing.
    when (event) {
        is AttendeesPresenter.HideKeyboardEvent -> navController.navigate("edit_profile_screen")
        is SendMessageResult -> navController.navigate("messages_screen")
        is OrganizerPresenter.HomeSearchChatSummaries -> navController.navigate("agenda_screen")
        is OrganizerPresenter.OpenProfileSettingsEvent -> navController.navigate("settings_screen")
        is HomeScreenPresenter.OpenNotificationSettingsEvent -> navController.navigate("notifications_list_screen")
        is HomeScreenPresenter.CloseScreenEvent -> navController.popBackStack()
        // The personal code scan; its result comes back to the profile as a contact.
        is OpenTeamDetailsEvent -> navController.navigate(ScanQrMainDestination(ScanQrMainArgs(true)).route)
        is OpenTeamProfileTabsEvent -> coroutineScope.launch { sheetState.show() }
        is ContactDeleted -> coroutineScope.launch { sheetState.hide() }
        is TeamDetailPresenter.OpenBottomSheet -> {
            // The hide is launched but not awaited, so the insert screen can open while the sheet
            // is still closing.
            coroutineScope.launch { sheetState.hide() }
            // If the state is not a UserProfileViewState or holds no contact, the branch returns
            // here, but the sheet still closes because the hide was already launched.
            val contact = presenter.getLoadingState<UserProfileViewState>()?.contactPerson?.value ?: return
            // ACTION_INSERT with the contacts content type opens the phone's new-contact form
            // prefilled with the extras below.
            val intent = Intent(Intent.ACTION_INSERT)
            intent.type = ContactsContract.Contacts.CONTENT_TYPE
            intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.name)
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, contact.phone)
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, contact.email)
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, contact.company)
            intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, contact.jobTitle)
            context.startActivity(intent)
        }
        is NeedOpenUrlEvent -> openUrl(context, event.url)
        is OpenConnectionLinkEvent -> openUrl(context, event.url)
    }
}

/**
 * Both URL events end here, so a missing scheme is handled the same way for ticket links and
 * connection links.
 */
private fun openUrl(context: Context, url: String) {
    val uri = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
}
