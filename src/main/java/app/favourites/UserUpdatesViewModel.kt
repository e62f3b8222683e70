package app.favourites

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.mvi.BaseMviEvent
import app.mvi.BaseMviState
import app.mvi.NavigationMarker
import app.mvi.StateContext
import app.mvi.ViewState
import app.tutorial.model.UserModel
import domain.user.CreateUserUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.EmptyCoroutineContext

abstract class UserUpdatesViewModel<S : ViewState, E : NavigationMarker>(
    getUserUpdatesUseCase: CreateUserUseCase,
) : MviViewModel() {

    val updatesFlow =
        getUserUpdatesUseCase.repository.localDataSource.userUpdates()

    /**
     * Null means no error is shown.
     */
    val errorState = mutableStateOf<String?>(null)

    /** The screen's form or list holder, made once by getSecondaryState. */
    @get:JvmName("loadingState")
    val loadingState: S? by lazy { getSecondaryState() }

    abstract fun getSecondaryState(): S?

    abstract fun handleEvent(event: E)

    fun getLoadingState(): S? = loadingState

    /** The flags of the secondary state are the ones MviViewModel sets on failure. */
    override fun getStateContext(): StateContext? = loadingState?.let { state ->
        object : StateContext {
            override fun errorFlag(): MutableState<Boolean> = state.networkError
            override fun progressFlag(): MutableState<Boolean> = state.isRefreshing
        }
    }

    /** A one-shot UI state or navigation the screen observes. */
    fun updateState(state: BaseMviState?) = setState { state }

    fun updateState(builder: () -> BaseMviState?) = setState(builder)

    /** Called when work starts. */
    fun dismissError() = showLoading()

    /** Called when work ends, and on the error path. */
    open fun retry() = hideLoading()

    @Suppress("UNCHECKED_CAST")
    override fun BuildState(event: BaseMviEvent) = handleEvent(event as E)

    /**
     * collectLatest cancels the observer still handling an older update when a new one arrives, so
     * only the newest is handled to completion.
     */
    init {
        launchWithContext(context = EmptyCoroutineContext, action = {
            @Suppress("UNCHECKED_CAST")
            updatesFlow.collectLatest(TitleObserverLambda(this@UserUpdatesViewModel, null) as suspend (UserModel) -> Unit)
        })
    }
}
