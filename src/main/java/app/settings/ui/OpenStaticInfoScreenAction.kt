package app.settings.ui

import app.staticinfo.InfoScreenMode as ScreenMode

/**
 * Action-state counterpart of OpenStaticInfoScreen; equality compares mode only.
 */
data class OpenStaticInfoScreenAction(val mode: ScreenMode) : ActionState() {

    // Reported under the same name as the screen action
    override fun toString(): String = "OpenStaticInfoScreen(mode=$mode)"
}
