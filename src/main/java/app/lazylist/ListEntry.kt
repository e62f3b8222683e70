package app.lazylist

/** An entry of a lazy list: the data its row shows. */
interface ListEntry {
    val data: Any?
}
