package app.compose2

import J0.D_2
import J0.o_2
import J0.t_2
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.activity.ViewModelOwner
import app.ui.LayoutHelpers

object ViewOwnerLookup {

    @JvmField
    val ownerKey: D_2 = D_2(UuidSupplier.NO_OWNER)

    // Looks in the composition local first, then up the view tree, then along the context chain.
    @JvmStatic
    fun resolveOwner(composer: o_2): ViewModelOwner? {
        // Throws ClassCastException if the composer is not a t_2.
        val composerImpl = composer as t_2
        val fromLocal = composerImpl.j(ownerKey) as ViewModelOwner?
        if (fromLocal != null) {
            // Each W call is closed by a p(false) on every return path, in matching order.
            composerImpl.W(544164296)
            composerImpl.p(false)
            composerImpl.W(544164377)
            composerImpl.p(false)
            return fromLocal
        }

        composerImpl.W(544166745)
        val view = composerImpl.j(LocalView) as View
        var v: View? = view
        var owner: ViewModelOwner? = null
        // Stops at the first view tagged with tag_view_model_owner. A parent that is not a View
        // ends the walk.
        while (v != null) {
            owner = v.getTag(R.id.tag_view_model_owner) as? ViewModelOwner
            if (owner != null) break
            v = LayoutHelpers.parentView(v) as? View
        }
        composerImpl.p(false)
        if (owner != null) {
            composerImpl.W(544164377)
            composerImpl.p(false)
            return owner
        }

        composerImpl.W(544168748)
        var context: Context? = composerImpl.j(LocalContext) as Context?
        var found: ViewModelOwner? = null
        // Stops at the first wrapper that is a ViewModelOwner. The walk ends at the first context
        // that is not a ContextWrapper.
        while (context is ContextWrapper) {
            if (context is ViewModelOwner) {
                found = context
                break
            }
            context = context.baseContext
        }
        composerImpl.p(false)
        // Null when no source supplied an owner.
        return found
    }
}
