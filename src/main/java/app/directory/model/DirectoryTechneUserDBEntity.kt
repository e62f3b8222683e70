/*
 * Holds one directory user row in which every field but id may be null, and converts it to a
 * UserModel for the directory screens.
 */
package app.directory.model

import app.tutorial.model.UserModel

data class DirectoryTechneUserDBEntity(
    val id: Int,
    val image: String?,
    val name: String?,
    val isAddedToFavourites: Boolean?,
    val canChat: Boolean?,
    val title: String?,
    val recommendationScore: Double?,
    val companyName: String?,
    val isMatched: Boolean?,
    val canMeet: Boolean?,
    val filterOptionId: Int?,
) {

    fun toUserModel(): UserModel {
        // Arguments are positional, and the slots this row has no data for get null or empty
        // lists. filterOptionId is not carried over.
        return UserModel(
            id,
            name,
            image,
            null,
            title,
            null,
            companyName,
            emptyList(),
            emptyList(),
            isAddedToFavourites,
            canChat,
            canMeet,
            isMatched,
            null,
            recommendationScore
        )
    }
}
