/*
 * Drives a chat conversation screen. Construction wires an error handler, narrows notification
 * events to OpenThread, starts a room refresh, and stores a shared IO scope for sends. It also
 * seeds the loading state with a placeholder thread and ten placeholder messages, then loads the
 * user and starts observing messages. Screen actions arrive through handleEvent, which updates the
 * loading state, signals the screen, or launches work. A text or image send only runs once
 * refreshUser has stored a user and the holder has a scope; before that it is dropped.
 */
package chat

import androidx.lifecycle.viewModelScope
import app.chat.items.MessageUiModel
import app.chat.model.Category
import app.chat.model.Kind
import app.chat.model.MessageType
import app.chat.model.AtomicHolder
import app.favorites.AddFavorite
import app.favorites.DetailsFetcher
import app.favorites.FavoriteStore
import app.favorites.MessageService
import app.favorites.RepoHolder
import app.favourites.ErrorHandlerAdapter
import app.favourites.UserUpdatesViewModel
import app.foreground.ForegroundNotificationManager
import app.model.kind.UserKind
import app.model2.OpenThread
import app.notifications.NotificationsInteractor
import app.thread.model.ThreadUIModel
import app.thread.model.UserChatUIModel
import app.tutorial.model.UserModel
import app.ui.addNonNullItem
import chat.action.BackEvent
import chat.action.ChatAction
import chat.action.ChatDetailsViewState
import chat.action.ClearEvent
import chat.action.LoadEvent
import chat.action.OnImageClicked
import chat.action.PreviewImage
import chat.action.RequestUpdateActionsViewMode
import chat.action.SendImageMessage
import chat.action.SendMessage
import domain.user.CreateUserUseCase
import domain.user.GetUserByIdUseCase
import domain.user.GetUserUseCase
import identity.CognitoIdentityLoader
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class MessagesViewModel(
    private val chatCallbacks: AddFavorite,
    private val messagesCoroutineScopeHolder: AtomicHolder,
    val chatRepository: AddFavorite,
    val chatNotifier: FavoriteStore,
    val chatActions: RepoHolder,
    val chatRouter: MessageService,
    val chatPreferences: NotificationsInteractor,
    val getUserUseCase: GetUserUseCase,
    val chatSettings: FavoriteStore,
    private val chatNavigator: DetailsFetcher,
    val notificationManager: ForegroundNotificationManager,
    val awsFileUseCase: CognitoIdentityLoader,
    val getUserByIdUseCase: GetUserByIdUseCase,
    val conversationId: String,
    getUserUpdatesUseCase: CreateUserUseCase,
) : UserUpdatesViewModel<ChatDetailsViewState, ChatAction>(getUserUpdatesUseCase) {

    /**
     * OpenThread events taken from the foreground notification manager's event flow; assigned once
     * in init.
     */
    val userUpdatesSource: Flow<OpenThread>

    /**
     * Error handler added to the refresh launch; it forwards whatever it receives to a
     * RoomEventHandler bound to this view model.
     */
    val eventHandler: ErrorHandlerAdapter

    init {
        eventHandler = ErrorHandlerAdapter { RoomEventHandler(this, 0).invoke(it) }
        val notificationEvents = notificationManager.events
        val sharedEvents = notificationEvents.asSharedFlow()
        userUpdatesSource = sharedEvents.filterIsInstance<OpenThread>()
        // Dispatched (Main, not viewModelScope's Main.immediate): the screen builds the view model inside
        // its composition, whose snapshot could keep the thread and messages set there from the screen.
        viewModelScope.launch(eventHandler + Dispatchers.Main) { RoomRefresher(this@MessagesViewModel).refresh(this) }
        // The SupervisorJob keeps one failed send from cancelling the other sends on this scope.
        // The loop below retries only while the compare fails yet the slot still reads null. If
        // another scope is already held, the loop ends and sends use that held scope instead of
        // this one.
        val messagesScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Stores the messages scope only if no scope has been set yet
        while (!(messagesCoroutineScopeHolder.pending as AtomicReference<CoroutineScope?>).compareAndSet(null, messagesScope) && messagesCoroutineScopeHolder.pending.get() == null) {
        }
        // Empties the list first so that it ends up holding exactly the ten placeholders added
        // below.
        val initialState = getLoadingState()
        if (initialState != null) {
            val messages = initialState.messages
            messages.clear()
        }
        val sampleState = getLoadingState()
        if (sampleState != null) {
            val messages = sampleState.messages
            run {
                // Fills the list with ten placeholder messages
                val list = ArrayList<MessageUiModel>()
                // Ids run from "0" to "9". Sender, type and the last flag are picked at random for
                // each message, status is always SENT, and the remaining fields stay null.
                for (index in 0 until 10) {
                    val id = index.toString()
                    val senders = setOf(Category.MY_SELF, Category.OTHERS)
                    val sender = senders.random()
                    val type = setOf(MessageType.TEXT, MessageType.IMAGE).random()
                    val status = Kind.SENT
                    val flag = setOf(true, false).random()
                    list.add(MessageUiModel(id, null, sender, status, type, null, null, flag))
                }
                messages.addAll(list)
            }
        }
        val threadState = getLoadingState()
        if (threadState != null) {
            val thread = threadState.thread
            // Placeholder thread with a USER pair user, so the LoadEvent branch finds a pair user
            // before any real thread is set.
            thread.value = ThreadUIModel(
                1L.toString(), "", 0L, false,
                UserChatUIModel(1L, null, null, null, UserKind.USER, null), true
            )
        }
        // The signed-in user, whom sends need (the conversation's other version loads it here too).
        launchWithContext(EmptyCoroutineContext) { refreshUser(this@MessagesViewModel) }
        // Message observation is launched last, after the user load, and like it uses
        // launchWithContext with no extra context.
        ObserveMessagesAction(this).let { launchWithContext(EmptyCoroutineContext) { it() } }
    }

    /**
     * Builds a new default ChatDetailsViewState on each call; nothing is kept between calls.
     */
    override fun getSecondaryState(): ChatDetailsViewState {
        return ChatDetailsViewState()
    }

    override fun handleEvent(event: ChatAction) {
        when (event) {
            is SendMessage -> {
                val content = event.content
                // The send needs the user stored by refreshUser. Before it arrives, or without a
                // loading state, the message is dropped with no error.
                val user = getSelectedConversation()
                if (user != null) {
                    val userId = user.id.toLong()
                    // The IO scope stored in init; if the holder is empty, the send is dropped as
                    // well.
                    val scope = messagesCoroutineScopeHolder.pending.get() as CoroutineScope?
                    if (scope != null) {
                        // Errors in the send go to an ErrorHandlerAdapter built on this view
                        // model, and the SupervisorJob keeps them from cancelling other sends.
                        scope.launch(ErrorHandlerAdapter(this)) { SendTextMessageAction(this@MessagesViewModel, content, userId)() }
                        return
                    }
                    return
                }
                return
            }

            is RequestUpdateActionsViewMode -> {
                // Changes the actions view mode; the event is ignored when there is no loading
                // state.
                val state = getLoadingState()
                if (state != null) {
                    val actionsViewMode = state.actionsViewMode
                    actionsViewMode.value = event.newActionMode
                    return
                }
                return
            }

            is SendImageMessage -> {
                val uri = event.uri
                val user = getSelectedConversation()
                if (user != null) {
                    val userId = user.id.toLong()
                    val scope = messagesCoroutineScopeHolder.pending.get() as CoroutineScope?
                    if (scope != null) {
                        // Like text sends, image sends pass an error handler into the launch.
                        scope.launch(ErrorHandlerAdapter(this)) { SendImageMessageAction(this@MessagesViewModel, userId, uri)() }
                        return
                    }
                    return
                }
                return
            }

            is OnImageClicked -> {
                // Opens an image preview by pushing a PreviewImage state that carries the clicked
                // URL.
                updateState(PreviewImage(event.imageUrl))
                return
            }

            is ClearEvent -> {
                // The ClearEvent object itself becomes the new state.
                updateState(ClearEvent)
                return
            }

            LoadEvent -> {
                // Hash of the pair user's id. A null anywhere along the chain (state, thread, pair
                // user, id) skips the visibility check entirely.
                val userIdHash = getLoadingState()?.thread?.value?.pairUser?.id?.hashCode()
                if (userIdHash != null) {
                    launchWithContext(EmptyCoroutineContext) { RoomVisibilityCheck(this@MessagesViewModel, userIdHash).check(this) }
                    return
                }
                return
            }

            BackEvent -> {
                // Queues Unit on uiEvent as the back signal for the screen.
                uiEvent.addNonNullItem(Unit)
                return
            }
        }
    }

    /**
     * Returns the user stored by refreshUser, or null before that load finishes or when there is
     * no loading state.
     */
    fun getSelectedConversation(): UserModel? {
        val state = getLoadingState()
        return if (state != null) {
            state.user.value
        } else {
            null
        }
    }

    companion object {
        /**
         * Current thread from the loading state, or null when the state or the thread is missing.
         */
        fun getUiState(viewModel: MessagesViewModel): ThreadUIModel? {
            val state = viewModel.getLoadingState()
            if (state != null) {
                val thread = state.thread
                return thread.value
            }
            return null
        }

        /**
         * Runs getUserUseCase and stores the result in the user state. Without a loading state the
         * use case is never called, and exceptions it throws reach the calling coroutine.
         */
        suspend fun refreshUser(viewModel: MessagesViewModel) {
            val state = viewModel.getLoadingState()
            if (state != null) {
                val user = state.user
                val useCase = viewModel.getUserUseCase
                user.value = useCase.execute()
                return
            }
        }
    }
}
