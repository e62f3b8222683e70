package app.ui.actions

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection
import app.ui4.ErrorMessages
import app.meeting5.MeetingInfo
import app.navigation.NavGraphs

/**
 * One function object whose behaviour is chosen by caseId. Each branch casts p1, so a wrong
 * argument type throws ClassCastException.
 */
public class CompositeActionHandler(private val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val connection = p1 as SQLiteConnection
                // Deletes every row of the table. The finally block closes the statement even when
                // step throws.
                val statement = connection.prepare("DELETE FROM favorites_techne_speakers_table")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            1 -> {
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
                (p1 as u1.K_2).b()
                Unit
            }
            3 -> {
                // Cases 3, 4, 8, 11, 17 and 20 only check the argument type and return Unit.
                p1 as s1.a0_2
                Unit
            }
            4 -> {
                p1 as Long
                Unit
            }
            5 -> {
                val scope = p1 as J0.t0_2
                val context = J0.b_2.w(scope, LocalContext) as Context
                val density = J0.b_2.w(scope, v1.p0_2.h) as Density
                val configuration = J0.b_2.w(scope, f0.q0_2.a) as f0.p0_2?
                if (configuration == null) {
                    null
                } else {
                    f0.u_2(context, density, configuration.a, configuration.b)
                }
            }
            6 -> {
                val receiver = p1 as C1.k
                val value = C1.g_2.d
                C1.t_2.c.a(receiver, value)
                Unit
            }
            7 -> {
                // Returns the new object built from the integer, not Unit.
                f0.C0_2(p1 as Int)
            }
            8 -> {
                p1 as ErrorMessages
                Unit
            }
            9 -> {
                (p1 as k3.T_2).b = true
                Unit
            }
            10 -> {
                val connection = p1 as SQLiteConnection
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
                // Always a zero offset, whatever the density.
                IntOffset(0, 0)
            }
            14 -> {
                val scope = p1 as J0.t0_2
                val context = J0.b_2.w(scope, LocalContext) as Context
                // Leanback (TV) devices get their own value
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    h0.b_2.c
                } else {
                    h0.e_2.b
                }
            }
            15 -> {
                p1 as o1.s_2
                true
            }
            16 -> {
                (p1 as o1.s_2).i != 2
            }
            17 -> {
                p1 as Float
                Unit
            }
            18 -> {
                val builder = p1 as k3.H_2
                // Case 19 is created here as a nested handler, so renumbering the branches changes
                // this call.
                Y5.m6_2.j(builder, NavGraphs.root.route, CompositeActionHandler(19))
                builder.b = true
                builder.c = true
                Unit
            }
            19 -> {
                (p1 as k3.T_2).b = true
                Unit
            }
            20 -> {
                p1 as k3.H_2
                Unit
            }
            21 -> {
                (p1 as k3.h).b(Ud.b_2.d)
                Unit
            }
            22 -> {
                (p1 as k3.h).b(Z8.a_2.n)
                Unit
            }
            23 -> {
                val argument = p1 as k3.h
                argument.b(Z8.a_2.m)
                argument.a(false)
                Unit
            }
            24 -> {
                (p1 as k3.h).b(Ud.b_2.e)
                Unit
            }
            25 -> {
                val argument = p1 as k3.h
                argument.b(Z8.a_2.m)
                argument.a(false)
                Unit
            }
            26 -> {
                (p1 as k3.h).b(Z8.a_2.o)
                Unit
            }
            27 -> {
                val argument = p1 as k3.h
                argument.b(Z8.a_2.n)
                argument.a(0)
                Unit
            }
            28 -> {
                (p1 as k3.h).b(Z8.a_2.o)
                Unit
            }
            else -> {
                (p1 as k3.h).b(Z8.a_2.o)
                Unit
            }
        }
    }
}
