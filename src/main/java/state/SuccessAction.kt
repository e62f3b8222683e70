package state

import app.mvi.BaseMviState

/** The success screen's main button was pressed: the screen leaves for the mode's next one. */
enum class SuccessAction : BaseMviState { MainButton }
