package app.db.adapters

import C1.k
import C1.v_2
import E0.T_2
import F0.m0_2
import F0.r1_2
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteConnection
import app.navigation.NavGraphs
import app.navigation.destinations.ScreenRoute
import app.ui.CursorColumns
import app.ui.NavOptionsDsl
import app.animation.L_2
import app.animation.p_2
import data.db.entity.SessionTypeEntity
import data.db.entity.TrackEntity
import data.db.entity.VenueEntity

/**
 * Lambda bodies selected by [caseId]: session lookup queries, navigation options,
 * two-float converters and keyframe setups.
 */
class SessionQueryLambda(val caseId: Int) : (Any?) -> Any? {

    /**
     * Each case casts value to its own type, so passing the wrong kind of argument throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> {
            val connection = value as SQLiteConnection
            val query = "SELECT * FROM session_track ORDER BY name ASC"

            val statement = connection.prepare(query)
            try {
                val idColumnIndex = CursorColumns.columnIndex(statement, "id")
                val nameColumnIndex = CursorColumns.columnIndex(statement, "name")
                val resultList = ArrayList<TrackEntity>()
                while (statement.step()) {
                    val _item: TrackEntity
                    val _tmpId: Int
                    // toInt keeps only the low 32 bits of the stored id.
                    _tmpId = statement.getLong(idColumnIndex).toInt()
                    val _tmpName: String?
                    if (statement.isNull(nameColumnIndex)) {
                        _tmpName = null
                    } else {
                        _tmpName = statement.getText(nameColumnIndex)
                    }
                    _item = TrackEntity(id = _tmpId, name = _tmpName)
                    resultList.add(_item)
                }
                resultList
            } finally {
                // The statement is closed even when stepping or mapping a row throws.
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
                    // Unlike track names and session type titles, the venue name is read with no
                    // NULL check.
                    _tmpName = statement.getText(nameColumnIndex)
                    _item = VenueEntity(id = _tmpId, name = _tmpName)
                    resultList.add(_item)
                }
                resultList
            } finally {
                statement.close()
            }
        }
        2 -> {
            val connection = value as SQLiteConnection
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
                    _item = SessionTypeEntity(id = _tmpId, title = _tmpTitle)
                    resultList.add(_item)
                }
                resultList
            } finally {
                statement.close()
            }
        }
        // Cases 3, 17, 18 and 19 ignore value and only return Unit.
        3 -> Unit

        4 -> {
            val navOptions = value as NavOptionsBuilder
            // This pops up to ScreenRoute inclusively with saved state (case 5), and single-top
            // launch avoids stacking a second copy of the destination.
            NavOptionsDsl.popUpTo(navOptions, ScreenRoute, SessionQueryLambda(5))
            navOptions.launchSingleTop = true
            Unit
        }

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

        // Cases 8 and 10 pop inclusively without saving state, while 9 and 11 keep the popUpTo
        // destination on the stack.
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
            NavOptionsDsl.popUpTo(navOptions, ScreenRoute, SessionQueryLambda(7))
            navOptions.launchSingleTop = true
            Unit
        }

        13 -> {
            val navOptions = value as NavOptionsBuilder
            NavOptionsDsl.popUpTo(navOptions, NavGraphs.innerGraph, SessionQueryLambda(6))
            navOptions.launchSingleTop = true
            Unit
        }

        // The root-graph pops do not set launchSingleTop, unlike cases 4, 12 and 13.
        14 -> {
            val navOptions = value as NavOptionsBuilder
            NavOptionsDsl.popUpTo(navOptions, NavGraphs.rootGraph, SessionQueryLambda(10))
            Unit
        }

        15 -> {
            val navOptions = value as NavOptionsBuilder
            NavOptionsDsl.popUpTo(navOptions, NavGraphs.rootGraph, SessionQueryLambda(8))
            Unit
        }

        16 -> {
            val navOptions = value as NavOptionsBuilder
            NavOptionsDsl.popUpTo(navOptions, NavGraphs.rootGraph, SessionQueryLambda(11))
            Unit
        }

        17 -> Unit

        18 -> Unit

        19 -> Unit

        20 -> {
            val offset = value as b1.c_2
            val packedValue = offset.a
            // The NaN bit pattern in both halves marks an unspecified value
            if ((packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                // The high word holds x and the low word holds y. For example, x = 1.0f and y =
                // 2.0f pack to 0x3F80000040000000.
                val x = Float.fromBits((packedValue shr 32).toInt())
                val y = Float.fromBits((offset.a and 0xffffffffL).toInt())
                p_2(x, y)
            } else {
                T_2.a
            }
        }

        21 -> {
            val vector = value as p_2
            val x = vector.a
            val y = vector.b
            // toLong sign-extends, so without the mask a y with its top bit set would fill x's
            // half with ones.
            val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            b1.c_2(packed)
        }

        22 -> {
            val compress = value as bj.a_2
            val first = bj.c_2(1)
            val constraints = compress.a
            constraints.add(first)
            constraints.add(bj.c_2(0))
            constraints.add(bj.d_2())
            constraints.add(bj.e_2())
            Unit
        }

        // Case 23 ignores value and always returns true.
        23 -> true

        24 -> {
            v_2.d(value as k, 0)
            Unit
        }

        25 -> {
            m0_2.a
            true
        }

        26 -> {
            androidx.compose.material.a_2.a
            true
        }

        27 -> {
            val keyframes = value as L_2
            // Cases 27 and 28 store the same 1332 first. Case 27 places points at 0 and 666, while
            // case 28 places them at 666 and at the 1332 just stored.
            keyframes.a = 1332
            keyframes.a(0.0f, 0).b = r1_2.d
            keyframes.a(290.0f, 666)
            Unit
        }

        28 -> {
            val keyframes = value as L_2
            keyframes.a = 1332
            keyframes.a(0.0f, 666).b = r1_2.d
            keyframes.a(290.0f, keyframes.a)
            Unit
        }

        else -> {
            r1_2.a
            Unit
        }
    }
}
