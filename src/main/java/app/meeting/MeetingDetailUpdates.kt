package app.meeting

import androidx.compose.runtime.MutableState
import app.mvi.BaseMviState

/** Sets the state's value, for the loaders that write it so. */
internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** The one-shot update [update] makes (its click kinds send an event instead and update nothing). */
internal fun MeetingDetailViewModel.updateState(update: ContentStateLambda) {
    (update.invoke() as? BaseMviState)?.let { updateState(it) }
}
