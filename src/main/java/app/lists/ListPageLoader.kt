package app.lists

/** One page of a list data source. */
class ListPageLoader(val target: ListDataSource) {

    /**
     * Any exception from load is returned as a failed Result instead of being thrown.
     */
    suspend fun loadList(page: Int, limit: Int) = runCatching {
        (target as ListDataSource).load(page, limit)
    }
}
