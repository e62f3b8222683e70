/*
 * Routes system back presses to a caller's lambda, and maps a stored chat message to its domain
 * model. The composable remembers one callback for its whole time in composition and copies the
 * latest enabled flag onto it after each applied recomposition. It registers the callback with the
 * dispatcher under the current lifecycle owner, and removes it when either of those changes or the
 * composable leaves. The mapper is a pure function that does not depend on the composable.
 */
package app.ui

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.chat.model.MessageDomainModel
import app.chat.model.Category
import app.chat.model.Kind
import app.chat.model.MessageType
import chat.model.MessageDataModel
import java.util.Locale

object BackHandlerSupport {
	@JvmStatic
	@Composable
	fun BackHandlerEffect(enabled: Boolean = true, onBack: () -> Unit) {
		// The remembered callback reads this state, so a new onBack lambda takes effect without
		// re-registering the callback.
		val currentOnBack by rememberUpdatedState(onBack)
		val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
			"No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
		}.onBackPressedDispatcher
		val lifecycleOwner = LocalLifecycleOwner.current
		val backCallback = remember {
			object : OnBackPressedCallback(enabled) {
				override fun handleOnBackPressed() {
					currentOnBack()
				}
			}
		}
		SideEffect {
			backCallback.isEnabled = enabled
		}
		DisposableEffect(lifecycleOwner, backDispatcher) {
			backDispatcher.addCallback(lifecycleOwner, backCallback)
			onDispose {
				backCallback.remove()
			}
		}
	}

	/**
	 * Maps a stored message to its domain model, as seen by [currentUserId].
	 */
	@JvmStatic
	fun toChatMessage(message: MessageDataModel, currentUserId: Long): MessageDomainModel {
		return MessageDomainModel(
			id = message.id,
			messageContent = message.content,
			party = if (currentUserId == message.senderId) Category.MY_SELF else Category.OTHERS,
			state = Kind.DELIVERED,
			type = MessageType.values().firstOrNull {
				// A stored type equal to a constant's lowercase name selects that constant; any
				// other value falls back to TEXT.
				it.name.lowercase(Locale.ROOT) == message.type
			} ?: MessageType.TEXT,
			messageTime = message.time,
			senderId = message.senderId
		)
	}
}
