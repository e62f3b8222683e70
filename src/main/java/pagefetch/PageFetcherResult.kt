package pagefetch

/**
 * Equality and hash depend only on items, so any two results with equal lists match.
 */
class PageFetcherResult<T>(val items: List<T>) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageFetcherResult<*>) return false

    return items == other.items
  }

  override fun hashCode(): Int {
    // The total count is always null and adds nothing but the factor
    return items.hashCode() * 31
  }

  override fun toString(): String {
    return "PageFetcherResult(list=$items, totalCount=null)"
  }
}
