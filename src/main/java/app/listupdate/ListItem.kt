package app.listupdate

/**
 * A list row for [app.paging4.PagingController.updateItem], in the order the directory view model
 * gives it: the row's data, whether it is skipped, and the id of the row it replaces.
 */
fun ListItem(data: Any?, skip: Boolean, id: Int) = app.lazylist.ListItem(id, data, skip)
