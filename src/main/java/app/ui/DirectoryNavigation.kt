package app.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.room.RoomDatabase
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.spec.Direction as Destination

fun NavController.navigateToDirectory(filterId: Int) {
    // For example, filterId 3 gives "directory_screen?filterId=3". launchSingleTop keeps a
    // directory screen already on top from being stacked again.
    navigateSafely(Destination("directory_screen?filterId=$filterId")) { launchSingleTop = true }
}

/**
 * Navigates to [direction]; a route the graph does not hold is ignored instead of crashing.
 */
fun NavController.navigateSafely(direction: Destination, builder: NavOptionsBuilder.() -> Unit = {}) {
    try {
        navigate(direction.route, builder)
    } catch (e: IllegalArgumentException) {
        // The graph has no such destination.
    }
}
