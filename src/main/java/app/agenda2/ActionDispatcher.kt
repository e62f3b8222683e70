/*
 * Implements many small callbacks as one function class, where the constructor's caseId picks
 * which branch of invoke runs on the single argument. Each branch first casts the argument to the
 * type it expects, so an argument of the wrong type throws before any work happens. The branches
 * cover Compose snapshot and saved-state plumbing, graphics-layer clipping, navigation option
 * builders, CameraX preview setup, table-clearing SQLite statements and string lookups. Case 13
 * builds a second ActionDispatcher for case 14 to configure the nested pop-up builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.agenda2

import android.content.Context
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteConnection
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.shape.RoundedCornerShape
import com.selderia.techne_summit.R
import com.ramcosta.composedestinations.navigation.popUpTo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import app.investor.InvestorUiModel
import app.lazylist.ListItem
import app.navigation.NavGraphs
import app.navigation.destinations.SuccessMainDestination
import app.ui4.StringWrapper

/** One function object shared by many small callbacks; [caseId] selects the body that runs. */
class ActionDispatcher(private val caseId: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // A caseId outside 0 to 28, including a negative one, falls to the else branch and clears
        // pending_meeting_requests.
        when (caseId) {
            0 -> {
                // Cases 0, 4, 12 and 23 to 25 do nothing beyond the cast, so they only check the
                // argument's type and return Unit.
                value as AgendaItemUiModel
                return Unit
            }
            // Builds a holder that starts from the given map of saved entries.
            1 -> return SaveableStateHolderImpl(value as Map<Any, Map<String, List<Any?>>>)
            // Cases 2 and 3 return the argument unchanged, null included.
            2 -> return value
            3 -> return value
            4 -> {
                value as String
                return Unit
            }
            // The outer cast throws unless the value is a context element; the safe cast then
            // yields null for any element that is not a CoroutineDispatcher.
            5 -> return (value as CoroutineContext.Element) as? CoroutineDispatcher
            6 -> {
                // Observers are called by index while the snapshot lock is held, so each
                // observer runs inside that lock.
                synchronized(lock) {
                    // Reads the globalWriteObservers list from the snapshot runtime by reflection;
                    // the field is static, so get receives null as its target.
                    val observers = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers").apply { isAccessible = true }.get(null) as List<*>
                    for (index in 0 until observers.size) {
                        (observers[index] as (Any?) -> Any?).invoke(value)
                    }
                }
                return Unit
            }
            7 -> {
                value as SnapshotIdSet
                // static access initialises the holder class
                lock
                return Unit
            }
            8 -> {
                // Cases 8 to 11 are identical: each rounds the layer corners and turns on
                // clipping, so content outside the rounded shape is not drawn.
                val scope = value as GraphicsLayerScope
                // The value from density is scaled by ten, so 3 becomes 30.
                scope.shape = RoundedCornerShape(scope.density * 10)
                scope.clip = true
                return Unit
            }
            9 -> {
                val scope = value as GraphicsLayerScope
                scope.shape = RoundedCornerShape(scope.density * 10)
                scope.clip = true
                return Unit
            }
            10 -> {
                val scope = value as GraphicsLayerScope
                scope.shape = RoundedCornerShape(scope.density * 10)
                scope.clip = true
                return Unit
            }
            11 -> {
                val scope = value as GraphicsLayerScope
                scope.shape = RoundedCornerShape(scope.density * 10)
                scope.clip = true
                return Unit
            }
            12 -> {
                value as String
                return Unit
            }
            13 -> {
                val builder = value as NavOptionsBuilder
                // The nested builder gets a fresh dispatcher for case 14, which sets both its
                // inclusive and saveState flags.
                builder.popUpTo(NavGraphs.mainGraph.route, ActionDispatcher(14) as PopUpToBuilder.() -> Unit)
                // launchSingleTop keeps a second copy of the destination from being pushed when it
                // is already on top of the back stack.
                builder.launchSingleTop = true
                return Unit
            }
            14 -> {
                val builder = value as PopUpToBuilder
                // saveState keeps the popped entries' state for a later restore, and inclusive
                // pops the target route as well.
                builder.saveState = true
                builder.inclusive = true
                return Unit
            }
            15 -> {
                val builder = value as NavOptionsBuilder
                val route = SuccessMainDestination.route
                // Cases 15 and 16 are identical; isBlank rejects a route of only spaces just like
                // an empty one, before the builder is touched.
                if (route.isBlank()) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                // popUpTo with an empty block sets popUpToRoute = route, popUpToId = -1,
                // inclusive = false and saveState = false.
                builder.popUpTo(route) {}
                return Unit
            }
            16 -> {
                val builder = value as NavOptionsBuilder
                val route = SuccessMainDestination.route
                if (route.isBlank()) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                // popUpTo with an empty block sets popUpToRoute = route, popUpToId = -1,
                // inclusive = false and saveState = false.
                builder.popUpTo(route) {}
                return Unit
            }
            17 -> {
                // Only null passes this cast, so the argument carries no data.
                value as Void?
                return ProcessCameraProvider::class.java.getDeclaredField("sAppInstance").apply { isAccessible = true }.get(null)
            }
            18 -> return (value as InvestorUiModel).id
            19 -> {
                val connection = value as SQLiteConnection
                // A DELETE with no WHERE clause removes every row of the table, and the single
                // step call executes it.
                val statement = connection.prepare("DELETE FROM recommended_networks_techne_users")
                // The finally block closes the statement even when step throws, and the exception
                // still reaches the caller.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            20 -> {
                val connection = value as SQLiteConnection
                // Same pattern as case 19, for the matchmaking table.
                val statement = connection.prepare("DELETE FROM matchmaking_techne_users")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            21 -> {
                // The Int is only type-checked; the result is -40 whatever number is passed.
                value as Int
                return -40
            }
            22 -> {
                val context = value as Context
                val view = PreviewView(context)
                // FILL_CENTER scales the preview to fill the view and crops the overflow around
                // the centre, and MATCH_PARENT in both directions makes the view take all the
                // space its parent offers.
                view.setScaleType(PreviewView.ScaleType.FILL_CENTER)
                view.setLayoutParams(
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                // COMPATIBLE mode renders the preview through a TextureView.
                view.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
                return view
            }
            23 -> {
                value as ListItem
                return Unit
            }
            24 -> {
                value as ListItem
                return Unit
            }
            25 -> {
                value as ListItem
                return Unit
            }
            26 -> {
                value as String
                // The String argument is ignored after the cast, and the wrapper gets a fixed
                // resource id and null for its other two arguments.
                return StringWrapper(2131821158, null, null)
            }
            27 -> {
                val context = value as Context
                return context.getString(R.string.agenda_array_list_empty)
            }
            28 -> {
                val context = value as Context
                // The inner string is resolved first and passed as the format argument of the
                // outer one.
                return context.getString(
                    R.string.check_out_our_networking_suggestion,
                    context.getString(2131821063)
                )
            }
            else -> {
                val connection = value as SQLiteConnection
                // Clears pending_meeting_requests the same way cases 19 and 20 clear their tables.
                val statement = connection.prepare("delete from pending_meeting_requests")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
        }
    }
}
