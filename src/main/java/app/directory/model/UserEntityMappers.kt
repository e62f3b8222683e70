package app.directory.model

import app.user.model.User

/** A stored matchmaking member as a list member. */
fun MatchmakingTechneUserDBEntity.asUser(): User = User(
    id = id,
    image = image,
    name = name,
    isAddedToFavourites = isAddedToFavourites,
    canChat = canChat,
    title = title,
    recommendationScore = recommendationScore,
    email = email,
    companyName = companyName,
    ticketPass = ticketPass,
    isMatched = isMatched,
    canMeet = canMeet,
)
