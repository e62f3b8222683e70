package title

import userevent.NavigationEvent

/** One-shot update of the recommendations screen: kind 11 opens the chat thread [title] (its id). */
class UpdateTitleAction(val title: String, val kind: Int) : NavigationEvent()
