/*
 * Packs many unrelated function bodies behind one (Any?) -> Any? type and picks one by the integer
 * given at construction. invoke casts its argument to whatever that case expects, so a wrong
 * argument type throws ClassCastException. Cases 0 to 2 read a whole lookup table in sorted order
 * into a list of entities and close the statement in finally. Navigation cases configure a
 * NavOptionsBuilder and pass its popUpTo block to a new instance whose case edits the
 * PopUpToBuilder, so those two ids work as a pair. Cases 20 and 21 convert between Offset and
 * AnimationVector2D, 27 and 28 fill float keyframe specs, and the remaining cases return Unit or
 * true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.db.adapters

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.text.selection.UnspecifiedAnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteConnection
import app.navigation.NavGraphs
import app.navigation.destinations.ScreenRoute
import app.ui.CursorColumns
import com.ramcosta.composedestinations.navigation.popUpTo
import data.db.entity.SessionTypeEntity
import data.db.entity.TrackEntity
import data.db.entity.VenueEntity

/**
 * Lambda bodies selected by [caseId]: session lookup queries, navigation options,
 * two-float converters and keyframe setups.
 */
class SessionQueryLambda(val caseId: Int) : (Any?) -> Any? {

    /**
     * Each branch's last expression is what invoke returns, so query cases return their list and
     * setup cases return Unit.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> {
            val connection = value as SQLiteConnection
            // Rows come back in name order, and the list is empty when the table has no rows.
            val query = "SELECT * FROM session_track ORDER BY name ASC"

            val statement = connection.prepare(query)
            try {
                val idColumnIndex = CursorColumns.columnIndex(statement, "id")
                val nameColumnIndex = CursorColumns.columnIndex(statement, "name")
                val resultList = ArrayList<TrackEntity>()
                while (statement.step()) {
                    val _item: TrackEntity
                    val _tmpId: Int
                    // id is read without a NULL check, while name may be NULL; the row's id
                    // becomes the entity's trackId.
                    _tmpId = statement.getLong(idColumnIndex).toInt()
                    val _tmpName: String?
                    if (statement.isNull(nameColumnIndex)) {
                        _tmpName = null
                    } else {
                        _tmpName = statement.getText(nameColumnIndex)
                    }
                    _item = TrackEntity(trackId = _tmpId, name = _tmpName)
                    resultList.add(_item)
                }
                resultList
            } finally {
                statement.close()
            }
        }
        1 -> {
            val connection = value as SQLiteConnection
            val query = "SELECT * FROM session_venues ORDER BY name ASC"
            val statement = connection.prepare(query)
            try {
                val idColumnIndex = CursorColumns.columnIndex(statement, "id")
                val nameColumnIndex = CursorColumns.columnIndex(statement, "name")
                val resultList = ArrayList<VenueEntity>()
                while (statement.step()) {
                    val _item: VenueEntity
                    val _tmpId: Int
                    _tmpId = statement.getLong(idColumnIndex).toInt()
                    val _tmpName: String
                    _tmpName = statement.getText(nameColumnIndex)
                    // The row id is stored as venueId, and rows arrive sorted by name.
                    _item = VenueEntity(venueId = _tmpId, name = _tmpName)
                    resultList.add(_item)
                }
                resultList
            } finally {
                statement.close()
            }
        }
        2 -> {
            val connection = value as SQLiteConnection
            // This table is sorted by title, since title is its text column in place of name.
            val query = "SELECT * FROM session_type_table ORDER BY title ASC"
            val statement = connection.prepare(query)
            try {
                val idColumnIndex = CursorColumns.columnIndex(statement, "id")
                val titleColumnIndex = CursorColumns.columnIndex(statement, "title")
                val resultList = ArrayList<SessionTypeEntity>()
                while (statement.step()) {
                    val _item: SessionTypeEntity
                    val _tmpId: Int
                    _tmpId = statement.getLong(idColumnIndex).toInt()
                    val _tmpTitle: String?
                    if (statement.isNull(titleColumnIndex)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = statement.getText(titleColumnIndex)
                    }
                    _item = SessionTypeEntity(sessionId = _tmpId, title = _tmpTitle)
                    resultList.add(_item)
                }
                resultList
            } finally {
                statement.close()
            }
        }
        3 -> Unit

        4 -> {
            val navOptions = value as NavOptionsBuilder
            // Pops back to UserHomeScreen using case 5, which sets inclusive and saveState, so the
            // home screen itself leaves the back stack and the state of the popped entries is
            // saved.
            navOptions.popUpTo(ScreenRoute.UserHomeScreen) { SessionQueryLambda(5)(this) }
            // launchSingleTop avoids adding a second copy of the destination when it is already on
            // top of the back stack.
            navOptions.launchSingleTop = true
            Unit
        }

        // Cases 5, 6 and 7 set identical flags, and each one is used by a different navigation
        // case: 4, 13 and 12.
        5 -> {
            val popUpToBuilder = value as PopUpToBuilder
            popUpToBuilder.saveState = true
            popUpToBuilder.inclusive = true
            Unit
        }

        6 -> {
            val popUpToBuilder = value as PopUpToBuilder
            popUpToBuilder.saveState = true
            popUpToBuilder.inclusive = true
            Unit
        }

        7 -> {
            val popUpToBuilder = value as PopUpToBuilder
            popUpToBuilder.saveState = true
            popUpToBuilder.inclusive = true
            Unit
        }

        // Cases 8 and 10 also pop the target itself, while 9 and 11 leave it on the stack; none of
        // these four saves state.
        8 -> {
            val popUpToBuilder = value as PopUpToBuilder
            popUpToBuilder.inclusive = true
            Unit
        }

        9 -> {
            val popUpToBuilder = value as PopUpToBuilder
            popUpToBuilder.inclusive = false
            Unit
        }

        10 -> {
            val popUpToBuilder = value as PopUpToBuilder
            popUpToBuilder.inclusive = true
            Unit
        }

        11 -> {
            val popUpToBuilder = value as PopUpToBuilder
            popUpToBuilder.inclusive = false
            Unit
        }

        12 -> {
            val navOptions = value as NavOptionsBuilder
            // Same options as case 4, but the popUpTo block goes through case 7, which sets the
            // same flags as case 5.
            navOptions.popUpTo(ScreenRoute.UserHomeScreen) { SessionQueryLambda(7)(this) }
            navOptions.launchSingleTop = true
            Unit
        }

        13 -> {
            val navOptions = value as NavOptionsBuilder
            // Pops inclusively through authGraph via case 6, so the whole auth graph leaves the
            // back stack.
            navOptions.popUpTo(NavGraphs.authGraph) { SessionQueryLambda(6)(this) }
            navOptions.launchSingleTop = true
            Unit
        }

        14 -> {
            val navOptions = value as NavOptionsBuilder
            // Cases 14 to 16 pop to mainGraph without launchSingleTop; 14 and 15 remove the graph
            // itself, while 16 keeps it.
            navOptions.popUpTo(NavGraphs.mainGraph) { SessionQueryLambda(10)(this) }
            Unit
        }

        15 -> {
            val navOptions = value as NavOptionsBuilder
            navOptions.popUpTo(NavGraphs.mainGraph) { SessionQueryLambda(8)(this) }
            Unit
        }

        16 -> {
            val navOptions = value as NavOptionsBuilder
            navOptions.popUpTo(NavGraphs.mainGraph) { SessionQueryLambda(11)(this) }
            Unit
        }

        17 -> Unit

        18 -> Unit

        19 -> Unit

        20 -> {
            val offset = value as Offset
            // packedValue holds x in its high 32 bits and y in its low 32 bits as raw float bits;
            // the mask clears the sign bit of each half before the comparison.
            val packedValue = offset.packedValue
            // The NaN bit pattern in both halves marks an unspecified value
            if ((packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                // Example: Offset(1f, 2f) packs as 0x3F800000_40000000, so the high half gives 1f
                // and the low half gives 2f.
                val x = Float.fromBits((packedValue shr 32).toInt())
                // Masking with 0xffffffff keeps only the low 32 bits before narrowing them to Int.
                val y = Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
                AnimationVector2D(x, y)
            } else {
                UnspecifiedAnimationVector2D
            }
        }

        21 -> {
            val vector = value as AnimationVector2D
            val x = vector.v1
            val y = vector.v2
            // y's bits are masked after widening so that a negative Int, for example the bits of
            // -1f (0xBF800000), does not sign-extend over x's half.
            val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            // The value is unpacked at once, so the result matches Offset(v1, v2) bit for bit, NaN
            // payloads included.
            Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
        }

        22 -> {
            val compress = value as bj.a_2
            val first = bj.c_2(1)
            // Appends four new values in this order after any entries the collection already
            // holds; the first two differ only in the argument passed.
            val constraints = compress.a
            constraints.add(first)
            constraints.add(bj.c_2(0))
            constraints.add(bj.d_2())
            constraints.add(bj.e_2())
            Unit
        }

        23 -> true

        24 -> {
            (value as SemanticsPropertyReceiver).role = Role.Button
            Unit
        }

        25 -> {
            // Reads DrawerPositionalThreshold (private in material) only to initialise its class.
            true
        }

        26 -> {
            // Reads ModalBottomSheetPositionalThreshold (private in material) only to initialise its
            // class.
            true
        }

        27 -> {
            val keyframes = value as KeyframesSpec.KeyframesSpecConfig<Float>
            // Must be set before the keyframes below; 666 is its midpoint, so this spec goes from
            // 0 to 290 over the first half.
            keyframes.durationMillis = 1332
            // CubicBezierEasing(0.4f, 0f, 0.2f, 1f) is material's private CircularEasing.
            keyframes.run { 0.0f at 0 using CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f) }
            // 290 is reached halfway, at 666 of the 1332 ms.
            keyframes.run { 290.0f at 666 }
            Unit
        }

        28 -> {
            val keyframes = value as KeyframesSpec.KeyframesSpecConfig<Float>
            keyframes.durationMillis = 1332
            // Mirrors case 27 shifted by half, so the eased rise begins at 666 ms.
            keyframes.run { 0.0f at 666 using CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f) }
            // durationMillis here reads the 1332 just assigned, so 290 is reached at the end;
            // moving the assignment below this line would change that time.
            keyframes.run { 290.0f at durationMillis }
            Unit
        }

        else -> {
            // Reads a private material ProgressIndicator constant only to initialise its class.
            Unit
        }
    }
}
