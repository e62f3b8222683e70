/*
 * Changes the password through the remote data source and returns that reply mapped to a user
 * model by DataModelMappers.toUser.
 */
package app.events

import app.flow.suspend.PasswordChanger
import app.ui2.DataModelMappers

class PasswordsRepository(private val passwordsRemoteDataSource : PasswordChanger) {

    suspend fun changePassword(currentPassword:String,newPassword:String) =
        DataModelMappers.toUser(
            passwordsRemoteDataSource.changePassword(
                currentPassword,
                newPassword
            )
        )
    
}
