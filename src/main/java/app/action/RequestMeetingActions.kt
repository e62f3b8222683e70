package app.action

/** Leaves the request-meeting screen. */
object CloseScreen : ActionBase()

/** Hides the dialog the screen shows. */
object DismissDialog : ActionBase()

/** Seeds the state from the navigation arguments and loads dates and slots; sent once on creation. */
object LoadScreen : ActionBase()

/** Asks for the dialog shown before a meeting is requested. */
object OpenAtHomeDialog : ActionBase()

/** Requests a meeting in the selected slot. */
object SubmitRequest : ActionBase()

/** Moves the meeting being edited to the selected slot. */
object UpdateMeeting : ActionBase()

/** Effect of CloseScreen: the screen goes back. */
object DismissSheet : EffectBase()

/** Effect of OpenAtHomeDialog: the screen shows its dialog. */
object ConfirmSheet : EffectBase()
