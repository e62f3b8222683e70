package app.ui2

import app.exhibitor.ListItem as ExhibitorModel
import app.model.NamedFlag
import matching.RecommendedUserUIModel
import techne.directory.DirectoryDetailsModel
import ui.memberRow
import ui.toRecommendedRow

/**
 * A member or exhibitor the favourites' updates give, as a recommendations row; any other kind is
 * a row of its name and favourite flag.
 */
fun NamedFlag.toUiModelOrDefault(
    onChatClicked: (Any?, Any?) -> Unit,
    onAddToFavorites: (Any?) -> Unit,
    onClick: (Any?) -> Unit,
): RecommendedUserUIModel = when (this) {
    is DirectoryDetailsModel -> toRecommendedRow(onClick, onAddToFavorites, onChatClicked)
    is ExhibitorModel -> toRecommendedRow(onClick, onAddToFavorites, onChatClicked)
    else -> memberRow(
        uniqueId = uniqueId, name = name.orEmpty(), image = null, title = null, companyName = null,
        ticketPass = null, isAddedToFavourites = isEnabled() == true, canChat = false, canMeet = null,
        isMatched = null, canMatch = null, meetingRequestId = null, recommendationScore = null, settings = this,
        onClick = onClick, onAddToFavorites = onAddToFavorites, onChatClicked = onChatClicked,
    )
}
