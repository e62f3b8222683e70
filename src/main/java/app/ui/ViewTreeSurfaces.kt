package app.ui

import android.view.View
import androidx.camera.core.impl.DeferrableSurface
import app.R
import app.core.CancelHandle
import app.data.DataSource
import app.session.SessionHolder
import app.session.SessionStore
import app.source.CompositeSource
import app.source.Sources
import app.source.TimeoutSource
import app.tree.TreeOwner

/**
 * The view-tree owner lookup and the camera surfaces' timed source, moved out of ViewTreeUtils so that
 * its ContextEffect builds without them: both are library internals (a view tree's owner tag, the
 * camera's deferrable surfaces) that nothing in the app calls. Not in the build.
 */
object ViewTreeSurfaces {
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
