/*
 * Drives the chat thread list. On creation it runs a startup step and an init step that shows
 * placeholder threads, loads the current user's id and starts observing threads. Screen events
 * either open a chat, post a debounced search, or restart the thread observation with a value.
 * Each observation goes through ObserveChatLambda under requestQueue and ends in
 * LoadMessagesLambda, which reads threads from chatRepository.
 */
package chat.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.chat.state.BaseCallback
import app.chat.state.DebounceSearch
import app.chat.state.MessagesViewState
import app.chat.state.OnThreadItemClicked
import app.chat.state.ValueWrapper
import app.favorites.MessageService
import app.favourites.UserUpdatesViewModel
import app.flow.TextFieldActionHandler
import app.model.kind.UserKind
import app.mvi.NavigationMarker
import app.mvi.ViewState
import kotlinx.coroutines.sync.Semaphore
import app.thread.model.ThreadUIModel
import app.thread.model.UserChatUIModel
import app.ui.toSummaryModel
import domain.user.GetUserUseCase
import domain.user.CreateUserUseCase
import app.chat.state.OpenChat
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

class ChatViewModel(
    val chatRepository: MessageService,
    private val getUserUseCase: GetUserUseCase,
    private val application: Application
) : UserUpdatesViewModel<ViewState, NavigationMarker>(CreateUserUseCase(getUserUseCase.userRepository)) {

    override fun getSecondaryState(): ViewState = MessagesViewState()

    override fun handleEvent(event: NavigationMarker) {
        // An event that is not a BaseCallback throws ClassCastException. BaseCallback kinds other
        // than these three are ignored.
        when (val action = event as BaseCallback) {
            is OnThreadItemClicked -> {
                updateState(OpenChat(action.threadId))
            }
            is DebounceSearch -> {
                val query = action.searchName
                // searchSubject is built with SearchInputHandler case 1, which calls sendMessage.
                // A search query therefore restarts the thread observation and passes the query on
                // as its phone argument.
                searchSubject.invoke(query)
            }
            is ValueWrapper -> {
                sendMessage(action.value)
            }
        }
    }

    private val searchSubject = TextFieldActionHandler(Ref.ObjectRef<Any?>(), viewModelScope, SearchInputHandler(this, 1), 3)
    /**
     * At most 16 observations hold a permit at once. Any further ones suspend in withPermit until
     * a permit is released.
     */
    val requestQueue = Semaphore(16)
    var currentUserId: Long? = null

    init {
        launchWithContext(EmptyCoroutineContext) {
            StartupLambda(this@ChatViewModel).invoke()
        }
        launchWithContext(EmptyCoroutineContext) {
            InitChatLambda(this@ChatViewModel).invoke()
        }
    }

    /** The running observation of the threads; the next one cancels it. */
    private var observation: Job? = null

    /**
     * Calls made before the user id is loaded are dropped. Each later call cancels the observation
     * before it (whose list would replace the new one's) and starts another.
     */
    fun sendMessage(phone: String?) {
        val userId = currentUserId
        if (userId != null) {
            // The earlier observation is cancelled first, so only the latest request keeps writing
            // threads.
            observation?.cancel()
            observation = viewModelScope.launch {
                ObserveChatLambda(this@ChatViewModel, userId, phone).invoke()
            }
        }
    }

    suspend fun loadCurrentUserId() {
        val mainUser = getUserUseCase.execute()
        // The id stays null until this line runs. Until then, sendMessage ignores every call.
        currentUserId = mainUser.toSummaryModel().id.toLong()
    }

    // Fills the thread list with ten placeholder items while data loads.
    fun showLoadingSkeleton() {
        // A null loading state skips both the clearing and the filling. Otherwise the list ends up
        // with exactly ten shimmer items with ids "0" to "9".
        val state = getLoadingState() as MessagesViewState?
        state?.threadsList?.clear()
        val state2 = getLoadingState() as MessagesViewState?
        state2?.threadsList?.addAll(
            List(10) { index ->
                ThreadUIModel(
                    id = index.toString(),
                    lastMessage = index.toString(),
                    unSeen = false,
                    lastMessageTime = 0L,
                    pairUser = UserChatUIModel(
                        id = index.toLong(),
                        image = null,
                        name = null,
                        locale = null,
                        type = UserKind.USER,
                        showShimmer = true
                    ),
                    showShimmer = true
                )
            }
        )
    }
}
