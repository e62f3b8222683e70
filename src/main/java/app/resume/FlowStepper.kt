package app.resume

import app.authentication.ForgotPasswordScreen
import app.authentication.SignUpScreen
import app.tutorial.model.UpdateUserDomainModel
import app.tutorial.model.UserModel
import app.ui2.DataModelMappers
import com.selderia.techne_summit.modules.user.data.retrofit.request.UpdateUserRequestModel
import navigation.StartDestination
import network.users.UserLocalDataSource
import user.data.UserDataSource

/**
 * The user repository: the server's user calls, with the user store kept in step.
 */
class FlowStepper(
    val dataSource: UserDataSource,
    val localDataSource: UserLocalDataSource,
) {

    /** Sends the changed fields, then stores the user the server returns. */
    suspend fun updateUser(userToUpdate: UpdateUserDomainModel): UserModel {
        val user = dataSource.updateUser(
            UpdateUserRequestModel(
                fcmToken = userToUpdate.fcmToken,
                about = userToUpdate.about,
                deviceId = userToUpdate.deviceId,
                pushNotification = userToUpdate.pushNotification,
                locale = userToUpdate.locale,
                name = userToUpdate.name,
                image = userToUpdate.image,
                defaultEventId = userToUpdate.defaultEventId,
                linkedInLink = userToUpdate.linkedInLink,
                behanceLink = userToUpdate.behanceLink,
                facebookLink = userToUpdate.facebookLink,
                instagramLink = userToUpdate.instagramLink,
                xLink = userToUpdate.xLink,
            )
        ).let(DataModelMappers::toUser)
        localDataSource.saveUser(user, refresh = false)
        return user
    }

    /** Deletes the signed-in account on the server (with this device's id), then signs out here. */
    suspend fun deleteUser(userId: String) {
        dataSource.deleteUser(userId)
        localDataSource.clear()
    }

    /** Stops this device's pushes on the server (logout), then signs out here. */
    suspend fun unregisterDevice(deviceId: String) {
        dataSource.unregisterDevice(deviceId)
        localDataSource.clear()
    }

    /**
     * Where the app opens: home for a signed-in user; otherwise the authentication screens, at the
     * onboarding tour until it has been seen, then at the welcome screen.
     */
    suspend fun getStartDestination(): StartDestination = when {
        localDataSource.isLoggedIn() -> StartDestination.Home
        !localDataSource.preferences.isOnBoardingViewed() -> StartDestination.Authentication(ForgotPasswordScreen)
        else -> StartDestination.Authentication(SignUpScreen)
    }
}
