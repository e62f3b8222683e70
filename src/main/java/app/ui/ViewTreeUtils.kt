package app.ui

import android.view.View
import androidx.camera.core.impl.DeferrableSurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.R
import app.session2.NavActionHandler
import app.core.CancelHandle
import app.data.DataSource
import app.favourites.CoroutineViewModel
import app.errors.ErrorDialogCoroutine
import app.session.SessionHolder
import app.session.SessionStore
import app.source.CompositeSource
import app.source.Sources
import app.source.TimeoutSource
import app.tree.TreeOwner

object ViewTreeUtils {
	@JvmStatic
	@Composable
	fun ContextEffect(viewModel: CoroutineViewModel, onEvent: (Any?) -> Unit = remember { NavActionHandler() }) {
		val context = LocalContext.current
		// Rebuilt whenever onEvent, context or viewModel changes.
		val coroutine = remember(onEvent, context, viewModel) {
			ErrorDialogCoroutine(context, viewModel, onEvent, null)
		}
		LaunchedEffect(true, coroutine)
	}

	@JvmStatic
	fun findTreeOwner(view: View): TreeOwner? {
		var currentView: View? = view
		// Walks from view toward the root. The nearest owner wins, and null means no view on the
		// path has one.
		while (currentView != null) {
			val result = when (val tag = currentView.getTag(R.id.item_click_listener_holder_tag_id)) {
				is TreeOwner -> tag
				else -> null
			}
			if (result != null) {
				return result
			}
			// A parent that isn't a View ends the walk.
			currentView = currentView.findParentView() as? View
		}
		return null
	}

	@JvmStatic
	fun setTreeOwner(view: View, owner: TreeOwner) {
		view.setTag(R.id.item_click_listener_holder_tag_id, owner)
	}

	@JvmStatic
	fun buildCompositeSource(list: List<DeferrableSurface>, store: SessionStore, holder: SessionHolder): DataSource {
		val source = CompositeSource(
			ArrayList(list.map { Sources.wrap(it.surface) }),
			false,
			ThemeHolder.current()
		)
		val timeout = CallbackFutures.create(TimeoutSource(source, holder, 5000L))
		// The cancel handle is outermost and gets the original list along with store.
		return CallbackFutures.create(CancelHandle(timeout, store, list))
	}
}
