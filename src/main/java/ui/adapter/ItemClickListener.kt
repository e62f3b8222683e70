package ui.adapter

/** Clicks on the rows of a [HeaderItemAdapter]; [position] counts items only, not headers. */
interface ItemClickListener {
    fun onItemClicked(position: Int, item: Any)

    fun onHeaderClicked()
}
