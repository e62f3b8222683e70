package app.password

/** The password screen's route argument; a null mode lets the view model pick it from the user. */
data class PasswordArgs(
    val screenMode: PasswordFlow?,
)
