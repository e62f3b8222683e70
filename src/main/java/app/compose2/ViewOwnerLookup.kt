/*
 * Finds the ViewModelOwner for the current composition by trying three sources in turn, and stops
 * at the first hit. It checks the value provided for ownerKey, then the owner tag on the current
 * view and its ancestors, then the LocalContext wrapper chain. It returns null when none of them
 * yields an owner.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.activity.ViewModelOwner
import app.ui.LayoutHelpers

object ViewOwnerLookup {

    /**
     * The default factory is UuidSupplier.NO_OWNER, whose kind 2 makes it return null. Reading
     * this key where nothing was provided therefore gives null, and the lookup falls through to
     * the view tree.
     */
    @JvmField
    val ownerKey: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(UuidSupplier.NO_OWNER)

    // Looks in the composition local first, then up the view tree, then along the context chain.
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun resolveOwner(composer: Composer): ViewModelOwner? {
        val composerImpl = composer
        // The cast accepts null, but a provided non-null value that is not a ViewModelOwner throws
        // ClassCastException here.
        val fromLocal = composerImpl.consume(ownerKey) as ViewModelOwner?
        if (fromLocal != null) {
            // Each startReplaceGroup call is closed by an endReplaceGroup on every return path, in matching order.
            composerImpl.startReplaceGroup(544164296)
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(544164377)
            composerImpl.endReplaceGroup()
            return fromLocal
        }

        composerImpl.startReplaceGroup(544166745)
        val view = composerImpl.consume(LocalView) as View
        var v: View? = view
        var owner: ViewModelOwner? = null
        // The loop walks from the composition's view toward the root, reading the tag at each
        // step. It ends at the first tagged view, or when parentView returns something that is not
        // a View, since as? View then yields null.
        while (v != null) {
            owner = v.getTag(R.id.tag_view_model_owner) as? ViewModelOwner
            if (owner != null) break
            v = LayoutHelpers.parentView(v) as? View
        }
        composerImpl.endReplaceGroup()
        if (owner != null) {
            composerImpl.startReplaceGroup(544164377)
            composerImpl.endReplaceGroup()
            return owner
        }

        composerImpl.startReplaceGroup(544168748)
        var context: Context? = composerImpl.consume(LocalContext) as Context?
        var found: ViewModelOwner? = null
        // Only ContextWrapper instances are examined and unwrapped. A base context that is not a
        // wrapper ends the loop unchecked, even if it implements ViewModelOwner.
        while (context is ContextWrapper) {
            if (context is ViewModelOwner) {
                found = context
                break
            }
            context = context.baseContext
        }
        composerImpl.endReplaceGroup()
        // This is null when neither the view tree nor the context chain produced an owner.
        return found
    }
}
