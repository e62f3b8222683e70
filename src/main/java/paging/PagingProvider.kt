package paging

import app.lazylist.ListItem
import app.meeting.data.PendingMeetingsRepository
import app.paging4.ListCallbacks
import app.paging4.PagingController
import app.ui.MeetingDataMappers
import app.functions.Callback1
import mapper.MeetingUiMapper

/**
 * The pending meetings list's pages (GET meetings?page=&items=&status=pending) as meeting cards,
 * whose accept, decline and details buttons call the controller's [ListCallbacks] (onAcceptClick,
 * onIgnoreClick, onUserClick) that the list's view model sets; [pagingCallbacks] are what the
 * list's refresh, end of list and retry call.
 */
class PagingProvider(val meetingListRepository: PendingMeetingsRepository) {
    val pagingCallbacks = PagingCallbacks()

    val pagingController: PagingController = ListCallbacks().let { callbacks ->
        PagingController(callbacks, PAGE_SIZE) { page, pageSize ->
            meetingListRepository.loader.loadMeetings(page, pageSize).map {
                val meeting = MeetingUiMapper.map(
                    MeetingDataMappers.toDomainModel(it),
                    Callback1 { value -> callbacks.onAcceptClick?.invoke(value) },
                    Callback1 { value -> callbacks.onIgnoreClick?.invoke(value) },
                    Callback1 { value -> callbacks.onUserClick?.invoke(value) },
                )
                ListItem(meeting.uniqueId, meeting)
            }
        }
    }

    /** What the list asks for: the first page again, the next page, a retry after a failure. */
    class PagingCallbacks {
        var onRefresh: (() -> Unit)? = null
        var onNext: (() -> Unit)? = null
        var onRetry: (() -> Unit)? = null
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
