package app.scroll

import app.directory.model.MeetingFilterValue
import app.meeting5.MeetingInfo

/**
 * What the directory list is searched and filtered by, and what its rows and search field call
 * back into the view model (and the loader of the filter tabs, [loadFilters]): search text changed, chat, favourite, open a member, show or hide a
 * member's action row, list loaded, list tapped.
 */
class SuggestionProvider {
    var query: String? = null
    var filterId: Int = 0
    var loadFilters: suspend () -> List<MeetingFilterValue> = { emptyList() }
    var onQueryChanged: ((String) -> Unit)? = null
    var onMarkerClicked: ((MeetingInfo) -> Unit)? = null
    var onFavouriteToggled: ((MeetingInfo) -> Unit)? = null
    var onItemClicked: ((MeetingInfo) -> Unit)? = null
    var onActionRowToggled: ((MeetingInfo, Boolean) -> Unit)? = null
    var onMapLoaded: (() -> Unit)? = null
    var onMapClicked: (() -> Unit)? = null
}
