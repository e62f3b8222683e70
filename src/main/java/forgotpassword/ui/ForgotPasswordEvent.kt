package forgotpassword.ui

import app.mvi.NavigationMarker

/** What the forgot-password screen sends its view model. */
sealed interface ForgotPasswordEvent : NavigationMarker

/** Send the reset link to the email in the form. */
object SubmitEvent : ForgotPasswordEvent

/** Back to the login screen. */
object ClickEvent : ForgotPasswordEvent
