package app.events

import userevent.UserAction

// The recommendations view model's names for the screen's events (userevent, sent by EventDispatcher)

/** Retry after a failed load: the lists reload with the refresh indicator on. */
typealias RefreshClicked = userevent.RetryClicked

/** Ask the server for new suggestions, then reload. */
typealias RefreshRecommendations = userevent.RefreshRecommendations

/** Close the match dialog at the front of the queue. */
typealias DismissMatchDialog = userevent.DismissMatchingDialog

/** Switch between matchmaking and recommendations. */
typealias SwitchModeClicked = userevent.SwitchScreenModeClicked

/** The sessions tab: one-shot update 18. */
typealias OpenDetailsClicked = userevent.SessionsTabSelected

/** The exhibitors tab: one-shot update 19. */
typealias OpenChat = userevent.BravanoTabSelected

/** The users tab: one-shot update 20. */
typealias ScreenModeToggled = userevent.UserTabSelected

/** Show the matchmaking tutorial again (matchmaking mode only). */
typealias UpdateMatchingStatus = userevent.ShowMatchMakingTutorialClicked

/** The matchmaking tutorial was closed: it is stored as seen (matchmaking mode only). */
typealias FilterReset = userevent.HideMatchMakingTutorial

/** The matchmaking filter changed (matchmaking mode only): as FilterReset. */
object FilterChanged : UserAction()

/** Show the user's ticket link message. */
object LoadRecommendations : UserAction()

/** Read whether the matchmaking tutorial was seen. */
object FetchSpeakers : UserAction()

/** Retry starting the chat with the member of [uniqueId] after a failure. */
class SessionRetry(val uniqueId: Int) : UserAction()
