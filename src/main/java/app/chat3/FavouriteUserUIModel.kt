package app.chat3

/**
 * A row of the favourites list (FavouritesViewState.list); nothing in the repo reads its members,
 * so it names the row type only.
 */
class FavouriteUserUIModel
