package app.meeting

import app.favourites.MviViewModel
import app.mvi.BaseMviEvent
import app.mvi.BaseMviState
import app.mvi.NavigationMarker
import app.mvi.StateContext
import app.mvi.ViewState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view model whose screen state [S] is one holder made once by [secondaryState]: its Compose
 * fields are written in place by the loaders, its plain flags change through [updateState]
 * `{ copy(...) }` (the copies share the holder's fields). One-shot updates go through
 * MviViewModel's state as usual; events [E] go through its events flow to [handleEvent]. Unlike
 * UserUpdatesViewModel it takes no user use case.
 */
abstract class StateViewModel<S : ViewState, E : NavigationMarker> : MviViewModel() {

    /** Makes the screen's state holder; read once. */
    abstract val secondaryState: S

    abstract fun handleEvent(event: E)

    /** The screen's state: the holder, then its latest copy. */
    val screenState: MutableStateFlow<S> by lazy { MutableStateFlow(secondaryState) }

    /** The current state, as the screen reads it. */
    val viewState: S
        get() = screenState.value

    /** The current state, as the loaders read it. */
    val actionState: S
        get() = screenState.value

    fun getCurrentState(): S = actionState

    /** The flags of the state holder are the ones MviViewModel sets on failure. */
    override fun getStateContext(): StateContext? = object : StateContext {
        override fun errorFlag(): MutableState<Boolean> = actionState.networkError
        override fun progressFlag(): MutableState<Boolean> = actionState.isRefreshing
    }

    fun dispatchEvent(event: E) = setEvent(event)

    fun onEvent(event: E) = setEvent(event)

    @Suppress("UNCHECKED_CAST")
    override fun BuildState(event: BaseMviEvent) = handleEvent(event as E)

    /** Replaces the state with a changed copy of it. */
    fun updateState(update: S.() -> S) {
        screenState.value = screenState.value.update()
    }

    /** A one-shot update the screen observes. */
    fun updateState(state: BaseMviState) = setState { state }

    fun showScreenLoading() = showLoading()

    fun dismissLoading() = hideLoading()
}
