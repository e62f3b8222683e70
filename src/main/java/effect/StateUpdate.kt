package effect

import app.mvi.BaseMviState
import app.passwords.PasswordEvent

/** Builds the password screen's one-shot state; [kind] 1: password changed, 2: account gone. */
class StateUpdate(private val kind: Int) : () -> BaseMviState? {
    override fun invoke(): BaseMviState? = when (kind) {
        1 -> PasswordEvent.Changed
        else -> PasswordEvent.Finished
    }
}
