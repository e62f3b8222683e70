package chat

import androidx.lifecycle.viewModelScope
import app.chat.items.MessageUiModel
import app.chat.message.Category
import app.chat.message.Kind
import app.chat.message.MessageType
import app.chat.model.AtomicHolder
import app.canvas.DefaultProviders
import app.errors.ErrorHolder
import app.events.UserUpdatesSourceWrapper
import app.favorites.AddFavorite
import app.favorites.ChatRouter
import app.favorites.DetailsFetcher
import app.favorites.FavoriteStore
import app.favorites.RepoHolder
import app.favourites.ErrorHandlerAdapter
import app.favourites.UserUpdatesViewModel
import app.flow.TransformedFlow
import app.foreground.ForegroundNotificationManager
import app.image.result.LambdaDispatcher
import app.model.kind.UserKind
import app.preferences.ChatPreferences
import app.thread.model.ThreadUIModel
import app.thread.model.UserChatUIModel
import app.ui.NotificationUtils
import app.ui.SurfaceLayouts
import app.user2.UserUiModel
import chat.action.BackEvent
import chat.action.ChatAction
import chat.action.ChatDetailsViewState
import chat.action.ClearEvent
import chat.action.LoadEvent
import chat.action.OnImageClicked
import chat.action.RequestUpdateActionsViewMode
import chat.action.SendImageMessage
import chat.action.SendMessage
import domain.user.CreateUserUseCase
import domain.user.GetUserByIdUseCase
import domain.user.GetUserUseCase
import identity.CognitoIdentityLoader
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MessagesViewModel(
    private val chatCallbacks: AddFavorite,
    private val messagesCoroutineScopeHolder: AtomicHolder,
    private val chatRepository: AddFavorite,
    private val chatNotifier: FavoriteStore,
    private val chatActions: RepoHolder,
    private val chatRouter: ChatRouter,
    private val chatPreferences: ChatPreferences,
    private val getUserUseCase: GetUserUseCase,
    private val chatSettings: FavoriteStore,
    private val chatNavigator: DetailsFetcher,
    private val notificationManager: ForegroundNotificationManager,
    private val awsFileUseCase: CognitoIdentityLoader,
    private val getUserByIdUseCase: GetUserByIdUseCase,
    val conversationId: String,
    getUserUpdatesUseCase: CreateUserUseCase,
) : UserUpdatesViewModel<ChatDetailsViewState, ChatAction, ChatNavigationEvert>(getUserUpdatesUseCase) {

    val userUpdatesSource: TransformedFlow

    private val eventHandler: ErrorHandlerAdapter

    init {
        // Created before the launch below, which passes it as the coroutine context so failures in
        // the refresher reach it.
        eventHandler = ErrorHandlerAdapter(CoroutineErrorCallback(this, 0))
        val notificationEvents = notificationManager.events
        val sharedEvents = notificationEvents.asSharedFlow()
        val wrappedEvents = UserUpdatesSourceWrapper(sharedEvents, 2)
        // Must be assigned here because the property has no initializer.
        userUpdatesSource = TransformedFlow(wrappedEvents, 2)
        viewModelScope.launch(eventHandler, block = RoomRefresher(this))
        // SupervisorJob keeps one failed send from cancelling the other sends launched on this
        // scope.
        val messagesScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Stores the messages scope only if no scope has been set yet
        while (!messagesCoroutineScopeHolder.pending.compareAndSet(null, messagesScope) && messagesCoroutineScopeHolder.pending.get() == null) {
        }
        val initialState = getLoadingState()
        if (initialState != null) {
            // Cleared before the placeholders are added, so the list holds only the ten items
            // below.
            val messages = initialState.messages
            messages?.clear()
        }
        val sampleState = getLoadingState()
        if (sampleState != null) {
            val messages = sampleState.messages
            if (messages != null) {
                // Fills the list with ten placeholder messages
                val list = ArrayList<MessageUiModel>()
                // Ids run "0" to "9". Status is always SENT; sender, type and the flag are picked
                // at random per item.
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
            // Placeholder thread with id "1" and a user whose id is 1.
            thread?.value = ThreadUIModel(
                1L.toString(), null, 0L, false,
                UserChatUIModel(1L, null, null, null, UserKind.USER, null), null
            )
        }
        // Started after the placeholders are set.
        ObserveMessagesAction(this).let { launchWithContext(EmptyCoroutineContext, it) }
    }

    /**
     * Returns a new instance on every call.
     */
    override fun getSecondaryState(): ChatDetailsViewState {
        return ChatDetailsViewState()
    }

    override fun handleEvent(event: ChatAction) {
        when (event) {
            is SendMessage -> {
                val content = event.content
                val user = getSelectedConversation()
                if (user != null) {
                    val userId = user.id
                    // With no selected conversation or no stored scope, the message is dropped
                    // without any error.
                    val scope = messagesCoroutineScopeHolder.pending.get()
                    if (scope != null) {
                        scope.launch(block = SendTextMessageAction(this, content, userId))
                        return
                    }
                    return
                }
                return
            }

            is RequestUpdateActionsViewMode -> {
                val state = getLoadingState()
                if (state != null) {
                    val actionsViewMode = state.actionsViewMode
                    if (actionsViewMode != null) {
                        actionsViewMode.value = event.newActionMode
                        return
                    }
                    return
                }
                return
            }

            is SendImageMessage -> {
                val uri = event.uri
                val user = getSelectedConversation()
                if (user != null) {
                    val userId = user.id
                    val scope = messagesCoroutineScopeHolder.pending.get()
                    if (scope != null) {
                        // Unlike text sends, image sends pass an error handler into the launch.
                        scope.launch(ErrorHandlerAdapter(this), block = SendImageMessageAction(this, userId, uri))
                        return
                    }
                    return
                }
                return
            }

            is OnImageClicked -> {
                dispatchEvent(LambdaDispatcher(event, 1))
                return
            }

            is ClearEvent -> {
                dispatchEvent(DefaultProviders(18))
                return
            }

            LoadEvent -> {
                // The check is keyed by the hash of the thread user's id; for the placeholder user
                // id 1 the hash is 1. Without a thread or user nothing happens.
                val userIdHash = getLoadingState()?.thread?.value?.user?.id?.hashCode()
                if (userIdHash != null) {
                    launchWithContext(EmptyCoroutineContext, RoomVisibilityCheck(this, userIdHash))
                    return
                }
                return
            }

            BackEvent -> {
                SurfaceLayouts.addNonNullItem(backEvents, Unit)
                return
            }

            else -> throw ErrorHolder(18)
        }
    }

    /**
     * Null when there is no state or no user value.
     */
    fun getSelectedConversation(): UserUiModel? {
        val state = getLoadingState()
        return if (state != null) {
            state.user?.value
        } else {
            null
        }
    }

    companion object {
        /**
         * Null when the state or its thread holder is absent.
         */
        fun getUiState(viewModel: MessagesViewModel): ThreadUIModel? {
            val state = viewModel.getLoadingState()
            if (state != null) {
                val thread = state.thread
                if (thread != null) {
                    return thread.value
                }
                return null
            }
            return null
        }

        /**
         * Does nothing when the state or user holder is null. Otherwise it replaces the user value
         * with the use case's result.
         */
        suspend fun refreshUser(viewModel: MessagesViewModel) {
            val state = viewModel.getLoadingState()
            if (state != null) {
                val user = state.user
                if (user != null) {
                    val useCase = viewModel.getUserUseCase
                    user.value = NotificationUtils.toUserUiModel(useCase.execute())
                    return
                }
            }
        }
    }
}
