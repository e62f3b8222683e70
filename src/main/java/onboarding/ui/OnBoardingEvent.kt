package onboarding.ui

import app.mvi.NavigationMarker

/** What the tour screen sends its view model. */
enum class OnBoardingEvent : NavigationMarker { Next, Dismiss, Reset, Start }
