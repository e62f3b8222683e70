package app.ui

import android.content.Context
import androidx.navigation.NavHostController
import app.dialogs.showConfirmDialog
import app.links.SocialNetworkSpec
import app.login.viewmodel.GoBackToBaseState
import app.tallezo.ShowDeleteLinkConfirmationDialog
import com.selderia.techne_summit.R

/**
 * The connection-links view model's one-shot updates: leave the screen, or confirm removing a
 * link (confirm -> [linkChanged] with the network, cancel -> [dialogDismissed]). A reset needs
 * nothing from the screen.
 */
fun handleLinksEvent(
    event: Any?,
    navController: NavHostController,
    context: Context,
    dialogDismissed: () -> Unit,
    linkChanged: (SocialNetworkSpec) -> Unit,
) {
    when (event) {
        is GoBackToBaseState -> navController.popBackStack()
        is ShowDeleteLinkConfirmationDialog -> showConfirmDialog(
            context,
            context.getString(R.string.remove_link_title),
            context.getString(R.string.remove_link_message),
            context.getString(R.string.confirm_action),
            context.getString(R.string.cancel),
            { linkChanged(event.type) },
            dialogDismissed,
            true,
        )
    }
}
