/*
 * Runs the onboarding carousel of four slides, each with a progress value from 0 to 1, the first
 * selected at start. startAnimation fills the selected slide over its duration and then moves on
 * through skipTo, which also serves Skip events, while Previous steps back by hand. Next only
 * stores a preference and Finish navigates home.
 */
package com.selderia.techne_summit.modules.onboarding.presentation

import androidx.compose.runtime.mutableStateOf
import com.selderia.techne_summit.R
import kotlinx.coroutines.delay

class OnBoardingViewModel(
    private val preferences: OnBoardingPreferences
) : BaseViewModel<OnBoardingState, OnBoardingEvent, OnBoardingDestination, Any>() {

    init {
        val onBoardingList = listOf(
            OnBoardingItem(R.string.time_going_to, R.string.cairo, R.drawable.on_boarding_cairo, R.drawable.on_boarding_triangles, selected = mutableStateOf(true)),
            OnBoardingItem(R.string.no_waiting_lines, R.string.quick_check_in, R.drawable.on_boarding_check_in, R.drawable.on_boarding_vertical_shape),
            OnBoardingItem(R.string.easy_manage_own, R.string.agenda_onBoarding, R.drawable.on_boarding_agenda, R.drawable.on_boarding_circles),
            OnBoardingItem(R.string.explore_switch_events, R.string.events, R.drawable.on_boarding_events, R.drawable.on_boarding_horizontal_shape)
        )
        // current starts as the first slide, the one built as selected.
        state?.items?.addAll(onBoardingList)
        state?.current?.value = state?.items?.getOrNull( 0)
    }

    override fun createState(): OnBoardingState = OnBoardingState()

    override fun onEvent(event: OnBoardingEvent) {
        when (event) {

            is OnBoardingEvent.Next -> launch {
                preferences.setShowOnBoarding(false)
            }
            is OnBoardingEvent.Finish -> {
                navigate(OnBoardingDestination.Home)

            }
            is OnBoardingEvent.Skip -> {
                skipTo(state?.current?.value)
            }
            is OnBoardingEvent.Previous -> {
                state?.isAnimating = false
                state?.current?.value?.let {
                    state?.items?.let { items ->
                        if (indexOf(it) == 0) {
                            // On the first slide there is nothing earlier, so only that slide's
                            // progress restarts.
                            items[0].progress.value = 0F
                        } else {
                            // Otherwise both slides restart from 0 and selection moves back one,
                            // e.g. from index 2 to 1.
                            items[indexOf(it)].progress.value = 0F
                            items[indexOf(it)].selected.value = false
                            items[indexOf(it) - 1].progress.value = 0F
                            items[indexOf(it) - 1].selected.value = true
                            state?.current?.value = items[indexOf(it) - 1]

                        }
                    }
                }
            }
        }
    }

    private fun skipTo(item: OnBoardingItem?) {
        state?.isAnimating = false
        item ?: return
        item.selected.value = false
        item.progress.value = 1F
        // The next slide, or the first after the last: with four slides, index 3 gives 4, outside
        // 0..3, so index 0.
        var slideToStart =
            state?.items?.let {
                if(indexOf(item)+1 in 0..it.lastIndex) it[indexOf(item) + 1] else state?.items?.get(0) }
        // Landing on a first slide that is not selected, as after skipping the last slide,
        // restarts every progress at 0 and reselects the first slide.
        if (slideToStart?.let { indexOf(it) } == 0 && slideToStart?.selected?.value == false) {
            state?.items?.forEach {
                if (indexOf(it) == 0) {
                    slideToStart = it
                    slideToStart?.selected?.value = true
                }
                it.progress.value = 0F
            }
            state?.current?.value = slideToStart
            return
        }
        slideToStart?.selected?.value = true
        state?.current?.value = slideToStart
    }

    /**
     * Falls back to 0 only when state or items is null; an item not in the list yields -1.
     */
    private fun indexOf(item: OnBoardingItem) =
        state?.items?.indexOf(item)?:0

    // Advances the progress of the selected slide step by step and moves on when it is full
    suspend fun startAnimation() {
        while (true) {

            val currentSlide = state?.items?.filter { it.selected.value }?.firstOrNull() ?: continue
            val progress = currentSlide.progress.value
            val highest = 1F
            // Past full, the last slide is held at 1 and isAnimating set true rather than
            // wrapping; any other slide moves on through skipTo.
            if (progress > 1) {
                val lastSlide = state?.items?.lastOrNull()
                if (currentSlide == lastSlide) {
                    currentSlide.selected.value =true
                    currentSlide.progress.value =highest
                    state?.isAnimating = true
                } else {
                    skipTo(currentSlide)
                }
            }
            else {
                currentSlide.progress.value = progress + (1F / 100F)
                // Each tick adds 0.01 and waits a hundredth of the duration, so about 100 ticks
                // fill a slide: a 5-second slide ticks every 50 ms.
                delay(((currentSlide.animationDurationInSeconds * 1000) / 100).toLong())
            }

        }
    }

}
