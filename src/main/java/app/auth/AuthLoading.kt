package app.auth

/** A screen's loading state; [message] is shown under the indicator when set. */
data class AuthLoading(val message: String?)
