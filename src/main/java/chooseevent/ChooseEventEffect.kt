package chooseevent

import app.mvi.BaseMviState

/** What the choose-event view model asks its screen to do, one shot each. */
sealed class ChooseEventEffect : BaseMviState

data object NavigateBack : ChooseEventEffect()

data object OpenCompleteTicketSheet : ChooseEventEffect()

data object CloseCompleteTicketSheet : ChooseEventEffect()

/** The user was updated with the chosen event: on to the event's home. */
data object OpenEventHome : ChooseEventEffect()

/** The device was unregistered: back to the login screens. */
data object OpenLogin : ChooseEventEffect()
