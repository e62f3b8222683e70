package app.spotlight

import app.mvi.BaseMviState

// The tutorial view model's actions (app.canvas.EventSender) that change its spotlight list.

/** The current step is done: the next one shows. */
data object NextSpotlight : TutorialAction()

/** The step before the current one shows again. */
data object PreviousSpotlight : TutorialAction()

/** The tutorial is skipped: no step is left. */
data object ResetSpotlight : TutorialAction()

/** The pending steps are dropped without an answer (their screen is gone). */
data object ClearSpotlight : TutorialAction()

/** A tap on the spotlit target. */
data object ResultSuccess : TutorialAction()

/** A tap on the overlay outside the target. */
data object ResultFailure : TutorialAction()

/** A one-shot update of the spotlight: [kind] 0 a tap outside, 1 next, 2 skipped. */
data class SpotlightUpdate(val kind: Int) : BaseMviState
