/*
 * Sends the current and new password to the password service and returns the user field of the
 * response.
 */
package app.flow.suspend

import com.selderia.techne_summit.modules.passwords.data.retrofit.request.ChangePasswordRequestModel
import passwords.network.PasswordApi

class PasswordChanger(val passwordsService: PasswordApi) {
    suspend fun changePassword(currentPassword: String, newPassword: String) =
        passwordsService.changePassword(ChangePasswordRequestModel(currentPassword, newPassword)).user
}
