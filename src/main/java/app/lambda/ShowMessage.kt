package app.lambda

import userevent.NavigationEvent

/** One-shot update of the recommendations screen: kind 12 shows the message [text] (the user's ticket link). */
class ShowMessage(val text: String, val kind: Int) : NavigationEvent()
