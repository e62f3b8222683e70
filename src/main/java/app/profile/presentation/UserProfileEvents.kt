package app.profile.presentation

import app.mvi.BaseMviState
import app.mvi.NavigationMarker

/** The own profile screen's events (ContactDetailPresenter.handleEvent). */
abstract class UserProfileEvent : NavigationMarker

/** Events that also go back to the screen as they are, as one-shot updates. */
abstract class ProfileSheetEvent : UserProfileEvent(), BaseMviState

/** One-shot updates of the profile screen: a page or app to open. */
abstract class ProfileEvent : BaseMviState

/** Reload the user (and store this device's token) and rebuild the links. */
object RefreshUser : UserProfileEvent()

object EditProfile : UserProfileEvent()

object OpenMessages : UserProfileEvent()

object OpenCalendar : UserProfileEvent()

object ShowPersonalTicketDetails : UserProfileEvent()

object ShowTicketDetails : UserProfileEvent()

/** Share the contact chosen with OpenBottomSheet. */
class ShareContact : UserProfileEvent()

object OpenProfileSettings : UserProfileEvent()

/** Remove the contact chosen with OpenBottomSheet. */
class DeleteContact : UserProfileEvent()

object CloseScreen : UserProfileEvent()

object DismissSwitchEventTutorial : UserProfileEvent()

object SwitchEventTutorialSeen : UserProfileEvent()

object ShowError : UserProfileEvent()

object OpenNotifications : UserProfileEvent()

object OpenTicketLink : UserProfileEvent()

object OpenPersonalQr : UserProfileEvent()
