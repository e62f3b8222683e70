package chat.action

import app.mvi.BaseMviState
import app.mvi.NavigationMarker

/** What the conversation screen sends its view model. */
sealed class ChatAction : NavigationMarker

/** What the conversation view model hands its screen once. */
sealed class ChatEffect : BaseMviState

/** Clears the input field; sent by the screen and handed back to it once a message goes out. */
object ClearEvent : ChatAction(), BaseMviState

object BackEvent : ChatAction()

/** Opens the pair user's profile when the signed-in user may see it. */
object LoadEvent : ChatAction()

/** Leaves the conversation, e.g. when its thread no longer exists. */
object CloseChat : ChatEffect()
