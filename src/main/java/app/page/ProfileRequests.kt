package app.page

import app.ui.event.OpenSessionDetailsAction
import app.ui.event.OpenUrl
import app.ui.event.SessionDetailsAction
import app.ui.event.SessionItemClicked
import app.ui.event.SessionSelectedEvent
import app.ui.event.UrlClicked

/** The member profile's one-shot updates for its session and link events. */
internal fun AttributePickerEvent(event: SessionItemClicked) = OpenSessionDetailsAction(event.sessionId)

internal fun BarcodeScanned(event: SessionSelectedEvent) = SessionDetailsAction(event.sessionId)

internal fun OnUrlClicked(event: UrlClicked) = OpenUrl(event.url)
