package app.navigation

import userevent.NavigationEvent

/** One-shot update of the recommendations screen: open the session [id] (kinds 3 and 4: from a row). */
class OpenItemEvent(val id: Int, val kind: Int) : NavigationEvent()
