// Moved out of app/ui2/PullRefreshScreens.kt, whose renderPullRefresh joins the build; out of the build (README).
package app.ui2

import app.user2.UserUiModel
import androidx.compose.runtime.Composable

    @Composable
    fun renderDownloadModeSheet(
        mode: TicketType,
        userModel: UserUiModel?,
        onClose: () -> Unit,
        onDownLoadClick: (userId: String) -> Unit
    ) {
        // onClose fills both of the first two callback slots.
        DownloadDialog(userModel, onClose, onClose, onDownLoadClick, mode)
    }
