package splashcontract

import app.mvi.BaseMviEvent
import navigation.StartDestination

/** What the splash screen does next. */
sealed class SplashEffect : BaseMviEvent {
    data class Navigate(val destination: StartDestination) : SplashEffect()
    data object ShowNoConnection : SplashEffect()
}
