package app.user

/**
 * The home activity's injector on the activity component; the activity takes no injected fields
 * (its view model, UserSessionViewModel, comes from the view-model component).
 */
interface UserEntryPoint
