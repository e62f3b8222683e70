package app.meetings

import app.navigation.NavigationEffect

/**
 * A navigation to the item [id]; [kind] says which (the notifications list: 5 a session of the
 * agenda, 6 a meeting, 7 a meeting request, 8 a member's profile).
 */
class IdNavigationEffect(val id: Int, kind: Int) : NavigationEffect(kind)
