package app.settings.ui

/** Base of the settings' screen actions (OpenStaticInfoScreen); ActionState is the one-shot side. */
abstract class ScreenAction
