package app.filter.model

/**
 * A selectable item of a filter list (day, track, venue, session type): its id and title, whether
 * it is checked, and whether it still shows a loading placeholder.
 */
interface IdentifiedItem {
    val id: Int
    val title: String
    var isChecked: Boolean
    val showShimmer: Boolean
}
