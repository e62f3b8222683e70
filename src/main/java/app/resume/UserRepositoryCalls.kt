package app.resume

import app.tutorial.model.Tutorial
import app.tutorial.model.UpdateUserDomainModel
import app.tutorial.model.UserModel

/** Sends this device's id with the user update; the server answers with the user, stored here. */
suspend fun FlowStepper.sendDeviceId(deviceId: String): UserModel =
    updateUser(UpdateUserDomainModel(fcmToken = null, deviceId = deviceId))

/** An update without changes: the server's current user replaces the stored one. */
suspend fun FlowStepper.updateStatus(): UserModel =
    updateUser(UpdateUserDomainModel(fcmToken = null, deviceId = null))

/** Stores whether a tutorial has been seen. */
suspend fun FlowStepper.setUserStatus(isOnline: Boolean, tutorial: Tutorial): Result<Unit> =
    localDataSource.preferences.updateTutorial(isOnline, tutorial)
