package app.user.mapper

import app.user.model.User
import com.selderia.techne_summit.modules.user.data.model.UserDataModel

/** The server's user as a list member; the job title is the member's title. */
fun UserDataModel.toUser(): User = User(
    id = id,
    image = image,
    name = name,
    isAddedToFavourites = isAddedToFavourites,
    canChat = canChat,
    title = jobTitle,
    recommendationScore = recommendationScore,
    email = email,
    companyName = companyName,
    ticketPass = ticketPass,
    isMatched = isMatched,
    canMeet = canMeet,
)
