package app.user.viewmodel

/**
 * The splash activity's injector on the activity component; the activity takes no injected
 * fields (its view model, SplashViewModel, comes from the view-model component).
 */
interface UserViewModelEntryPoint
