package app.staticinfo

/**
 * The static info destination's arguments.
 */
data class StaticInfoArgs(val screenMode: InfoScreenMode)
