package app.ui

/** A members section's content (SeeMoreContent): the members' names, and whether placeholders stand. */
data class ProfileDetails(val members: List<String>, val isShimmering: Boolean)
