package app.onboarding

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.MutablePreferences
import app.auth.AuthLoading
import app.favourites.UserUpdatesViewModel
import app.onboarding.data.TourContent
import app.onboarding2.OnBoardingUIModel
import app.prefs.SaveDisabledSettingCoroutine
import domain.user.CreateUserUseCase
import domain.user.DeleteUserUseCase
import kotlinx.coroutines.delay
import onboarding.ui.OnBoardingEvent
import onboarding.ui.TourAction
import onboarding.ui.TourState
import kotlin.coroutines.EmptyCoroutineContext

class TourViewModel(
    private val session: DeleteUserUseCase,
    getUserUpdatesUseCase: CreateUserUseCase
) : UserUpdatesViewModel<TourState, OnBoardingEvent>(getUserUpdatesUseCase) {

    init {
        // string, drawable and raw resource ids of each page
        val stories = listOf(
            OnBoardingUIModel(
                normalText = 2131821258,
                highlightedText = 2131821182,
                foregroundImageRes = 2131165644,
                backgroundImageRes = 2131165642,
                lottieFile = 2131755054,
                isVisible = mutableStateOf(true) // first page starts visible
            ),
            OnBoardingUIModel(
                normalText = 2131821047,
                highlightedText = 2131821088,
                foregroundImageRes = 2131165638,
                backgroundImageRes = 2131165643,
                lottieFile = 2131755055
            ),
            OnBoardingUIModel(
                normalText = 2131820698,
                highlightedText = 2131820585,
                foregroundImageRes = 2131165637,
                backgroundImageRes = 2131165639,
                lottieFile = 2131755056
            ),
            OnBoardingUIModel(
                normalText = 2131820737,
                highlightedText = 2131820729,
                foregroundImageRes = 2131165640,
                backgroundImageRes = 2131165641,
                lottieFile = 2131755057
            ),
            OnBoardingUIModel(
                normalText = 2131820918,
                highlightedText = 2131820677,
                foregroundImageRes = 2131165640,
                backgroundImageRes = 2131165641,
                lottieFile = 2131755016
            )
        )
        // Pages are added only when state is non-null. The first page also becomes visibleStory,
        // so Next and Reset have a page to start from.
        loadingState?.stories?.addAll(stories)
        loadingState?.visibleStory?.value = loadingState?.stories?.getOrNull(0)
        // The ticker runs for the life of the scope and only ever advances the page that is
        // currently visible.
        launchWithContext(EmptyCoroutineContext) {
            while (true) {
                // showNextStep and Reset hide one page and show another together, so this finds
                // the single visible page.
                val current = loadingState?.stories?.firstOrNull { it.isVisible.value }
                // null when no step is visible
                if (current == null) {
                    continue
                }
                // each tick adds 1% so the step completes in periodInSecond seconds
                if (current.progress.value > 1) {
                    // The last page stays visible at full progress and sets isReachedLastStory
                    // instead of wrapping to the first page.
                    if (loadingState?.stories?.last() == current) {
                        current.isVisible.value = true
                        current.progress.value = 1f
                        loadingState?.isReachedLastStory = true
                    } else {
                        showNextStep(current)
                    }
                } else {
                    current.progress.value = current.progress.value + 0.01F
                    // With periodInSecond 5 this is 5 * 1000 / 100 = 50 ms per tick, so about 100
                    // ticks reach full progress in 5 seconds.
                    delay((current.periodInSecond * 1000 / 100).toLong())
                }

            }
        }

    }

    override fun getSecondaryState(): TourState = TourState()

    /** The tour screen's pages and shown page: the ones this view model advances. */
    fun restoredContent(): TourContent? = loadingState?.let { TourContent(it.stories, it.visibleStory) }

    /** AuthLoading(null) while work runs (the state's refreshing flag), else null. */
    val authState: State<AuthLoading?> = derivedStateOf {
        if (loadingState?.isRefreshing?.value == true) AuthLoading(null) else null
    }

    /** The screen's buttons as tour events: start (welcome, not shown again), next and previous page, skip. */
    fun onLoginClicked() = setEvent(OnBoardingEvent.Start)

    fun onRegisterClicked() = setEvent(OnBoardingEvent.Next)

    fun onGuestClicked() = setEvent(OnBoardingEvent.Reset)

    fun onTermsClicked() = setEvent(OnBoardingEvent.Dismiss)


    override fun handleEvent(event: OnBoardingEvent) {
        when (event) {
            OnBoardingEvent.Next -> showNextStep(loadingState?.visibleStory?.value)
            OnBoardingEvent.Dismiss -> updateState { TourAction.Login }
            OnBoardingEvent.Reset -> {
                loadingState?.isReachedLastStory = false
                // Reset stops after clearing the flag when there is no visible story or no list.
                val current = loadingState?.visibleStory?.value ?: return
                val stories = loadingState?.stories ?: return
                when (indexOfStep(current)) {

                    // when page is the first page (no need to show previous steps)
                    // just reset progress
                    0 -> {
                        stories[0].progress.value = 0f
                    }
                    // when page is another page, hide and reset current
                    // and reset previous, then change visible page
                    else -> {
                        stories[indexOfStep(current)].progress.value = 0f
                        stories[indexOfStep(current)].isVisible.value = false
                        stories[indexOfStep(current) - 1].progress.value = 0f
                        stories[indexOfStep(current) - 1].isVisible.value = true
                        // visibleStory must follow the page made visible, so that a later Next
                        // continues from it.
                        loadingState?.visibleStory?.value = stories[indexOfStep(current) - 1]
                    }

                }
            }

            OnBoardingEvent.Start -> {
                launchWithContext(EmptyCoroutineContext) {
                    val preferences = session.repository.localDataSource.preferences
                    // The preference write finishes on its dispatcher before the state update is
                    // emitted.
                    @Suppress("UNCHECKED_CAST")
                    preferences.edit(SaveDisabledSettingCoroutine(preferences, null) as suspend (MutablePreferences) -> Unit)
                    updateState { TourAction.Login }
                }
            }
        }
    }

    /**
     * Hides the current page at full progress and shows the following one. Past the last page, it
     * wraps to the first. A null current changes nothing.
     */
    fun showNextStep(current: OnBoardingUIModel?) {
        loadingState?.isReachedLastStory = false
        current?.let {
            current.isVisible.value = false
            // complete the progress
            current.progress.value = 1f
            var next = loadingState?.stories?.let { stories ->
                if (indexOfStep(current) + 1 in 0 until stories.size) {
                    // when there are more pages
                    // get the next one
                    stories[indexOfStep(current) + 1]
                } else {
                    // when the current one is the last one
                    // return the first one
                    loadingState?.stories?.get(0)
                }
            }
            // if first page and it is hidden, then lets reset all pages
            // to view again
            if ((next?.let { indexOfStep(it) } ?: 0) == 0 && next?.isVisible?.value == false) {
                // reset all pages
                loadingState?.stories?.forEach {
                    // When wrapping to a hidden first page, every page's progress is zeroed and
                    // only the first is made visible again.
                    if (indexOfStep(it) == 0) {
                        it.isVisible.value = true
                        next = it
                    }
                    it.progress.value = 0f
                }
            } else {
                // keep showing
                next?.isVisible?.value = true
            }
            loadingState?.visibleStory?.value = next
        }
    }

    /**
     * Gives 0 when state or stories is null. indexOf gives -1 for a page not in the list.
     */
    fun indexOfStep(current: OnBoardingUIModel): Int = loadingState?.stories?.indexOf(current) ?: 0
}
