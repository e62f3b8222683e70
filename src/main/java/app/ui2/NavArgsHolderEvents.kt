package app.ui2

import app.lifecycle.NavArgsHolder
import app.rejection.Cancelled
import app.rejection.ReasonSelected
import app.ui.handleDeepLink
import navigation2.NavigateBackCancelled
import navigation2.NavigateBackWithResult

/** The rejection reasons' one-shot updates: back to the screen that asked, with the chosen reason or with none. */
fun NavArgsHolder.handleEvent(update: Any?) {
    when (update) {
        is NavigateBackWithResult -> handleDeepLink(this, ReasonSelected(update.reason))
        NavigateBackCancelled -> handleDeepLink(this, Cancelled)
    }
}
