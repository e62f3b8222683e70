package app.agenda3

/**
 * PageEvent: back to the full agenda tab.
 */
data object HideMyAgendaEvent : PageEvent()

/**
 * PageEvent: to the user's own agenda tab.
 */
data object ShowMyAgendaEvent : PageEvent()

/**
 * PageEvent: opens the meeting details screen.
 */
data object MeetingDetailEvent : PageEvent()

/**
 * PageEvent: opens the pending meetings screen.
 */
data object OpenPendingEvent : PageEvent()

/**
 * PageEvent: reloads the sessions of the chosen day.
 */
data object ReloadAgendaEvent : PageEvent()

/**
 * PageEvent: reloads the sessions and opens the pending meetings screen.
 */
data object ReloadAgendaAndOpenPendingEvent : PageEvent()

/**
 * PageEvent: opens the meeting request form.
 */
data object MeetingReceiverEvent : PageEvent()

/**
 * PageEvent: opens a session's details from the user's agenda.
 */
data class SessionClickEvent(val itemId: String, val type: String?) : PageEvent()

/**
 * PageEvent: removes a row from the user's agenda (RemoveFromUserAgenda, read by its item).
 */
typealias RemoveFromAgendaEvent = RemoveFromUserAgenda
