package app.user.sync

import app.mvi.BaseMviState
import app.staticinfo.InfoScreenMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The settings view model's one-shot update: the page to open, or that a sync ended. The screen
 * handles it once (handleUserEvent).
 */
data class SettingsNavigation(
    val showProfileView: Boolean = false,
    val showAccountView: Boolean = false,
    val showHelpView: Boolean = false,
    val showTermsView: Boolean = false,
    val showAboutView: Boolean = false,
    val showPrivacyView: Boolean = false,
    val showStaticInfoView: InfoScreenMode? = null,
    val showLogoutView: Boolean = false,
    val showEventLocationView: String? = null,
    val isSynced: Boolean = false,
) : BaseMviState

/**
 * The update that updateState { copy(...) } hands out: the given flags on an empty one.
 */
fun UserViewModel.copy(
    showProfileView: Boolean = false,
    showAccountView: Boolean = false,
    showHelpView: Boolean = false,
    showTermsView: Boolean = false,
    showAboutView: Boolean = false,
    showPrivacyView: Boolean = false,
    showStaticInfoView: InfoScreenMode? = null,
    showLogoutView: Boolean = false,
    showEventLocationView: String? = null,
    isSynced: Boolean = false,
): BaseMviState = SettingsNavigation(
    showProfileView, showAccountView, showHelpView, showTermsView, showAboutView, showPrivacyView,
    showStaticInfoView, showLogoutView, showEventLocationView, isSynced,
)

/** Runs block on the view model's scope with its error handler. */
fun UserViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job =
    launchWithContext(EmptyCoroutineContext, block)
