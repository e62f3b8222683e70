/*
 * Holds one onboarding page: its text, image and animation resource ids and a display period
 * defaulting to 5 seconds. It also carries two Compose state holders for per-page UI state, with
 * progress starting at 0 and visibility starting false.
 */
package app.onboarding2

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

data class OnBoardingUIModel(
    val periodInSecond: Float = 5.0f,
    @StringRes val normalText: Int?,
    @StringRes val highlightedText: Int?,
    @StringRes val trailingText: Int? = null,
    @DrawableRes val foregroundImageRes: Int?,
    @DrawableRes val backgroundImageRes: Int?,
    @RawRes val lottieFile: Int,
    val progress: MutableState<Float> = mutableFloatStateOf(0f),
    val isVisible: MutableState<Boolean> = mutableStateOf(false)
)
