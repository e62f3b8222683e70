package app.contact.presenter

import app.favourites.UserUpdatesViewModel
import app.resume.setUserStatus
import app.tutorial.model.Tutorial
import domain.user.SetUserStatusUseCase

/** The view model's screen state as [T] (null when it is another kind). */
inline fun <reified T> UserUpdatesViewModel<*, *>.getLoadingState(): T? = getLoadingState() as? T

/** Stores whether the tutorial [key] has been seen. */
suspend fun SetUserStatusUseCase.execute(switchEventTutorialSeen: Boolean, key: Tutorial): Result<Unit> =
    userRepository.setUserStatus(switchEventTutorialSeen, key)
