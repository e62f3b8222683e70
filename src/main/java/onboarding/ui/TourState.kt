package onboarding.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.mvi.ViewState
import app.onboarding2.OnBoardingUIModel

/** The tour's pages, the one shown, and whether the last page has been reached. */
data class TourState(
    val stories: MutableList<OnBoardingUIModel> = mutableStateListOf(),
    val visibleStory: MutableState<OnBoardingUIModel?> = mutableStateOf(null),
    var isReachedLastStory: Boolean = false,
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
) : ViewState
