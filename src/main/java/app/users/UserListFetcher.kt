/*
 * Fetches one page of users through UsersApi and returns an empty list when the response carries
 * no users.
 */
package app.users

import app.users.api.UsersApi
import com.selderia.techne_summit.modules.user.data.model.UserDataModel

class UserListFetcher(val service: UsersApi) {
    suspend fun getUsers2(page: Int, perPage: Int, flag: Boolean?): List<UserDataModel> {
        val response = service.getUsers(page, perPage, flag)
        return response.users ?: emptyList()
    }
}
