package app.pagestate

/** A loaded row of a paged list; its content's data is what the row shows. */
typealias DataEntry = app.paging.PageItem
