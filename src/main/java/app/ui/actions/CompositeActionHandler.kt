/*
 * Packs many small one-argument lambdas into one function class, where caseId picks the behavior
 * at call time. Each branch casts its argument to the type it expects, so a handler may only be
 * passed values of that type, or the cast throws. The cases clear SQLite tables, draw content,
 * build overscroll and bring-into-view values from composition locals, and set semantics. Others
 * create a ScrollState, test pointer types, and configure navigation options and argument types.
 * Cases that act only by side effect return Unit; the rest return their value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.actions

import android.content.Context
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.PivotBringIntoViewSpec
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteConnection
import app.ui4.ErrorMessages
import app.meeting5.MeetingInfo
import app.navigation.NavGraphs
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import nav.arguments.MemberNavTypes

/**
 * caseId is fixed at construction; any value not matched below, negative ones included, falls to
 * the else branch, which sets a string argument type.
 */
public class CompositeActionHandler(private val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM favorites_techne_speakers_table")
                // The finally closes the prepared statement even when step throws, so a failed
                // delete does not leak it.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            1 -> {
                // Same pattern as case 0 for another table; the DELETE has no WHERE clause, so
                // every row is removed.
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM techne_speakers_table")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            2 -> {
                (p1 as ContentDrawScope).drawContent()
                Unit
            }
            3 -> {
                // Cases 3, 4, 8, 11, 17 and 20 only cast their argument; the cast still throws if
                // the argument has the wrong type.
                p1 as Placeable.PlacementScope
                Unit
            }
            4 -> {
                p1 as Long
                Unit
            }
            5 -> {
                // Reads the current Context, Density and overscroll configuration from composition
                // locals through the accessor scope.
                val scope = p1 as CompositionLocalAccessorScope
                val context = with(scope) { LocalContext.currentValue } as Context
                val density = with(scope) { LocalDensity.currentValue } as Density
                val configuration = with(scope) { LocalOverscrollConfiguration.currentValue } as OverscrollConfiguration?
                if (configuration == null) {
                    null
                } else {
                    AndroidEdgeEffectOverscrollEffect(context, configuration)
                }
            }
            6 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Indeterminate marks a progress bar that has no known current value.
                val value = ProgressBarRangeInfo.Indeterminate
                receiver.progressBarRangeInfo = value
                Unit
            }
            7 -> {
                // The Int argument becomes the initial scroll position.
                ScrollState(p1 as Int)
            }
            8 -> {
                p1 as ErrorMessages
                Unit
            }
            9 -> {
                (p1 as PopUpToBuilder).saveState = true
                Unit
            }
            10 -> {
                val connection = p1 as SQLiteConnection
                // Clears matched_techne_users in the same way as cases 0 and 1.
                val statement = connection.prepare("DELETE FROM matched_techne_users")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            11 -> {
                p1 as String
                Unit
            }
            12 -> {
                (p1 as MeetingInfo).getUniqueId()
            }
            13 -> {
                p1 as Density
                // Ignores the density and always returns a zero offset.
                IntOffset(0, 0)
            }
            14 -> {
                val scope = p1 as CompositionLocalAccessorScope
                val context = with(scope) { LocalContext.currentValue } as Context
                // Leanback (TV) devices get their own value
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    // Without the leanback feature the default spec is used; TV devices take the
                    // pivot spec.
                    BringIntoViewSpec.DefaultBringIntoViewSpec
                } else {
                    PivotBringIntoViewSpec
                }
            }
            15 -> {
                p1 as PointerInputChange
                // Accepts every pointer change.
                true
            }
            16 -> {
                (p1 as PointerInputChange).type != PointerType.Mouse
            }
            17 -> {
                p1 as Float
                Unit
            }
            18 -> {
                val builder = p1 as NavOptionsBuilder
                @Suppress("UNCHECKED_CAST")
                builder.popUpTo(NavGraphs.mainGraph.route, CompositeActionHandler(19) as PopUpToBuilder.() -> Unit)
                // launchSingleTop keeps a second copy of the target from being pushed on top, and
                // restoreState brings back state saved by an earlier pop.
                builder.launchSingleTop = true
                builder.restoreState = true
                Unit
            }
            19 -> {
                (p1 as PopUpToBuilder).saveState = true
                Unit
            }
            20 -> {
                p1 as NavOptionsBuilder
                Unit
            }
            21 -> {
                (p1 as NavArgumentBuilder).type = MemberNavTypes.sessionDayArrayNavType
                Unit
            }
            22 -> {
                (p1 as NavArgumentBuilder).type = DestinationsIntNavType
                Unit
            }
            23 -> {
                val argument = p1 as NavArgumentBuilder
                // Cases 23, 25 and 27 also give a default value, so that argument may be left out
                // of the route.
                argument.type = DestinationsBooleanNavType
                argument.defaultValue = false
                Unit
            }
            24 -> {
                (p1 as NavArgumentBuilder).type = MemberNavTypes.sessionsFilterNavType
                Unit
            }
            25 -> {
                val argument = p1 as NavArgumentBuilder
                argument.type = DestinationsBooleanNavType
                argument.defaultValue = false
                Unit
            }
            26 -> {
                (p1 as NavArgumentBuilder).type = DestinationsStringNavType
                Unit
            }
            27 -> {
                val argument = p1 as NavArgumentBuilder
                argument.type = DestinationsIntNavType
                argument.defaultValue = 0
                Unit
            }
            28 -> {
                (p1 as NavArgumentBuilder).type = DestinationsStringNavType
                Unit
            }
            else -> {
                (p1 as NavArgumentBuilder).type = DestinationsStringNavType
                Unit
            }
        }
    }
}
