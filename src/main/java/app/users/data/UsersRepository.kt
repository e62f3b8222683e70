/*
 * Repository over UsersApi returning user lists from two endpoints, turning a missing users field
 * into an empty list.
 */
package app.users.data

import com.selderia.techne_summit.modules.user.data.model.UserDataModel
import network.users.UsersApi

class UsersRepository(
    val service: UsersApi,
) {

    suspend fun fetchUsers(
        page: Int,
        perPage: Int,
        query: Int,
        calendar: String?,
    ): List<UserDataModel> {
        // The calendar argument is sent as excludedIds and month is always null.
        return service.getUsers(
            page = page,
            perPage = perPage,
            query = query,
            excludedIds = calendar,
            month = null,
        ).users.orEmpty()
    }

    suspend fun fetchUsersPage(
        page: Int,
        perPage: Int,
        calendar: Boolean,
    ): List<UserDataModel> {
        // This queries recommended users with no category, passing the calendar flag as
        // calendarId.
        return service.getRecommendedUsers(
            categoryId = null,
            page = page,
            perPage = perPage,
            calendarId = calendar,
        ).users.orEmpty()
    }
}
