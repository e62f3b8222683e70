package app.spotlight

// The tooltip's buttons (app.canvas.ItemSelectionDispatcher), which the tutorial view model turns
// into its actions.

/** Next (the step's confirm button). */
class SpotlightNext : TutorialEvent()

/** Previous. */
class SpotlightPrevious : TutorialEvent()

/** Skip (the step's cancel button). */
class SpotlightDismiss : TutorialEvent()
