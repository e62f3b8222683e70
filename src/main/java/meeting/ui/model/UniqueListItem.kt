package meeting.ui.model

/**
 * A list item with a stable identity for lazy-list keys and a flag for its shimmer placeholder.
 */
interface UniqueListItem {
    val uniqueId: Int
    val showShimmer: Boolean
}
