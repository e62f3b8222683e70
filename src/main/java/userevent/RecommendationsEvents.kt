package userevent

/** Reload the recommendations of the current mode. */
object RefreshRecommendations : UserAction()

/** Switch between matchmaking and recommendations. */
object SwitchScreenModeClicked : UserAction()

/** Close the match dialog at the front of the queue. */
object DismissMatchingDialog : UserAction()

/** Show the matchmaking tutorial again. */
object ShowMatchMakingTutorialClicked : UserAction()

/** The matchmaking tutorial was closed. */
object HideMatchMakingTutorial : UserAction()

/** The error message was closed. */
object ErrorMessageDismissed : UserAction()

/** Retry after a load failure. */
object RetryClicked : UserAction()

/** The sessions tab of the recommendations was selected. */
object SessionsTabSelected : UserAction()

/** The exhibitors tab of the recommendations was selected. */
object BravanoTabSelected : UserAction()

/** The users tab of the recommendations was selected. */
object UserTabSelected : UserAction()

/** The swiped card goes back to its place. */
object ResetUserSelection : UserAction()
