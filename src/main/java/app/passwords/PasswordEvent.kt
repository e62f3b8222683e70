package app.passwords

import app.mvi.BaseMviState

/** The password screen's one-shot outcome (handled by TourEventHandler's mode 1). */
enum class PasswordEvent : BaseMviState {
    /** The password was changed: on to the success screen. */
    Changed,

    /** The account is gone: back to the welcome screen. */
    Finished,
}
