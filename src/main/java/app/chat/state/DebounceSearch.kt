package app.chat.state

/**
 * Carries only the raw search text; no delay is held here, so debouncing is done wherever this is
 * handled.
 */
data class DebounceSearch(val searchName: String) :
    BaseCallback()
