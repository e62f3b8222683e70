/*
 * ScreenAction carrying which InfoScreenMode the static info screen opens with.
 */
package app.settings.ui

import app.staticinfo.InfoScreenMode as ScreenMode

data class OpenStaticInfoScreen(val mode: ScreenMode) : ScreenAction()
