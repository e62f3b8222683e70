/*
 * Runs ErrorDialogCoroutine for a view model with the current context and an event handler. The
 * suspend lambda is rebuilt when any of the three changes, which restarts the LaunchedEffect keyed
 * on it.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.session2.NavActionHandler
import app.favourites.CoroutineViewModel
import app.errors.ErrorDialogCoroutine

object ViewTreeUtils {
	@JvmStatic
	@Composable
	fun ContextEffect(viewModel: CoroutineViewModel, onEvent: (Any?) -> Unit = remember { { NavActionHandler(4)(it) } }) {
		val context = LocalContext.current
		val coroutine = remember(onEvent, context, viewModel) {
			suspend { ErrorDialogCoroutine(context, viewModel, onEvent) }
		}
		LaunchedEffect(coroutine) { coroutine() }
	}
}
