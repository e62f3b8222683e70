package app.onboarding.data

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.onboarding2.OnBoardingUIModel

/** The tour's pages and the one shown, as the tour screen reads them. */
class TourContent(
    val pages: MutableList<OnBoardingUIModel> = mutableStateListOf(),
    val currentPage: MutableState<OnBoardingUIModel?> = mutableStateOf(null),
)
