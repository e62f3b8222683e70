/*
 * Holds one page's item list; equals compares only the list, while hashCode and toString also
 * include d_2.a, which toString labels totalCount.
 */
package app.paging

import O3.d_2

class GetPageResponse<T>(
    @JvmField val list: List<T>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPageResponse<*>) return false
        return list == other.list
    }

    override fun hashCode(): Int {
        return list.hashCode() * 31 + d_2.a.hashCode()
    }

    override fun toString(): String {
        return "GetPageResponse(list=" + list + ", totalCount=" + d_2.a + ")"
    }
}
