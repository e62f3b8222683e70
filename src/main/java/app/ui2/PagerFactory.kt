/*
 * Builds a Pager over a PageFetcher in one call. The fetcher is wrapped in a FetchSource and then
 * a SourceWrapper. showDeletedThreadsFilter is shared by the thread state, the page selection and
 * the pager itself, while initialPageIndex and savedThreadToOpen reach only the PageRange; every
 * string argument is empty.
 */
package app.ui2

import fetch.FetchSource
import pager.BrowseMode
import pager.Pager
import paging.PageFetcher
import providers.PageSelection
import ranges.PageRange
import threads.ThreadState
import wrappers.SourceWrapper

object PagerFactory {

    const val DEFAULT_PAGE_INDEX = 0

    @JvmStatic
    fun createPager(
        pageFetcher: PageFetcher,
        initialPageIndex: Int,
        browseMode: BrowseMode,
        threadSmartScroll: Boolean,
        showDeletedThreadsFilter: Boolean,
        savedThreadToOpen: Int
    ): Pager {
        val fetchSource = FetchSource(pageFetcher, "")
        val sourceWrapper = SourceWrapper(fetchSource, 2)
        val threadBrowseState = ThreadState("", showDeletedThreadsFilter)
        val threadSelectionState = PageRange("", initialPageIndex, savedThreadToOpen)
        val pageSelectionState = PageSelection("", showDeletedThreadsFilter)
        return Pager(
            threadSmartScroll,
            showDeletedThreadsFilter,
            browseMode,
            pageSelectionState,
            sourceWrapper,
            threadBrowseState,
            threadSelectionState,
            ""
        )
    }
}
