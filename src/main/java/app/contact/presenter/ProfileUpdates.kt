package app.contact.presenter

import app.mvi.BaseMviState

/*
 * The profile presenter's one-shot updates, under the names it uses; the screen's handler
 * (handleContactEvent) opens what each names.
 */

object AttendeesPresenter {
    /** Open the edit profile screen. */
    class HideKeyboardEvent : BaseMviState
}

/** Open the messages. */
class SendMessageResult : BaseMviState

object OrganizerPresenter {
    /** Open the user's agenda. */
    class HomeSearchChatSummaries : BaseMviState

    /** Open the settings. */
    class OpenProfileSettingsEvent : BaseMviState
}

object TeamDetailPresenter {
    /** Share the chosen contact ([teamId]). */
    data class OpenBottomSheet(val teamId: Int?, val userId: Int?) : BaseMviState
}

/** Show the contact options sheet. */
class OpenTeamProfileTabsEvent : BaseMviState

/** The contact [id] was removed. */
data class ContactDeleted(val id: Int) : BaseMviState

object HomeScreenPresenter {
    /** Leave the profile. */
    class CloseScreenEvent : BaseMviState

    /** Open the notifications. */
    class OpenNotificationSettingsEvent : BaseMviState
}

/** Open [url] (the user's ticket) in the browser. */
data class NeedOpenUrlEvent(val url: String) : BaseMviState

/** Open the personal QR code (scan QR). */
class OpenTeamDetailsEvent : BaseMviState
