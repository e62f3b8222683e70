package app.user

import app.favorites.MessageService
import domain.user.CreateUserUseCase
import domain.user.GetUserUseCase
import app.favourites.UserUpdatesViewModel
import app.model.ViewState
import app.home.HomeFragmentEvent
import app.home.HomeFragmentViewState
import app.lambda.toSummaryModel
import kotlin.coroutines.EmptyCoroutineContext

/**
 * [UserViewModel] loads the current user's ID and holds the message service used to observe user updates.
 *
 * @property sessionStore Service that provides message updates.
 * @property getUserUseCase Use case for retrieving the current user.
 * @param getUserUpdatesUseCase Use case for subscribing to user updates.
 */
class UserViewModel(
    val sessionStore: MessageService,
    val getUserUseCase: GetUserUseCase,
    getUserUpdatesUseCase: CreateUserUseCase
) : UserUpdatesViewModel(getUserUpdatesUseCase) {

    /**
     * The current user's ID, if available.
     */
    var userId: Long? = null

    /**
     * The ID loads asynchronously, so userId stays null until loadUserId finishes and readers must
     * handle null.
     */
    init {
        // Launch user ID retrieval on initialization
        launchWithContext(EmptyCoroutineContext) { loadUserId() }
    }


    /**
     * Loads the current user's ID from the [getUserUseCase].
     */
    private suspend fun loadUserId() {
        // If execute throws, the assignment never happens and userId keeps its previous value.
        userId = getUserUseCase.execute().toSummaryModel().id
    }

    /**
     * Returns the secondary view state for the screen.
     */
    override fun getSecondaryState(): ViewState = HomeFragmentViewState()

    /**
     * Handles screen events; this screen handles none.
     * @param event The event to handle.
     */
    override fun handleEvent(event: HomeFragmentEvent) {}
}
