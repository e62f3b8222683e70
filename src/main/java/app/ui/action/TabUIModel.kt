package app.ui.action

import androidx.annotation.StringRes
import app.paging4.PagingController

/** A tab of the matching activity screen: its title and its paged list. */
abstract class TabUIModel(
    @StringRes val titleResId: Int,
    val pagingController: PagingController,
)
