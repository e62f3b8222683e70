package meeting

import userevent.NavigationEvent

/** One-shot update of the recommendations screen: kind 21, the lists were reset for a reload. */
class MeetingDetailAction(val kind: Int) : NavigationEvent()
