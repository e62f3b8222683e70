package app.favourites

import androidx.compose.runtime.mutableStateOf
import app.flow.ui.UpdatesFlow
import domain.user.CreateUserUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.EmptyCoroutineContext

abstract class UserUpdatesViewModel(
    getUserUpdatesUseCase: CreateUserUseCase,
) : MviViewModel() {

    val updatesFlow =
        UpdatesFlow(getUserUpdatesUseCase.repository.source.userUpdates(), 1)

    /**
     * Null means no error is shown.
     */
    override val errorState = mutableStateOf<AppError?>(null)


    /**
     * collectLatest cancels the observer still handling an older update when a new one arrives, so
     * only the newest is handled to completion.
     */
    init {
        launchWithContext(context = EmptyCoroutineContext, action = {
            updatesFlow.collectLatest(TitleObserverLambda(this@UserUpdatesViewModel))
        })
    }
}
