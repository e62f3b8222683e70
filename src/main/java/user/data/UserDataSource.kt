/*
 * Wraps UserApi calls for user operations. It turns a refused event access into an exception and
 * takes the user out of update responses. Delete and logout both send the device id.
 */
package user.data

import app.error.UserCantAccessException
import com.selderia.techne_summit.modules.user.data.retrofit.request.LogoutRequestModel
import com.selderia.techne_summit.modules.user.data.retrofit.request.UpdateUserRequestModel
import com.selderia.techne_summit.modules.user.data.retrofit.response.EventAccessibilityResponseModel
import user.api.UserApi

class UserDataSource(private val service: UserApi) {

    suspend fun checkEventAccess(eventId: Int): EventAccessibilityResponseModel {
        val response = service.checkEventAccess(eventId)

        // A null message gives an exception with an empty message. The response is returned only
        // when access is granted.
        if (!response.canAccess) throw UserCantAccessException(response.message.orEmpty())

        return response
    }

    suspend fun updateUser(request: UpdateUserRequestModel) = service.updateUser(request).user

    suspend fun deleteUser(deviceId: String) = service.deleteUser(LogoutRequestModel(deviceId))

    /**
     * Builds the same request type as deleteUser, but sends it to the logout endpoint.
     */
    suspend fun unregisterDevice(deviceId: String) = service.logout(LogoutRequestModel(deviceId))
}
