package app.spotlight

import tutorial.SpotlightData

/**
 * Tutorial action carrying one SpotlightData and whether the spotlight should show.
 */
data class SetSpotlightData(val spotlightData: SpotlightData, val show: Boolean) : TutorialAction()
