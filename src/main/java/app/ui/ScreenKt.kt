/*
 * Screen links a LoginViewModel to UserLinksContent. The view model is either passed in or created
 * from the current ViewModelStoreOwner. Its loading state is read once and kept for the life of
 * the composition, and each UI action is turned into an event passed to handleEvent. Events coming
 * back from the view model go through ViewModelContent to handleLinksEvent, which receives the
 * navigation controller, the context and two event-sending callbacks. showConfirmation resolves
 * string resources and opens a confirm dialog with them.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.tallezo.TalleZoViewState
import app.dialogs.showConfirmDialog
import app.login.viewmodel.LoginViewModel
import app.navigation.LocalNavController
import app.ui2.createViewModel
import app.links.SocialNetworkSpec
import app.links.SocialProfile
import app.tallezo.RemoveLinkClicked
import app.tallezo.RemoveLinkConfirmed
import app.ui.BackHandlerSupport.BackHandlerEffect
import app.ui.ViewModelSupport.ViewModelContent
import app.ui.ViewTreeUtils.ContextEffect
import tallezo.CancelClicked
import tallezo.ResetClicked
import tallezo.SubmitClicked

/**
 * Settings screen for the user's links
 */
@Composable
fun Screen(
    viewModel: LoginViewModel? = null
) {
    // checkNotNull throws IllegalStateException with this message when the composition provides no
    // ViewModelStoreOwner.
    val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val hiltViewModelFactory = createHiltViewModelFactory(viewModelStoreOwner)
    // Owners that implement HasDefaultViewModelProviderFactory supply their own creation extras;
    // any other owner gets CreationExtras.Empty.
    val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // A view model passed as a parameter is used as it is, and createViewModel runs only when that
    // parameter is null. The factory and extras above are still computed on every composition.
    val bioViewModel: LoginViewModel = viewModel ?: createViewModel(
        LoginViewModel::class.java,
        viewModelStoreOwner,
        hiltViewModelFactory,
        creationExtras
    )
    val navController = LocalNavController.current
    val context = LocalContext.current
    // Read once with no keys, so a later viewState is not picked up. A null state falls back to a
    // default TalleZoViewState.
    val bioViewState: TalleZoViewState = remember {
        bioViewModel.getLoadingState() ?: TalleZoViewState()
    }
    // Both values are remembered with no keys, so they stay those of the first bioViewState. The
    // cast throws ClassCastException if canSubmit is not a State.
    val list: List<SocialProfile> = remember { bioViewState.linksList }
    val canSubmit: State<Boolean> = remember { bioViewState.canSubmit as State<Boolean> }
    // Passed as onCloseClicked. It sends CancelClicked, the same event the back handler sends.
    val addButtonClicked: () -> Unit = remember {
        {
            bioViewModel.handleEvent(CancelClicked)
        }
    }
    // This callback and linkChanged are not given to the UI. They reach handleLinksEvent only
    // through onEvent.
    val dialogDismissed: () -> Unit = remember {
        {
            bioViewModel.handleEvent(ResetClicked)
        }
    }
    val linkChanged: (SocialNetworkSpec) -> Unit = remember {
        {
            bioViewModel.handleEvent(RemoveLinkConfirmed(it))
        }
    }
    val submitButtonClicked: () -> Unit = remember {
        {
            bioViewModel.handleEvent(SubmitClicked)
        }
    }
    val deleteLinkClicked: (SocialProfile) -> Unit = remember {
        {
            bioViewModel.handleEvent(RemoveLinkClicked(it.linkType))
        }
    }
    // Unlike the callbacks above, this one is keyed on bioViewModel, so it is rebuilt when a
    // different view model instance arrives.
    val backPressed: () -> Unit = remember(bioViewModel) {
        {
            bioViewModel.handleEvent(CancelClicked)
        }
    }

    BackHandlerEffect(
        onBack = backPressed
    )
    UserLinksContent(
        modifier = null,
        changesDetected = canSubmit,
        userLinks = list,
        onCloseClicked = addButtonClicked,
        onRemoveLinkClicked = deleteLinkClicked,
        onSaveAndUpdateClicked = submitButtonClicked
    )
    // Handle events
    val onEvent: (Any?) -> Unit = remember(navController, context) {
        { event ->
            handleLinksEvent(event, navController, context, dialogDismissed, linkChanged)
        }
    }
    ViewModelStateHandler(bioViewModel)
    // onEvent is rebuilt only when navController or context changes, so handleLinksEvent always
    // gets the current pair.
    ViewModelContent(
        viewModel = bioViewModel,
        current = onEvent
    )
    ContextEffect(
        viewModel = bioViewModel
    )
}

/**
 * Title and message come from the caller's resource IDs, and the two button labels come from fixed
 * resource IDs. onConfirm, null and true are passed through to showConfirmDialog unchanged.
 */
fun showConfirmation(context: Context, titleRes: Int, messageRes: Int, onConfirm: () -> Unit) {
    val title = context.getString(titleRes)
    val message = context.getString(messageRes)
    showConfirmDialog(
        context,
        title,
        message,
        context.getString(2131820674),
        context.getString(2131820630),
        onConfirm,
        null,
        true
    )
}
