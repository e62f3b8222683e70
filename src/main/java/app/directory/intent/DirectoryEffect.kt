package app.directory.intent

import app.mvi.BaseMviState

/**
 * A one-shot update the directory view model sends its screen (open a chat, open a member).
 */
sealed class DirectoryEffect : BaseMviState {
    /** Leave the directory. */
    object NavigateBack : DirectoryEffect()

    /** Open the filter options. */
    object OpenFilterOptions : DirectoryEffect()
}
