package app.authentication

/**
 * The authentication activity's injector on the activity component; the activity takes no
 * injected fields (its screens get their view models through the view-model component).
 */
interface AuthenticationEntryPoint
