package app.swipe.ui

import app.paging4.PagingController
import app.ui.action.TabUIModel

/** The matched users tab. */
class SourceHeaderItem(titleResId: Int, pagingController: PagingController) : TabUIModel(titleResId, pagingController)

/** The pending interest requests tab: each can be accepted or ignored. */
class PendingSectionItem(titleResId: Int, pagingController: PagingController) : TabUIModel(titleResId, pagingController)

/** The ignored interest requests tab: each can still be accepted. */
class IgnoredSectionItem(titleResId: Int, pagingController: PagingController) : TabUIModel(titleResId, pagingController)
