package app.mvi

import androidx.compose.runtime.MutableState

/** An event that goes through a view model's events flow. */
interface BaseMviEvent

/** A view model's screen state. */
interface BaseMviState

/** The error and progress flags a screen shows, where the view model has them. */
interface StateContext {
    fun errorFlag(): MutableState<Boolean>?
    fun progressFlag(): MutableState<Boolean>?
}

/** An event a screen sends its view model; view models take their own kinds of it. */
interface NavigationMarker : BaseMviEvent

/** A screen's form or list holder, with the refresh and network-error flags it shows. */
interface ViewState {
    val isRefreshing: MutableState<Boolean>
    val networkError: MutableState<Boolean>
}
