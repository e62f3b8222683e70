package app.lazylist

/** A list row that replaces the loaded row of the same [id]. */
fun ListItemUpdate(data: Any?, skip: Boolean, id: Int): ListItem = ListItem(id, data, skip)
