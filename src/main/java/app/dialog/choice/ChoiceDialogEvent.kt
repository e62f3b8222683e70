package app.dialog.choice

import matching.RecommendedUserUIModel
import userevent.NavigationEvent

/** One-shot update of the recommendations screen: kind 1 opens the request-meeting screen for [user]. */
class ChoiceDialogEvent(val user: RecommendedUserUIModel, val kind: Int) : NavigationEvent()
