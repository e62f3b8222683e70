/*
 * Drives the chat details screen as an MVI view model, where onEvent turns each event into a state
 * change, a one-shot effect or coroutine work. On creation it fills the state with ten placeholder
 * messages and a placeholder thread, then loads the current user in the background. Sending text
 * and uploading images run in a shared messages scope kept in messagesCoroutineScopeHolder, not
 * through execute. Both need that scope and a loaded current user, and sending also uses threadId,
 * which the hosting fragment sets.
 */
package com.selderia.techne_summit.modules.chatdetails.presentation

import account.AnalyticsUseCase
import account.GetUserUseCase
import alerts.NotificationEvent
import aws.AwsFileUseCase
import base.BaseMviViewModel
import base.CoroutineErrorHandler
import chat.AttachmentUploader
import chat.MessageMapper
import chat.MessageReader
import chat.MessageSender
import chat.SubscriptionHolder
import contract.ChatDetailsEffect
import contract.ChatDetailsEvent
import contract.ChatDetailsState
import converters.toUserUiModel
import exceptions.AppException
import extensions.post
import holders.MessagesCoroutineScopeHolder
import items.MessageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import mapping.toUiError
import messages.MessageStatus
import messages.MessageType
import messages.SenderType
import notifications.AppNotificationManager
import profile.UserUiModel
import repositories.ChatRepository
import repositories.ThreadRepository
import roles.UserRole
import threads.ParticipantUiModel
import threads.ThreadUiModel
import typing.TypingStatusProvider
import kotlin.coroutines.EmptyCoroutineContext

class ChatDetailsViewModel(
    val chatRepository: ChatRepository,
    val messagesCoroutineScopeHolder: MessagesCoroutineScopeHolder,
    val subscriptionHolder: SubscriptionHolder,
    val messageSender: MessageSender,
    val messageReader: MessageReader,
    val attachmentUploader: AttachmentUploader,
    val typingStatusProvider: TypingStatusProvider,
    val getUserUseCase: GetUserUseCase,
    val threadRepository: ThreadRepository,
    val messageMapper: MessageMapper,
    val notificationManager: AppNotificationManager,
    val awsFileUseCase: AwsFileUseCase,
    val analyticsTracker: AnalyticsUseCase,
) : BaseMviViewModel<ChatDetailsEvent, ChatDetailsState, ChatDetailsEffect>() {

    /**
     * Assigned by the hosting fragment before it opens the thread, then passed to messageSender on
     * every SendMessage.
     */
    var threadId: String = ""

    /**
     * Turns any error into a UI error and posts it. SubscriptionExpired also shows the
     * subscription bottom sheet.
     */
    val errorState = CoroutineErrorHandler { error ->
        val uiError = toUiError(error, false)
        post(errorEvent, uiError)
        if (error is AppException.SubscriptionExpired) {
            setEffect { ChatDetailsEffect.ShowSubscriptionBottomSheet }
        }
    }

    /**
     * Keeps only new-chat-message notifications that have not been consumed. The filters run as
     * each event is collected.
     */
    val messageFlow = notificationManager.events.asSharedFlow()
        .filter { !it.isConsumed() }
        .filterIsInstance<NotificationEvent.Chat.NewMessage>()

    init {
        // Creates the shared messages scope unless one is already set.
        messagesCoroutineScopeHolder.scope.compareAndSet(null, CoroutineScope(SupervisorJob() + Dispatchers.IO))

        // Clearing first means the list holds exactly the ten placeholders below, even if the
        // state already held messages.
        currentState()?.messages?.clear()

        // Fills the list with placeholder messages.
        val messages = currentState()?.messages
        if (messages != null) {
            val placeholders = ArrayList<MessageItem>()
            // Indexes 0 to 9 become ids "0" to "9". Sender, type and avatar flag are picked at
            // random so the loading list looks varied.
            for (index in 0 until 10) {
                val sender = setOf(SenderType.MY_SELF, SenderType.OTHERS).random()
                val type = setOf(MessageType.TEXT, MessageType.IMAGE).random()
                val showAvatar = setOf(true, false).random()
                placeholders.add(
                    MessageItem(
                        id = index.toString(),
                        sender = sender,
                        status = MessageStatus.SENT,
                        type = type,
                        isPlaceholder = true,
                        showAvatar = showAvatar,
                    ),
                )
            }
            messages.addAll(placeholders)
        }

        val thread = currentState()?.thread
        if (thread != null) {
            // A placeholder thread with id "1" and a placeholder attendee stands in until real
            // thread data replaces it.
            thread.value = ThreadUiModel(
                id = 1L.toString(),
                participant = ParticipantUiModel(id = 1L, role = UserRole.Attendee, isPlaceholder = true),
                isPlaceholder = true,
            )
        }

        // Until this finishes, currentUser() returns null, so SendMessage and UploadImage events
        // are ignored.
        execute(EmptyCoroutineContext) {
            loadCurrentUser()
        }
    }

    fun currentThread(): ThreadUiModel? = currentState()?.thread?.value

    /**
     * Stores the fetched user as a UI model. Nothing is stored if the state or its currentUser
     * holder is null.
     */
    suspend fun loadCurrentUser() {
        val userState = currentState()?.currentUser
        if (userState != null) {
            userState.value = toUserUiModel(getUserUseCase())
        }
    }

    override fun onEvent(event: ChatDetailsEvent) {
        when (event) {
            is ChatDetailsEvent.SendMessage -> {
                val text = event.text
                val user = currentUser()
                // With no loaded user the text is dropped without any error or effect.
                if (user != null) {
                    val userId = user.id
                    // If the holder has no scope, get() returns null and no send is launched.
                    messagesCoroutineScopeHolder.scope.get()?.launch {
                        messageSender(threadId, text, userId)
                    }
                }
            }

            is ChatDetailsEvent.UpdateComposer -> {
                currentState()?.composer?.value = event.composer
            }

            is ChatDetailsEvent.UploadImage -> {
                val uri = event.uri
                val user = currentUser()
                if (user != null) {
                    val userId = user.id
                    // The upload follows the same rules as sending: it needs a user and a shared
                    // scope. The upload call receives no thread id.
                    messagesCoroutineScopeHolder.scope.get()?.launch {
                        attachmentUploader(userId, uri)
                    }
                }
            }

            is ChatDetailsEvent.OpenAttachment -> setEffect { ChatDetailsEffect.OpenAttachment(event) }
            is ChatDetailsEvent.ShowInfo -> setEffect { ChatDetailsEffect.ShowThreadInfo }
            ChatDetailsEvent.ParticipantClicked -> {
                // The chain yields null when the thread or its participant is missing, and then no
                // thread is started.
                val userId = currentState()?.thread?.value?.participant?.userId
                if (userId != null) {
                    execute(EmptyCoroutineContext) {
                        threadRepository.startThread(userId)
                    }
                }
            }

            ChatDetailsEvent.BackClicked -> post(backEvent, Unit)
        }
    }

    fun currentUser(): UserUiModel? = currentState()?.currentUser?.value

    /**
     * The state is built from null and holds the messages, thread, current user and composer
     * holders that init and onEvent fill.
     */
    override fun initialState(): ChatDetailsState = ChatDetailsState(null)
}
