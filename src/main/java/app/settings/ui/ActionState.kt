package app.settings.ui

/** Base of the settings' one-shot actions (OpenTito, OpenStaticInfoScreenAction). */
abstract class ActionState : app.mvi.BaseMviState
