package request.details

import app.mvi.BaseMviState
import app.mvi.NavigationMarker

/** What the request details screen asks its view model for. */
abstract class RequestRejectionEvent : NavigationMarker

/** Load the request (its meeting, slot and issuer). */
object LoadDetails : RequestRejectionEvent()

/** Load the request's slot and issuer again. */
object LoadSlotInfo : RequestRejectionEvent()

/** Accept the request. */
object LoadPage : RequestRejectionEvent()

/** Load the rejection reasons, then pick one on the rejection reasons screen. */
object LoadAgenda : RequestRejectionEvent()

/** Decline the request with the selected reason. */
object LoadSlot : RequestRejectionEvent()

/** Leave the screen. */
object DismissError : RequestRejectionEvent()

/** A one-shot update of the request details screen. */
abstract class RequestDetailsEvent : BaseMviState

/** Open the rejection reasons screen for meeting [count]. */
data class ActionCount(val count: Int) : RequestDetailsEvent()

/** An entry of the request details screen's list. */
interface RequestDetailsIntent
