package app.paging

import app.lazylist.ListItem

/** One loaded entry of a paged list. */
data class PageItem(val content: ListItem)
