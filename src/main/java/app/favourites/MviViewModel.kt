package app.favourites

import androidx.lifecycle.viewModelScope
import app.mvi.BaseMviEvent
import app.mvi.BaseMviState
import app.mvi.StateContext
import app.ui.addNonNullItem
import app.uistate.LoadingCancelled
import app.uistate.LoadingFinished
import app.uistate.LoadingStarted
import app.ui4.MessageCodeError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class MviViewModel : CoroutineViewModel() {
    /**
     * The state initializer reads this during MviViewModel construction, so a getInitialState
     * override runs before subclass fields are set.
     */
    @get:JvmName("lazyInitialState")
    private val initialState by lazy { getInitialState() }
    private val currentState by lazy { state.value }
    @get:JvmName("lazyStateContext")
    val stateContext: StateContext? by lazy { getStateContext() }

    val state = MutableStateFlow(initialState)
    val events = MutableSharedFlow<BaseMviEvent>()

    init {
        // Events are collected for the lifetime of viewModelScope and stop when the view model is
        // cleared.
        viewModelScope.launch {
            collectActions()
        }
    }

    /**
     * The error goes to uiState for the screen to show, and the error and progress flags change.
     */
    final override fun emitFail(asyncError: MessageCodeError) {
        uiState.addNonNullItem(asyncError)
        stateContext?.errorFlag()?.value = true
        stateContext?.progressFlag()?.value = false
    }

    open fun getInitialState(): BaseMviState? = null

    open fun getStateContext(): StateContext? = null

    open fun stopLoading() {
        uiState.addNonNullItem(LoadingCancelled)
        stateContext?.progressFlag()?.value = false
    }

    fun setEvent(event: BaseMviEvent) {
        viewModelScope.launch { subscribeEvents(event) }
    }

    /**
     * showLoading and hideLoading reset only the error flag; progressFlag is cleared only by
     * stopLoading and emitFail.
     */
    fun showLoading() {
        uiState.addNonNullItem(LoadingStarted)
        stateContext?.errorFlag()?.value = false
    }

    open fun hideLoading() {
        uiState.addNonNullItem(LoadingFinished)
        stateContext?.errorFlag()?.value = false
    }

    fun setState(builder: () -> BaseMviState?) {
        viewModelScope.launch {
            emitState(this@MviViewModel, builder)
        }
    }

    abstract fun BuildState(event: BaseMviEvent)
}
