package app.uistate

import app.ui4.ErrorMessages

/** Nothing is loading and no message is due. */
data object Idle : ErrorMessages()

data object LoadingStarted : ErrorMessages()

data object LoadingFinished : ErrorMessages()

data object LoadingCancelled : ErrorMessages()
