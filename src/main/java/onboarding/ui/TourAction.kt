package onboarding.ui

import app.mvi.BaseMviState

/** Where the tour leads: the welcome screen, or the event's website. */
enum class TourAction : BaseMviState { Login, Website }
